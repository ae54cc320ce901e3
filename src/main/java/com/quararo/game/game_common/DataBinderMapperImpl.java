/*
 * Gathers the data-binding mappers for this module. collectDependencies returns eleven mappers
 * from library and base modules. The module's own lookups resolve very little: getDataBinder
 * returns null for every layout, and throws only when a layout listed in INTERNAL_LAYOUT_ID_LOOKUP
 * comes with an untagged view. getLayoutId and convertBrIdToString read the two nested static
 * tables, which every instance shares.
 */
package com.quararo.game.game_common;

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
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 11 matches the mappers added below, so the list never has to grow.
    ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(11);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new com.cydanix.core.common.data.DataBinderMapperImpl());
    mappers.add(new com.cydanix.utils.DataBinderMapperImpl());
    mappers.add(new com.daltavia.base.common.DataBinderMapperImpl());
    mappers.add(new com.daltavia.base.log.DataBinderMapperImpl());
    mappers.add(new com.daltavia.base.network.DataBinderMapperImpl());
    mappers.add(new com.daltavia.core.common.DataBinderMapperImpl());
    mappers.add(new com.daltavia.core.common.bean.DataBinderMapperImpl());
    mappers.add(new com.daltavia.core.member.DataBinderMapperImpl());
    mappers.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
    mappers.add(new com.daltavia.sdk.analysis.DataBinderMapperImpl());
    return mappers;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an unmapped id, so a layout without an entry skips the tag
    // check and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both paths end here or in the throw, so this mapper never builds a binding itself.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read; otherwise only the first view's
    // tag is checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value an unknown tag gets, so callers cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The HashMap gives null for a missing key, and that becomes 0 here instead of failing on
    // unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id not seeded below, so as seeded only id 0 resolves,
    // to "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * It is created with capacity 0 and nothing in this class fills it, so getLayoutId finds no
     * entry here.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }

  /**
   * Both getDataBinder overloads share this table; its keys are layout ids, and a value above 0
   * turns on the tag check.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);
}
