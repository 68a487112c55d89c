/*
 * Maps layout ids to binding objects for the data-binding runtime. Only fragment_main gets a
 * binding, built over the given root view; the multi-root, tag and BR-name lookups always answer
 * null or zero.
 */
package androidx.databinding;

import android.view.View;

import com.dalvira.bttile.R;
import com.dalvira.bttile.databinding.FragmentMainBinding;

/** The mapper that DataBindingUtil loads, written by hand in place of the data-binding compiler's. */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return layoutId == R.layout.fragment_main ? new FragmentMainBinding(component, view) : null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
