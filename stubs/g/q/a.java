/** Stand-in for Kotlin's kotlin.properties.ReadWriteProperty (shrunk name g.q.a): b reads, a writes. */
package g.q;

import g.t.g_2;

public interface a {
  Object b(Object thisRef, g_2<?> property);

  void a(Object thisRef, g_2<?> property, Object value);
}
