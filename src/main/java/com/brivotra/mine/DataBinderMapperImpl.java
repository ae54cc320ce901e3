/*
 * Maps the layout resource ids and root-view tags of three layouts to their binding classes for
 * Android data binding. getDataBinder turns a resource id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the view's tag is the exact "layout/<name>_0"
 * string and builds the matching BindingImpl. getLayoutId goes the other way, from a tag to a
 * resource id, through InnerLayoutIdLookup, so the tag strings in both places must stay identical.
 * collectDependencies hands back seven mappers from other libraries.
 */
package com.brivotra.mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivotra.mine.databinding.MineVipCenterBannerItemLayoutBindingImpl;
import com.brivotra.mine.databinding.MineVipCenterFragmentLayoutBindingImpl;
import com.brivotra.mine.databinding.MineVipRightListItemLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * "not a layout of this module".
   */
  private static final int LAYOUT_MINEVIPCENTERBANNERITEMLAYOUT = 1;

  private static final int LAYOUT_MINEVIPCENTERFRAGMENTLAYOUT = 2;

  private static final int LAYOUT_MINEVIPRIGHTLISTITEMLAYOUT = 3;

  /**
   * Sized 3, one entry for each layout handled below; a new layout needs an entry here, a case in
   * the switch and a tag in InnerLayoutIdLookup.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_vip_center_banner_item_layout, LAYOUT_MINEVIPCENTERBANNERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_vip_center_fragment_layout, LAYOUT_MINEVIPCENTERFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_vip_right_list_item_layout, LAYOUT_MINEVIPRIGHTLISTITEMLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.mine_vip_center_fragment_layout maps to 2 and reaches the second case; an
    // unknown resource id maps to 0, skips the block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout id known here but a view with no tag is an error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MINEVIPCENTERBANNERITEMLAYOUT: {
          // Only the exact tag with the "_0" suffix is accepted; any other tag on a known layout
          // throws instead of returning null.
          if ("layout/mine_vip_center_banner_item_layout_0".equals(tag)) {
            return new MineVipCenterBannerItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_vip_center_banner_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEVIPCENTERFRAGMENTLAYOUT: {
          if ("layout/mine_vip_center_fragment_layout_0".equals(tag)) {
            return new MineVipCenterFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_vip_center_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEVIPRIGHTLISTITEMLAYOUT: {
          if ("layout/mine_vip_right_list_item_layout_0".equals(tag)) {
            return new MineVipRightListItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_vip_right_list_item_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // A null or empty array returns null before any tag check.
    if(view == null || view.length == 0) {
      return null;
    }
    // None of the three layouts has an array form, so a known id whose first view has a tag still
    // ends in null; only view[0] is checked.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    if (view[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag not found in the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which is turned into 0 rather than unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so any other id yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.com.elradex.feature.mine.avatar.DataBinderMapperImpl());
    result.add(new cn.com.elradex.member.DataBinderMapperImpl());
    result.add(new cn.com.elradex.mine.common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.pay.common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Inverse of the lookup in getDataBinder: each key is a root tag string and each value is that
   * layout's resource id.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/mine_vip_center_banner_item_layout_0", R.layout.mine_vip_center_banner_item_layout);
      sKeys.put("layout/mine_vip_center_fragment_layout_0", R.layout.mine_vip_center_fragment_layout);
      sKeys.put("layout/mine_vip_right_list_item_layout_0", R.layout.mine_vip_right_list_item_layout);
    }
  }
}
