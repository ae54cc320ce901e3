/*
 * Resolves bindings for five data-bound layouts. getDataBinder turns a layout resource id into a
 * local code through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the expected
 * tag string and builds the matching binding class. getLayoutId goes the other way, from a tag
 * string to a layout id through InnerLayoutIdLookup. The lookup tables are static and filled once
 * in static initializers, and collectDependencies returns a new list of other mappers on each
 * call.
 */
package com.cydanix.member.info;

import com.cydanix.member.info.R;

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
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean a
   * layout this mapper does not own.
   */
  private static final int LAYOUT_FRAGMENTMEMBERINFO = 1;

  private static final int LAYOUT_FRAGMENTMEMBERINFONOCLICK = 2;

  private static final int LAYOUT_FRAGMENTMEMBERINFOTT = 3;

  private static final int LAYOUT_FRAGMENTMEMBERINFOTTNOCLICK = 4;

  private static final int LAYOUT_FRAGMENTMEMBERINFONEW = 5;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member_info, LAYOUT_FRAGMENTMEMBERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member_info_noclick, LAYOUT_FRAGMENTMEMBERINFONOCLICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member_info_tt, LAYOUT_FRAGMENTMEMBERINFOTT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member_info_tt_noclick, LAYOUT_FRAGMENTMEMBERINFOTTNOCLICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member_info_new, LAYOUT_FRAGMENTMEMBERINFONEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_member_info gives 1, while a layout id not in the table gives
    // 0, which falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with a null root tag is an error rather than a miss, so it throws instead
      // of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag layout/<name>_0 for its layout; any other tag throws
      // an IllegalArgumentException that names the layout and shows the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTMEMBERINFO: {
          if ("layout/fragment_member_info_0".equals(tag)) {
            return new com.cydanix.member.info.databinding.FragmentMemberInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMBERINFONOCLICK: {
          if ("layout/fragment_member_info_noclick_0".equals(tag)) {
            return new com.cydanix.member.info.databinding.FragmentMemberInfoNoclickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member_info_noclick is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMBERINFOTT: {
          if ("layout/fragment_member_info_tt_0".equals(tag)) {
            return new com.cydanix.member.info.databinding.FragmentMemberInfoTtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member_info_tt is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMBERINFOTTNOCLICK: {
          if ("layout/fragment_member_info_tt_noclick_0".equals(tag)) {
            return new com.cydanix.member.info.databinding.FragmentMemberInfoTtNoclickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member_info_tt_noclick is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMBERINFONEW: {
          if ("layout/fragment_member_info_new_0".equals(tag)) {
            return new com.cydanix.member.info.databinding.FragmentMemberInfoNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member_info_new is invalid. Received: " + tag);
        }
      }
    }
    // Null means the id is not one of the five layouts in the table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the id is looked up.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked: a missing tag throws, but even with
    // a tag no binding is built, so this method returns null in every case that does not throw.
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
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // For example, layout/fragment_member_info_tt_0 gives R.layout.fragment_member_info_tt, and a
    // tag not in the table gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, as _all; any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity 27 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(27);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.teetee.core.uikit.picker.DataBinderMapperImpl());
    result.add(new com.cydanix.core.common.data.DataBinderMapperImpl());
    result.add(new com.cydanix.dress_up_mall.DataBinderMapperImpl());
    result.add(new com.cydanix.feature.common.bean.DataBinderMapperImpl());
    result.add(new com.cydanix.feature.config.config_api.DataBinderMapperImpl());
    result.add(new com.cydanix.member.common.DataBinderMapperImpl());
    result.add(new com.cydanix.member.icard.DataBinderMapperImpl());
    result.add(new com.cydanix.member.setting.DataBinderMapperImpl());
    result.add(new com.cydanix.member.ttcard.DataBinderMapperImpl());
    result.add(new com.cydanix.utils.DataBinderMapperImpl());
    result.add(new com.daltavia.base.common.DataBinderMapperImpl());
    result.add(new com.daltavia.base.log.DataBinderMapperImpl());
    result.add(new com.daltavia.base.media.imageloader.DataBinderMapperImpl());
    result.add(new com.daltavia.base.network.DataBinderMapperImpl());
    result.add(new com.daltavia.base.storage.DataBinderMapperImpl());
    result.add(new com.daltavia.business.gift.common.DataBinderMapperImpl());
    result.add(new com.daltavia.business.gift.download.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.bean.DataBinderMapperImpl());
    result.add(new com.daltavia.core.member.DataBinderMapperImpl());
    result.add(new com.daltavia.core.navigation.DataBinderMapperImpl());
    result.add(new com.daltavia.core.permission.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.selector.DataBinderMapperImpl());
    result.add(new com.daltavia.mvvm.DataBinderMapperImpl());
    result.add(new com.daltavia.sdk.analysis.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding-id names used by convertBrIdToString, holding a single entry.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys must be the same strings that getDataBinder compares root tags against, so a tag and its
   * layout id round-trip between the two methods.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/fragment_member_info_0", R.layout.fragment_member_info);
      sKeys.put("layout/fragment_member_info_noclick_0", R.layout.fragment_member_info_noclick);
      sKeys.put("layout/fragment_member_info_tt_0", R.layout.fragment_member_info_tt);
      sKeys.put("layout/fragment_member_info_tt_noclick_0", R.layout.fragment_member_info_tt_noclick);
      sKeys.put("layout/fragment_member_info_new_0", R.layout.fragment_member_info_new);
    }
  }
}
