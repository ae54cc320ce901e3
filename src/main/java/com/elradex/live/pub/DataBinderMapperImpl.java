/*
 * Answers data-binding lookups for this module: layout id to binding, tag to layout id, and
 * binding-resource id to name. It also lists the mappers of the modules it builds on. Every table
 * here is empty except one name entry. As a result, both getDataBinder overloads return null, and
 * getLayoutId returns 0 for any tag.
 */
package com.elradex.live.pub;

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
   * Holds the layout ids whose root must carry a tag. It starts empty and nothing here adds to it,
   * and SparseIntArray.get yields 0 for absent keys, so the tag checks below are skipped.
   */
  public static final SparseIntArray layoutTagFlags = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view,
      int layoutId) {
    if (layoutTagFlags.get(layoutId) > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] view,
      int layoutId) {
    // A null or empty array returns null before view[0] is read, so the index cannot fail.
    if(view == null || view.length == 0) {
      return null;
    }

    if (layoutTagFlags.get(layoutId) > 0) {
      if(view[0].getTag() == null) {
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
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id not stored, so only 0 maps to a name, "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on each call; the initial capacity of 6 matches the number of mappers
    // added.
    List<DataBinderMapper>result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.com.elradex.member.DataBinderMapperImpl());
    result.add(new com.elradex.live_common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.permission.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
