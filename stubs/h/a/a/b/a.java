/** Stand-in for koin-android's org.koin.android.logger.AndroidLogger (shrunk name h.a.a.b.a). */
package h.a.a.b;

import org.koin.android.logger.AndroidLogger;

import h.a.c.i.b_2;
import h.a.c.i.c;

public final class a extends c {
  public a(b_2 level) {
    super(new AndroidLogger(level.real));
  }
}
