/** Stand-in for Kotlin's kotlin.Unit (shrunk name g.k): a is the real Unit value. */
package g;

public final class k {
  public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
