/** Stand-in for KoinApplication's lambda that loads modules (shrunk name h.a.c.c). */
package h.a.c;

import org.koin.core.KoinApplication;
import org.koin.core.module.Module;

import java.util.List;

import kotlin.Unit;

public final class c extends g.p.c.j implements g.p.b.a {
  private final KoinApplication koinApplication;
  private final List<Module> modules;

  public c(KoinApplication koinApplication, List<Module> modules) {
    super(0);
    this.koinApplication = koinApplication;
    this.modules = modules;
  }

  @Override
  public Object a() {
    koinApplication.getKoin().loadModules(modules, true, false);
    return Unit.INSTANCE;
  }
}
