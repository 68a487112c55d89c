/** Stand-in for Koin's org.koin.core.KoinApplication (shrunk name h.a.c.b_2): a_4 is its Koin. */
package h.a.c;

import org.koin.core.KoinApplication;

public final class b_2 {
  public final KoinApplication real;
  public final a a_4;

  private b_2(KoinApplication real) {
    this.real = real;
    this.a_4 = new a(real.getKoin());
  }

  /** init */
  public static b_2 b() {
    return new b_2(KoinApplication.Companion.init());
  }

  /** createEagerInstances */
  public void a() {
    a_4.koin().createEagerInstances();
  }
}
