/** Stand-in for Kotlin's kotlin.reflect.KProperty (shrunk name g.t.g_2): b() is getName. */
package g.t;

public interface g_2<V> extends kotlin.reflect.KProperty<V> {
  default String b() {
    return getName();
  }
}
