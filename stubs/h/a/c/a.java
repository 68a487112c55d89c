/**
 * Stand-in for Koin's org.koin.core.Koin (shrunk name h.a.c.a): b is its logger, a its scope
 * registry. A logger put into b reaches the real Koin with the next call that goes to it.
 */
package h.a.c;

import org.koin.core.Koin;
import org.koin.core.module.Module;

import java.util.List;

import h.a.c.i.c;

public final class a {
  public c b;
  public final h.a.c.m.c a;
  private final Koin real;

  public a(Koin real) {
    this.real = real;
    this.b = new c(real.getLogger());
    this.a = new h.a.c.m.c(this);
  }

  /** The real Koin, given the logger that b holds now. */
  public Koin koin() {
    real.setupLogger(b.real);
    return real;
  }

  /** loadModules; mask bit 2 takes the default of createEagerInstances, false. */
  public static void b(a koin, List<Module> modules, boolean createEagerInstances, int mask) {
    koin.koin().loadModules(modules, true, (mask & 2) == 0 && createEagerInstances);
  }
}
