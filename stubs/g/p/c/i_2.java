/** Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics (shrunk name g.p.c.i_2). */
package g.p.c;

import kotlin.jvm.internal.Intrinsics;

public final class i_2 {
  public static boolean a(Object first, Object second) {
    return Intrinsics.areEqual(first, second);
  }

  public static void e(Object value, String name) {
    Intrinsics.checkNotNullParameter(value, name);
  }

  public static String i(String text, Object value) {
    return Intrinsics.stringPlus(text, value);
  }
}
