/*
 * Initializes Kotpref and then starts Koin dependency injection while holding the lock on Koin's
 * global context. Inside the lock it first loads a module built around this application, then
 * swaps in an error-level Android logger, loads the app module and creates eager instances. The
 * timed, counted load runs only when the current logger accepts info messages.
 */
package com.dalvira.bttile.app;

import android.app.Application;

import org.koin.android.logger.AndroidLogger;
import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.logger.Level;
import org.koin.core.logger.Logger;
import org.koin.core.time.MeasureKt;
import org.koin.dsl.ModuleDSLKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * @see com.dalvira.bttile.service.BttileService
 */
public final class BttileApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Kotpref needs the application context before any preference model, such as
        // BttilePreferences, is read.
        com.chibatching.kotpref.Kotpref.INSTANCE.init(this);
        GlobalContext koinContext = GlobalContext.INSTANCE;
        // Starts Koin with the Android context, an error-level logger and the app module
        synchronized (koinContext) {
            KoinApplication koinApplication = KoinApplication.Companion.init();
            koinContext.startKoin(koinApplication);
            Logger logger = koinApplication.getKoin().getLogger();
            Level infoLevel = Level.INFO;
            // This check still uses the logger Koin started with, because the Android logger is
            // only installed a few lines below.
            if (logger.isAt(infoLevel)) {
                logger.log(infoLevel, "[init] declare Android Context");
            }
            Koin koin = koinApplication.getKoin();
            int definitionCount = 0;
            koin.loadModules(CollectionsKt.listOf(ModuleDSLKt.module(false, false, new unnamed.c(0, this))), true, false);
            koin.setupLogger(new AndroidLogger(Level.ERROR));
            List modules = CollectionsKt.listOf(app.injection.AppModule.INSTANCE.getAppModule());
            // With the error-level logger set above, an info check fails, so the modules normally
            // load through the untimed else branch.
            if (koin.getLogger().isAt(infoLevel)) {
                double duration = MeasureKt.measureDuration(() -> {
                    koin.loadModules(modules, true, false);
                    return Unit.INSTANCE;
                });
                // The definition count adds up the size of each value's e collection; for example,
                // sizes 3 and 2 log "loaded 5 definitions - ... ms".
                Iterable<h.a.c.n.b_2> scopeDefinitions = new h.a.c.m.c(koin).b.values();
                ArrayList<Integer> definitionCounts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(scopeDefinitions, 10));
                for (h.a.c.n.b_2 scopeDefinition : scopeDefinitions) {
                    definitionCounts.add(scopeDefinition.e.size());
                }
                for (Integer count : definitionCounts) {
                    definitionCount += count;
                }
                String message = "loaded " + definitionCount + " definitions - " + duration + " ms";
                koin.getLogger().log(infoLevel, message);
            } else {
                koin.loadModules(modules, true, false);
            }
            // Eager instances can only be created after every module above has been loaded.
            koinApplication.createEagerInstances();
        }
    }
}
