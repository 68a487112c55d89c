/** Stand-in for Koin's org.koin.core.scope.Scope (shrunk name h.a.c.n.a): a() is get. */
package h.a.c.n;

import org.koin.core.scope.Scope;

import kotlin.reflect.KClass;

public final class a {
  private final Scope real;

  public a(Scope real) {
    this.real = real;
  }

  @SuppressWarnings("unchecked")
  public Object a(KClass<?> kClass, h.a.c.l.a qualifier, g.p.b.a parameters) {
    return real.get(kClass, qualifier, parameters);
  }
}
