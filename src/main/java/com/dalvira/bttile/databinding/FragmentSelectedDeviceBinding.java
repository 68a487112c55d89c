package com.dalvira.bttile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalvira.bttile.R;

/** Binding of fragment_selected_device.xml, written by hand in place of the data-binding compiler's. */
public final class FragmentSelectedDeviceBinding {
  public final TextView deviceName;
  public final Button selectButton;

  FragmentSelectedDeviceBinding(View root) {
    deviceName = root.findViewById(R.id.device_name);
    selectButton = root.findViewById(R.id.select_button);
  }
}
