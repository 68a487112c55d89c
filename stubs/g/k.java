package g;

/** Stand-in for Kotlin's kotlin.Unit (shrunk name g.k): a is the real Unit value. */
public final class k {
  public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
