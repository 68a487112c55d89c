/** Stand-in for Kotpref's StringPref (shrunk name f.b.a.i.b_2): wraps the real StringPref. */
package f.b.a.i;

import com.chibatching.kotpref.pref.StringPref;

public final class b_2 extends a {
  public b_2(String defaultValue, String key, boolean commitByDefault) {
    super(new StringPref(defaultValue, key, commitByDefault));
  }
}
