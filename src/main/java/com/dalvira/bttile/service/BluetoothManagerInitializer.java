package com.dalvira.bttile.service;

import android.bluetooth.BluetoothManager;
import android.content.ComponentCallbacks;

import g.p.b.a;
import g.p.c.j;
import g.p.c.p;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public final class BluetoothManagerInitializer extends j implements a {
  /**
   * Holds the service passed in; despite the name, it is a ComponentCallbacks instance.
   */
  public final ComponentCallbacks kClass;

  /**
   * Supplies the value of BttileService's lazy bluetoothManagerLazy field, resolved through the
   * receiver.
   */
  @Override
  public final Object a() {
    ComponentCallbacks $this$inject$receiver = this.kClass;
    return ComponentCallbackExtKt.getKoin($this$inject$receiver).getScopeRegistry().getRootScope()
        .get(p.a(BluetoothManager.class), null, null);
  }

  public BluetoothManagerInitializer(ComponentCallbacks $receiver, Qualifier qualifier, a parameters) {
    super(0);
    this.kClass = $receiver;
  }
}
