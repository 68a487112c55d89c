/** Stand-in for timber.log.Timber (shrunk name i.a.a): b() is treeCount, a() logs at debug level. */
package i.a;

import timber.log.Timber;

public final class a {
  public static int b() {
    return Timber.treeCount();
  }

  public static void a(Throwable throwable, String message) {
    Timber.d(throwable, message);
  }
}
