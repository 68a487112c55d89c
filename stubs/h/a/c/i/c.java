/** Stand-in for Koin's org.koin.core.logger.Logger (shrunk name h.a.c.i.c): wraps the real logger. */
package h.a.c.i;

import org.koin.core.logger.Logger;

public class c {
  public final Logger real;

  public c(Logger real) {
    this.real = real;
  }

  public boolean c(b_2 level) {
    return real.isAt(level.real);
  }

  public void b(b_2 level, String message) {
    real.log(level.real, message);
  }
}
