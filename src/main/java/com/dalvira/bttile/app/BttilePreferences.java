package com.dalvira.bttile.app;

import f.b.a.e_2;
import f.b.a.i.a;
import f.b.a.i.b_2;

import g.p.c.l;
import g.p.c.p;
import g.t.g_2;

import java.util.Map;

public final class BttilePreferences extends e_2 {
  public static final g_2<Object>[] properties;
  public static final BttilePreferences INSTANCE;
  public static final g.q.a selectedDeviceAddressDelegate;

  private BttilePreferences() {
    super(null, null, 3);
  }

  static {
    // properties[0] must stay the selectedDeviceAddress property, since BttileService reads the
    // delegate through properties[0].
    g_2[] propertyArray = new g_2[1];
    l selectedDeviceAddressProperty = new l(p.a(BttilePreferences.class),
        "selectedDeviceAddress", "getSelectedDeviceAddress()Ljava/lang/String;");
    propertyArray[0] = selectedDeviceAddressProperty;
    properties = propertyArray;
    // INSTANCE has to exist before the delegate goes into its map b below.
    INSTANCE = new BttilePreferences();
    a delegate = new b_2("", "selected_device_address", false);
    g_2<Object> property = properties[0];
    // binds the preference to its property and registers it with the model
    delegate.a_4 = property;
    ((Map) INSTANCE.b).put(property.b(), delegate);
    selectedDeviceAddressDelegate = delegate;
  }

  public final String getSelectedDeviceAddress() {
    return (String) selectedDeviceAddressDelegate.b(this, properties[0]);
  }

  public final void setSelectedDeviceAddress(String address) {
    selectedDeviceAddressDelegate.a(this, properties[0], address);
  }
}
