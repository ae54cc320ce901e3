/*
 * Serves as this module's data-binding mapper but registers no layouts of its own, and lists the
 * six mappers of the modules it depends on. Because viewTagIds and LayoutIdMap.layouts are empty,
 * getDataBinder returns null for every layout id and getLayoutId returns 0 for every tag.
 * convertBrIdToString resolves only id 0.
 */
package com.daltavia.feature.auth.ali;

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
   * This table is empty, so get yields 0 for any layout and the tag check in getDataBinder is
   * skipped.
   */
  public static final SparseIntArray viewTagIds = new SparseIntArray(  
0 // totalSize  

    );  

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added. A new list and new instances are built on
    // each call.
    ArrayList<DataBinderMapper> results = new ArrayList<DataBinderMapper>(6);
    results.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    results.add(new com.daltavia.base.common.DataBinderMapperImpl());
    results.add(new com.daltavia.base.log.DataBinderMapperImpl());
    results.add(new com.daltavia.base.network.DataBinderMapperImpl());
    results.add(new com.daltavia.core.common.DataBinderMapperImpl());
    results.add(new com.daltavia.feature.auth.common.DataBinderMapperImpl());
    return results;
  }

  @Override
  public String convertBrIdToString(int localId) {
    
      return BrIdNames.brIdNames.get(localId);
    
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Because the table is empty, tagId is always 0 here, and view is never dereferenced even when
    // it is null.
    int tagId = viewTagIds.get(layoutId);
    if (tagId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layouts.get(tag);
    // A missing key gives null, which the ternary turns into 0 instead of unboxing it.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty input returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int tagId = viewTagIds.get(layoutId);
    if (tagId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      
    }
    return null;
  }

  public static class LayoutIdMap {

    public static final HashMap<String, Integer> layouts = new HashMap<String, Integer>(0);
  }

  public static class BrIdNames {

    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);

    static {
        // Id 0, named "_all", is the only entry.
        brIdNames.put(0, "_all");
    }
  }
}
