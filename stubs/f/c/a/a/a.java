/** Stand-in for top-level functions of Kotlin, merged under f.c.a.a.a. */
package f.c.a.a;

import java.util.List;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;

public final class a {
  /** Kotlin's lazy. */
  public static g.b_2 W(g.c mode, g.p.b.a<?> initializer) {
    return new g.b_2(LazyKt.lazy(LazyThreadSafetyMode.valueOf(mode.name()), initializer));
  }

  /** Kotlin's listOf. */
  public static <T> List<T> Y(T element) {
    return CollectionsKt.listOf(element);
  }

  /** Kotlin's collectionSizeOrDefault. */
  public static int o(Iterable<?> iterable, int defaultSize) {
    return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
  }
}
