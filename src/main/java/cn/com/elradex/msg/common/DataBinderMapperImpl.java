/*
 * Supplies this module's data-binding lookups: layout keys map to ids through LayoutIds, BR ids
 * map to names through BrNames, and lookups it cannot answer can fall through to the three mappers
 * from collectDependencies. Both tables are shown nearly empty, so getLayoutId returns 0 for every
 * key and both getDataBinder overloads return null. The tag check in getDataBinder only throws for
 * a layout id that viewTagIds maps to a positive value.
 */
package cn.com.elradex.msg.common;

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
   * Built with no entries, so get returns 0 for every layout id and neither tag check can throw
   * until ids are put here.
   */
  public static final SparseIntArray viewTagIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> dependencies = new ArrayList<DataBinderMapper>(3);
    dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    dependencies.add(new cn.com.elradex.member.DataBinderMapperImpl());
    dependencies.add(new com.daltavia.core.common.DataBinderMapperImpl());
    return dependencies;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrNames.brIdNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    if (viewTagIds.get(layoutId) > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String key) {
    // A null key gives 0, the same result as a key absent from layoutIdMap.
    if (key == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIdMap.get(key);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // Returning early on a null or empty array keeps view[0] below from being read out of bounds.
    if (view == null || view.length == 0) {
      return null;
    }
    if (viewTagIds.get(layoutId) > 0) {
      final Object tag = view[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(0);
  }

  public static class BrNames {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);
    static {
      // Id 0 is the only BR id named here, so convertBrIdToString returns "_all" for 0 and null
      // for any other id.
      brIdNames.put(0, "_all");
    }
  }
}
