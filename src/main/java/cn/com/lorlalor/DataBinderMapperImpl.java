/*
 * Mapper for a module with no bound layouts. It owns no layout ids, tag strings or views, and
 * contributes only its four dependency mappers and the "_all" variable name. Both getDataBinder
 * overloads return null, and they reach the tag check only if viewTypeLayouts gains an entry.
 */
package cn.com.lorlalor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Created empty and filled nowhere here, so get returns 0 for every id and the layout check
   * below is skipped.
   */
  public static final SparseIntArray viewTypeLayouts = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.com.elradex.member.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.im.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrIdLookup.brIdNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (viewTypeLayouts.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String key) {
    int result = 0;
    if (key == null) {
      return 0;
    }
    // LayoutIdLookup is created empty and filled nowhere here, so any non-null key also gives 0.
    Integer tmpVal = LayoutIdLookup.layoutIdByName.get(key);
    result = tmpVal == null ? 0 : tmpVal;
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array skips every check and returns null.
    if (views != null && views.length != 0) {
      if (viewTypeLayouts.get(layoutId) > 0) {
        if (views[0].getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
      }
    }
    return null;
  }

  public static class BrIdLookup {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);

    static {
      brIdNames.put(0, "_all");
    }
  }

  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(0);
  }
}
