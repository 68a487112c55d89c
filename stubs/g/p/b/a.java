/** Stand-in for Kotlin's kotlin.jvm.functions.Function0 (shrunk name g.p.b.a): a() is invoke. */
package g.p.b;

public interface a<R> extends kotlin.jvm.functions.Function0<R> {
  R a();

  @Override
  default R invoke() {
    return a();
  }
}
