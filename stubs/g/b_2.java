/** Stand-in for Kotlin's kotlin.Lazy (shrunk name g.b_2): hands getValue on to the real Lazy. */
package g;

public final class b_2 {
  private final kotlin.Lazy<?> lazy;

  public b_2(kotlin.Lazy<?> lazy) {
    this.lazy = lazy;
  }

  public Object getValue() {
    return lazy.getValue();
  }
}
