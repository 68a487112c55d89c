/*
 * Wraps fragment_main's root for the data-binding runtime and exposes its two included layouts as
 * plain view lookups, each found by the include's id under that root.
 */
package com.dalvira.bttile.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvira.bttile.R;

/** Binding of fragment_main.xml, written by hand in place of the data-binding compiler's. */
public class FragmentMainBinding extends ViewDataBinding {
  public final FragmentDeviceListBinding fragmentDeviceList;
  public final FragmentSelectedDeviceBinding fragmentSelectedDevice;

  public FragmentMainBinding(DataBindingComponent component, View root) {
    // Zero local fields means no observables are tracked, which is why onFieldChange always
    // declines.
    super(component, root, 0);
    fragmentDeviceList = new FragmentDeviceListBinding(root.findViewById(R.id.fragment_device_list));
    fragmentSelectedDevice =
        new FragmentSelectedDeviceBinding(root.findViewById(R.id.fragment_selected_device));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    // No layout variables exist, so every id is reported as unknown and there is nothing to
    // execute, invalidate or leave pending.
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
