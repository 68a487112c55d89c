/**
 * Stand-in for Kotpref's AbstractPref (shrunk name f.b.a.i.a): a_4 is its property; reads and
 * writes are handed on to the real Kotpref preference.
 */
package f.b.a.i;

import com.chibatching.kotpref.KotprefModel;
import com.chibatching.kotpref.pref.AbstractPref;
import com.chibatching.kotpref.pref.PreferenceProperty;

import g.t.g_2;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class a implements g.q.a, PreferenceProperty {
  public g_2<?> a_4;
  private final AbstractPref pref;

  protected a(AbstractPref pref) {
    this.pref = pref;
  }

  @Override
  public Object b(Object thisRef, g_2<?> property) {
    return pref.getValue((KotprefModel) thisRef, property);
  }

  @Override
  public void a(Object thisRef, g_2<?> property, Object value) {
    pref.setValue((KotprefModel) thisRef, property, value);
  }

  @Override
  public String getPropertyName() {
    return a_4.b();
  }

  @Override
  public String getPreferenceKey() {
    return pref.getKey() != null ? pref.getKey() : getPropertyName();
  }
}
