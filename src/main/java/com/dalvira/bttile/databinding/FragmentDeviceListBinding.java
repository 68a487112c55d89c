package com.dalvira.bttile.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvira.bttile.R;

/** Binding of fragment_device_list.xml, written by hand in place of the data-binding compiler's. */
public final class FragmentDeviceListBinding {
  public final RecyclerView recyclerView;

  FragmentDeviceListBinding(View root) {
    recyclerView = root.findViewById(R.id.recycler_view);
  }
}
