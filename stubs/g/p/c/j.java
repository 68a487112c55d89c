package g.p.c;

/** Stand-in for Kotlin's kotlin.jvm.internal.Lambda (shrunk name g.p.c.j). */
public abstract class j extends kotlin.jvm.internal.Lambda {
  public j(int arity) {
    super(arity);
  }
}
