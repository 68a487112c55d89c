/**
 * Stand-in for Kotpref's KotprefModel (shrunk name f.b.a.e_2): the real model; mask bits 1 and 2
 * take Kotpref's default context and preferences providers. b is the model's map of properties.
 */
package f.b.a;

import com.chibatching.kotpref.ContextProvider;
import com.chibatching.kotpref.KotprefModel;
import com.chibatching.kotpref.PreferencesProvider;
import com.chibatching.kotpref.PreferencesProviderKt;
import com.chibatching.kotpref.StaticContextProvider;
import com.chibatching.kotpref.pref.PreferenceProperty;

import java.util.Map;

public abstract class e_2 extends KotprefModel {
  public final Map<String, PreferenceProperty> b = getKotprefProperties$kotpref_release();

  protected e_2(ContextProvider contextProvider, PreferencesProvider preferencesProvider, int mask) {
    super((mask & 1) != 0 ? StaticContextProvider.INSTANCE : contextProvider,
        (mask & 2) != 0 ? PreferencesProviderKt.defaultPreferenceProvider() : preferencesProvider);
  }
}
