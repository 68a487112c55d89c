/*
 * Supplies the BluetoothManager lazily by looking it up in Koin's root scope, reached through the
 * given component callbacks. BttileService wraps it in a synchronized Lazy, so the lookup in
 * invoke runs once per service.
 */
package com.dalvira.bttile.service;

import android.bluetooth.BluetoothManager;
import android.content.ComponentCallbacks;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class BluetoothManagerInitializer extends Lambda implements Function0 {
  /**
   * Holds the service passed in.
   */
  public final ComponentCallbacks componentCallbacks;

  @Override
  public final Object invoke() {
    // Each call does a fresh root-scope lookup, and any caching comes from the Lazy that holds
    // this initializer.
    return ComponentCallbackExtKt.getKoin(componentCallbacks).getScopeRegistry().getRootScope()
        .get(Reflection.getOrCreateKotlinClass(BluetoothManager.class), null, null);
  }

  public BluetoothManagerInitializer(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
    super(0);
    this.componentCallbacks = componentCallbacks;
  }
}
