/** Stand-in for Koin's org.koin.core.context.GlobalContext (shrunk name h.a.c.e.a). */
package h.a.c.e;

import org.koin.core.context.GlobalContext;

import h.a.c.b_2;

public final class a {
  public static final a a = new a();

  /** Starts the application as the global one. */
  public void a(b_2 koinApplication) {
    GlobalContext.INSTANCE.startKoin(koinApplication.real);
  }
}
