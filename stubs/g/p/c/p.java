/** Stand-in for Kotlin's kotlin.jvm.internal.Reflection (shrunk name g.p.c.p). */
package g.p.c;

public final class p {
  public static kotlin.reflect.KClass<?> a(Class<?> javaClass) {
    return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
  }
}
