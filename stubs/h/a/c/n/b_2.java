/** Stand-in for a Koin scope's definitions (shrunk name h.a.c.n.b_2): e holds them. */
package h.a.c.n;

import org.koin.core.definition.BeanDefinition;

import java.util.LinkedHashSet;
import java.util.Set;

public final class b_2 {
  public final Set<BeanDefinition<?>> e = new LinkedHashSet<>();
}
