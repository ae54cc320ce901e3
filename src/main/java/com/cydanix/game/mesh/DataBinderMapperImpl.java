/*
 * Connects this module to Android data binding. The framework asks it for binding objects, layout
 * ids and binding-id names, and it also searches the dependency mappers that collectDependencies
 * returns. Its own tables are static and, as shown, hold no layout entries. Lookups therefore fall
 * through to empty results: getDataBinder returns null, getLayoutId returns 0, and only binding id
 * 0 has a name.
 */
package com.cydanix.game.mesh;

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
   * Maps a layout id to a value; a positive value means the view passed to getDataBinder must
   * carry a tag. It is created empty, so get returns 0 for every id until an entry is put.
   */
  public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 14 matches the fourteen mappers added below.
    ArrayList<DataBinderMapper> dependencies = new ArrayList<DataBinderMapper>(14);
    
    dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    dependencies.add(new com.core.log.loglib.DataBinderMapperImpl());
    dependencies.add(new com.quararo.game.game_engine_common.DataBinderMapperImpl());
    dependencies.add(new com.cydanix.feature.common.bean.DataBinderMapperImpl());
    dependencies.add(new com.cydanix.feature.config.config_api.DataBinderMapperImpl());
    dependencies.add(new com.daltavia.apm.core.DataBinderMapperImpl());
    dependencies.add(new com.daltavia.base.common.DataBinderMapperImpl());
    dependencies.add(new com.daltavia.base.log.DataBinderMapperImpl());
    dependencies.add(new com.daltavia.base.network.DataBinderMapperImpl());
    dependencies.add(new com.daltavia.base.storage.DataBinderMapperImpl());
    dependencies.add(new com.daltavia.core.common.DataBinderMapperImpl());
    dependencies.add(new com.daltavia.core.common.bean.DataBinderMapperImpl());
    dependencies.add(new com.daltavia.core.member.DataBinderMapperImpl());
    dependencies.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
    return dependencies;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, which fails the check below, so with no
    // entries no tag is required.
    int localizedLayoutId = tagRequiredIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned whether or not the tag check ran; null tells the caller this mapper has no binding
    // for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // A null or empty array yields null before view[0] is read.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = tagRequiredIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the tag of the first view in the array is checked.
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null tags map to 0, as do tags missing from the lookup map.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed because unboxing a null Integer would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0 gives null, since SparseArray.get returns null for absent keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the data-binding id that stands for all properties.
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
