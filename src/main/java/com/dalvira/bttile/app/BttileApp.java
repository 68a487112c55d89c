package com.dalvira.bttile.app;

import android.app.Application;

import h.a.c.b_2;
import h.a.c.e.a;
import h.a.c.i.c;

import java.util.ArrayList;
import java.util.List;

/**
 * @see com.dalvira.bttile.service.BttileService
 */
public final class BttileApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        com.chibatching.kotpref.Kotpref.INSTANCE.init(this);
        // Everything from creating the application to its final call runs under the lock on this
        // shared context object.
        a koinContext = a.a;
        // Starts Koin with the Android context, an error-level logger and the app module
        synchronized (koinContext) {
            b_2 koinApplication = b_2.b();
            koinContext.a(koinApplication);
            c logger = koinApplication.a_4.b;
            h.a.c.i.b_2 infoLevel = h.a.c.i.b_2.INFO;
            if (logger.c(infoLevel)) {
                c infoLogger = koinApplication.a_4.b;
                infoLogger.b(infoLevel, "[init] declare Android Context");
            }
            h.a.c.a koin = koinApplication.a_4;
            // Summed only in the info branch; it stays zero otherwise.
            int definitionCount = 0;
            h.a.c.a.b(koin, f.c.a.a.a.Y(f.c.a.a.a.c0(false, false, new unnamed.c(0, this), 3)), false, 2);
            h.a.c.i.b_2 errorLevel = h.a.c.i.b_2.ERROR;
            h.a.c.a loggedKoin = koinApplication.a_4;
            h.a.a.b.a androidLogger = new h.a.a.b.a(errorLevel);
            // The logger is replaced after the context message, so the level check below asks the
            // new logger, not the one used above.
            loggedKoin.b = androidLogger;
            List modules = f.c.a.a.a.Y(app.injection.AppModule.INSTANCE.getAppModule());
            if (koinApplication.a_4.b.c(infoLevel)) {
                double duration = f.c.a.a.a.a0(new h.a.c.c(koinApplication, modules));
                Iterable scopeDefinitions = koinApplication.a_4.a.b.values();
                // Each entry is one scope definition's e collection size; sizes 3 and 2 give
                // "loaded 5 definitions".
                ArrayList<Integer> definitionCounts = new ArrayList<>(f.c.a.a.a.o(scopeDefinitions, 10));
                for (h.a.c.n.b_2 scopeDefinition : (Iterable<h.a.c.n.b_2>) scopeDefinitions) {
                    definitionCounts.add(Integer.valueOf(scopeDefinition.e.size()));
                }
                for (Integer count : definitionCounts) {
                    definitionCount += count.intValue();
                }
                c infoLogger = koinApplication.a_4.b;
                String message = "loaded " + definitionCount + " definitions - " + duration + " ms";
                infoLogger.b(infoLevel, message);
            } else {
                h.a.c.a.b(koinApplication.a_4, modules, false, 2);
            }
            // Runs last, after the logger and the modules are set.
            koinApplication.a();
        }
    }
}
