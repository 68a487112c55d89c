/** Stand-in for KoinApplication's lambda that loads modules (shrunk name h.a.c.c). */
package h.a.c;

import org.koin.core.KoinApplication;
import org.koin.core.module.Module;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class c extends Lambda implements Function0 {
  private final KoinApplication koinApplication;
  private final List<Module> modules;

  public c(KoinApplication koinApplication, List<Module> modules) {
    super(0);
    this.koinApplication = koinApplication;
    this.modules = modules;
  }

  @Override
  public Object invoke() {
    koinApplication.getKoin().loadModules(modules, true, false);
    return Unit.INSTANCE;
  }
}
