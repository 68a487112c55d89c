/** Stand-in for Kotlin's kotlin.LazyThreadSafetyMode (shrunk name g.c); W maps it by name. */
package g;

public enum c {
  SYNCHRONIZED
}
