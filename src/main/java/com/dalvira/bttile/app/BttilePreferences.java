package com.dalvira.bttile.app;

import com.chibatching.kotpref.KotprefModel;
import com.chibatching.kotpref.pref.AbstractPref;
import com.chibatching.kotpref.pref.StringPref;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class BttilePreferences extends KotprefModel {
  public static final KProperty<Object>[] properties;
  public static final BttilePreferences INSTANCE;
  public static final ReadWriteProperty selectedDeviceAddressDelegate;

  private BttilePreferences() {
    super();
  }

  static {
    // properties[0] must stay the selectedDeviceAddress property, since the getter and setter read
    // the delegate through properties[0].
    properties = new KProperty[] {new MutablePropertyReference1Impl(
        Reflection.getOrCreateKotlinClass(BttilePreferences.class), "selectedDeviceAddress",
        "getSelectedDeviceAddress()Ljava/lang/String;")};
    // INSTANCE has to exist before the delegate is registered with it below.
    INSTANCE = new BttilePreferences();
    AbstractPref delegate = new StringPref("", "selected_device_address", false);
    // binds the preference to its property and registers it with the model
    delegate.provideDelegate(INSTANCE, properties[0]);
    selectedDeviceAddressDelegate = delegate;
  }

  public final String getSelectedDeviceAddress() {
    return (String) selectedDeviceAddressDelegate.getValue(this, properties[0]);
  }

  public final void setSelectedDeviceAddress(String address) {
    selectedDeviceAddressDelegate.setValue(this, properties[0], address);
  }
}
