/**
 * Stand-in for Koin's org.koin.core.registry.ScopeRegistry (shrunk name h.a.c.m.c): a() is the
 * root scope. Koin 3.5 keeps no scope definitions, so b groups the definitions of the real instance
 * registry by their scope, read each time b is read.
 */
package h.a.c.m;

import org.koin.core.instance.InstanceFactory;
import org.koin.core.qualifier.Qualifier;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import h.a.c.n.b_2;

public final class c {
  public final Map<Qualifier, b_2> b;
  private final h.a.c.a koin;

  public c(h.a.c.a koin) {
    this.koin = koin;
    this.b = new AbstractMap<Qualifier, b_2>() {
      @Override
      public Set<Entry<Qualifier, b_2>> entrySet() {
        Map<Qualifier, b_2> scopes = new LinkedHashMap<>();
        for (InstanceFactory<?> factory : koin.koin().getInstanceRegistry().getInstances().values()) {
          scopes.computeIfAbsent(factory.getBeanDefinition().getScopeQualifier(), scope -> new b_2())
              .e.add(factory.getBeanDefinition());
        }
        return scopes.entrySet();
      }
    };
  }

  public h.a.c.n.a a() {
    return new h.a.c.n.a(koin.koin().getScopeRegistry().getRootScope());
  }
}
