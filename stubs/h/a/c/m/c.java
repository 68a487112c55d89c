/**
 * Stand-in for the scope registry of an earlier Koin (shrunk name h.a.c.m.c), which kept each
 * scope's definitions. Koin 3.5 keeps none, so b groups the definitions of the given Koin's
 * instance registry by their scope.
 */
package h.a.c.m;

import org.koin.core.Koin;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.qualifier.Qualifier;

import java.util.LinkedHashMap;
import java.util.Map;

import h.a.c.n.b_2;

public final class c {
  public final Map<Qualifier, b_2> b = new LinkedHashMap<>();

  public c(Koin koin) {
    for (InstanceFactory<?> factory : koin.getInstanceRegistry().getInstances().values()) {
      b.computeIfAbsent(factory.getBeanDefinition().getScopeQualifier(), scope -> new b_2())
          .e.add(factory.getBeanDefinition());
    }
  }
}
