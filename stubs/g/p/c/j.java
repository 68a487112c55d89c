/** Stand-in for Kotlin's kotlin.jvm.internal.Lambda (shrunk name g.p.c.j). */
package g.p.c;

public abstract class j extends kotlin.jvm.internal.Lambda {
  public j(int arity) {
    super(arity);
  }
}
