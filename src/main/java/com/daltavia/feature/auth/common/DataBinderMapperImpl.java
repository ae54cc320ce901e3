/*
 * Acts as the data-binding mapper for a module with no bound layouts, and lists the four mappers
 * of the modules it depends on. With viewTagIds and LayoutIdMap.layouts both empty, every
 * getDataBinder call returns null and every getLayoutId call returns 0. Only id 0 can be turned
 * into a name.
 */
package com.daltavia.feature.auth.common;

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
   * This table is empty, so every lookup returns the default of 0.
   */
  public static final SparseIntArray viewTagIds = new SparseIntArray(  
0 // totalSize  

    );  

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below, in this order.
    ArrayList<DataBinderMapper> results = new ArrayList<DataBinderMapper>(4);
    results.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    results.add(new com.daltavia.base.log.DataBinderMapperImpl());
    results.add(new com.daltavia.base.network.DataBinderMapperImpl());
    results.add(new com.daltavia.core.common.DataBinderMapperImpl());
    return results;
  }

  @Override
  public String convertBrIdToString(int localId) {
    
      return BrIdNames.brIdNames.get(localId);
    
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // tagId is always 0 here, so the view's tag is never read.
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
    // A missing key gives null, which becomes 0 rather than being unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checking for null or empty first keeps views[0] from being read on an empty array.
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
        // This table holds only id 0, named "_all". convertBrIdToString returns null for any other
        // id.
        brIdNames.put(0, "_all");
    }
  }
}
