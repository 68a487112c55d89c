package g;

/** Stand-in for Kotlin's kotlin.LazyThreadSafetyMode (shrunk name g.c); W maps it by name. */
public enum c {
  SYNCHRONIZED
}
