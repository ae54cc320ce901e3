/*
 * Resolves layout resource ids and root-view tags to the binding classes for this module's
 * thirteen interest_ball layouts, and names the other mappers whose layouts must also be
 * resolvable. getDataBinder first turns a layout id into a dense index from 1 to 13 through
 * viewTypeLayouts. It then checks the inflated root's tag against the exact string for that index
 * before constructing the matching BindingImpl. LayoutIdLookup holds the reverse direction, tag
 * string to layout id, for getLayoutId, and BrIdLookup names the single variable id. The two
 * tables and the switch must list the same layouts with the same strings.
 */
package cn.com.bririrel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.bririrel.databinding.InterestBallDialogApplyMicBindingImpl;
import cn.com.bririrel.databinding.InterestBallDialogCenterBindingImpl;
import cn.com.bririrel.databinding.InterestBallDialogItemApplyBindingImpl;
import cn.com.bririrel.databinding.InterestBallDialogMemberInfoBindingImpl;
import cn.com.bririrel.databinding.InterestBallFragmentBindingImpl;
import cn.com.bririrel.databinding.InterestBallItemMicAvatarBindingImpl;
import cn.com.bririrel.databinding.InterestBallItemMicBindingImpl;
import cn.com.bririrel.databinding.InterestBallItemUnmicBindingImpl;
import cn.com.bririrel.databinding.InterestBallMicFragmentBindingImpl;
import cn.com.bririrel.databinding.InterestBallTagsFragmentBindingImpl;
import cn.com.bririrel.databinding.InterestBallViewClosedBackgroundBindingImpl;
import cn.com.bririrel.databinding.InterestBallViewClosedInfoBindingImpl;
import cn.com.bririrel.databinding.InterestBallViewTagBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookup state is static and filled once in static initializers when the class loads, so every
 * instance shares the same tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the internal binding index used in getDataBinder.
  public static final SparseIntArray viewTypeLayouts = new SparseIntArray(13);

  static {
    // Indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so getDataBinder
    // treats 0 as a layout this mapper does not own. Each index here must match a case label in
    // the switch below.
    viewTypeLayouts.put(R.layout.interest_ball_dialog_apply_mic, 1);
    viewTypeLayouts.put(R.layout.interest_ball_dialog_center, 2);
    viewTypeLayouts.put(R.layout.interest_ball_dialog_item_apply, 3);
    viewTypeLayouts.put(R.layout.interest_ball_dialog_member_info, 4);
    viewTypeLayouts.put(R.layout.interest_ball_fragment, 5);
    viewTypeLayouts.put(R.layout.interest_ball_item_mic, 6);
    viewTypeLayouts.put(R.layout.interest_ball_item_mic_avatar, 7);
    viewTypeLayouts.put(R.layout.interest_ball_item_unmic, 8);
    viewTypeLayouts.put(R.layout.interest_ball_mic_fragment, 9);
    viewTypeLayouts.put(R.layout.interest_ball_tags_fragment, 10);
    viewTypeLayouts.put(R.layout.interest_ball_view_closed_background, 11);
    viewTypeLayouts.put(R.layout.interest_ball_view_closed_info, 12);
    viewTypeLayouts.put(R.layout.interest_ball_view_tag, 13);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Ten mappers are listed, matching the initial capacity. Each belongs to another module, so
    // layouts those modules own can still be bound although this class lists none of them. Adding
    // or removing a dependency module means editing this list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.com.lorlalor.DataBinderMapperImpl());
    result.add(new cn.com.elradex.live.common.DataBinderMapperImpl());
    result.add(new cn.com.elradex.live.rtc.DataBinderMapperImpl());
    result.add(new cn.com.elradex.member.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.im.DataBinderMapperImpl());
    result.add(new com.daltavia.core.pay.common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.permission.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, as "_all"; SparseArray.get returns null for any other id.
    return BrIdLookup.brIdNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.interest_ball_fragment maps to 5, the root's tag must then equal
    // "layout/interest_ball_fragment_0", and an InterestBallFragmentBindingImpl is returned. A
    // layout id absent from the table gives 0, skips the tag check and returns null.
    int localizedLayoutId = viewTypeLayouts.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails here with RuntimeException, not with the
      // per-layout IllegalArgumentException below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case 1: {
          // The tag must equal this string exactly. Any other tag, such as one belonging to a
          // different layout, throws IllegalArgumentException naming the received value instead of
          // building a binding for the wrong views.
          if("layout/interest_ball_dialog_apply_mic_0".equals(tag)) {
            return new InterestBallDialogApplyMicBindingImpl(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for interest_ball_dialog_apply_mic is invalid. Received: " + tag);
        }
        case 2: {
          if("layout/interest_ball_dialog_center_0".equals(tag)) {
            return new InterestBallDialogCenterBindingImpl(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for interest_ball_dialog_center is invalid. Received: " + tag);
        }
        case 3: {
          if("layout/interest_ball_dialog_item_apply_0".equals(tag)) {
            return new InterestBallDialogItemApplyBindingImpl(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for interest_ball_dialog_item_apply is invalid. Received: " + tag);
        }
        case 4: {
          if("layout/interest_ball_dialog_member_info_0".equals(tag)) {
            return new InterestBallDialogMemberInfoBindingImpl(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for interest_ball_dialog_member_info is invalid. Received: " + tag);
        }
        case 5: {
          if("layout/interest_ball_fragment_0".equals(tag)) {
            return new InterestBallFragmentBindingImpl(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for interest_ball_fragment is invalid. Received: " + tag);
        }
        case 6: {
          if("layout/interest_ball_item_mic_0".equals(tag)) {
            return new InterestBallItemMicBindingImpl(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for interest_ball_item_mic is invalid. Received: " + tag);
        }
        case 7: {
          if("layout/interest_ball_item_mic_avatar_0".equals(tag)) {
            return new InterestBallItemMicAvatarBindingImpl(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for interest_ball_item_mic_avatar is invalid. Received: " + tag);
        }
        case 8: {
          if("layout/interest_ball_item_unmic_0".equals(tag)) {
            return new InterestBallItemUnmicBindingImpl(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for interest_ball_item_unmic is invalid. Received: " + tag);
        }
        case 9: {
          if("layout/interest_ball_mic_fragment_0".equals(tag)) {
            return new InterestBallMicFragmentBindingImpl(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for interest_ball_mic_fragment is invalid. Received: " + tag);
        }
        case 10: {
          if("layout/interest_ball_tags_fragment_0".equals(tag)) {
            return new InterestBallTagsFragmentBindingImpl(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for interest_ball_tags_fragment is invalid. Received: " + tag);
        }
        case 11: {
          if("layout/interest_ball_view_closed_background_0".equals(tag)) {
            return new InterestBallViewClosedBackgroundBindingImpl(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for interest_ball_view_closed_background is invalid. Received: " + tag);
        }
        case 12: {
          if("layout/interest_ball_view_closed_info_0".equals(tag)) {
            return new InterestBallViewClosedInfoBindingImpl(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for interest_ball_view_closed_info is invalid. Received: " + tag);
        }
        case 13: {
          if("layout/interest_ball_view_tag_0".equals(tag)) {
            return new InterestBallViewTagBindingImpl(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for interest_ball_view_tag is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in viewTypeLayouts; every index in that table either
    // returns a binding or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same value as an unknown tag, so callers cannot tell the two apart.
    if (tag == null) {
      return 0;
    }
    // Reverse of the tag check in getDataBinder: "layout/interest_ball_view_tag_0" gives
    // R.layout.interest_ball_view_tag, while any string not in LayoutIdLookup gives 0.
    Integer tmpVal = LayoutIdLookup.layoutIdByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = viewTypeLayouts.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected, and a known layout with an untagged first view
      // throws. Otherwise the method returns null for every layout id, because no case here
      // constructs a binding from several views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Keys are the same tag strings compared in getDataBinder. A renamed or added layout needs its
   * entry here, in viewTypeLayouts and in the switch, all kept in step.
   */
  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(13);

    static {
      layoutIdByName.put("layout/interest_ball_dialog_apply_mic_0", R.layout.interest_ball_dialog_apply_mic);
      layoutIdByName.put("layout/interest_ball_dialog_center_0", R.layout.interest_ball_dialog_center);
      layoutIdByName.put("layout/interest_ball_dialog_item_apply_0", R.layout.interest_ball_dialog_item_apply);
      layoutIdByName.put("layout/interest_ball_dialog_member_info_0", R.layout.interest_ball_dialog_member_info);
      layoutIdByName.put("layout/interest_ball_fragment_0", R.layout.interest_ball_fragment);
      layoutIdByName.put("layout/interest_ball_item_mic_0", R.layout.interest_ball_item_mic);
      layoutIdByName.put("layout/interest_ball_item_mic_avatar_0", R.layout.interest_ball_item_mic_avatar);
      layoutIdByName.put("layout/interest_ball_item_unmic_0", R.layout.interest_ball_item_unmic);
      layoutIdByName.put("layout/interest_ball_mic_fragment_0", R.layout.interest_ball_mic_fragment);
      layoutIdByName.put("layout/interest_ball_tags_fragment_0", R.layout.interest_ball_tags_fragment);
      layoutIdByName.put("layout/interest_ball_view_closed_background_0", R.layout.interest_ball_view_closed_background);
      layoutIdByName.put("layout/interest_ball_view_closed_info_0", R.layout.interest_ball_view_closed_info);
      layoutIdByName.put("layout/interest_ball_view_tag_0", R.layout.interest_ball_view_tag);
    }
  }

  public static class BrIdLookup {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);

    static {
      brIdNames.put(0, "_all");
    }
  }
}
