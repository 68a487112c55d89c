/** Stand-in for Koin's org.koin.core.logger.Level (shrunk name h.a.c.i.b_2); real is Koin's level. */
package h.a.c.i;

import org.koin.core.logger.Level;

public enum b_2 {
  INFO,
  ERROR;

  public final Level real = Level.valueOf(name());
}
