/** Stand-in for top-level functions of Kotlin, Koin and koin-android, merged under f.c.a.a.a. */
package f.c.a.a;

import android.content.ComponentCallbacks;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.module.Module;
import org.koin.core.time.MeasureKt;
import org.koin.dsl.ModuleDSLKt;

import java.util.List;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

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

  /** Koin's module; mask bits 1 and 2 take the defaults of createdAtStart and override, false. */
  public static Module c0(boolean createdAtStart, boolean override,
      Function1<? super Module, Unit> moduleDeclaration, int mask) {
    return ModuleDSLKt.module((mask & 1) == 0 && createdAtStart, (mask & 2) == 0 && override,
        moduleDeclaration);
  }

  /** Koin's measureDuration, in milliseconds. */
  public static double a0(Function0<Unit> code) {
    return MeasureKt.measureDuration(code);
  }

  /** koin-android's ComponentCallbacks.getKoin. */
  public static h.a.c.a I(ComponentCallbacks componentCallbacks) {
    return new h.a.c.a(ComponentCallbackExtKt.getKoin(componentCallbacks));
  }
}
