/*
 * Resolves data-binding objects for five layouts of this module and chains to the mappers of the
 * modules it depends on. A layout resource ID is first turned into a local index from 1 to 5
 * through brToLayoutId. getDataBinder then checks the root view's tag against the expected
 * "layout/<name>_0" string before building the matching binding class. getLayoutId works in the
 * reverse direction, from such a tag string back to the layout ID, through LayoutIdMap. Static
 * initializers fill every lookup table once, and after that the tables are only read.
 */
package com.daltavia.business.moment;


import com.daltavia.business.moment.R;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltavia.business.moment.databinding.DynamicFragmentCommentEmojinBindingImpl;
import com.daltavia.business.moment.databinding.MomentCustomDialogContentBindingImpl;
import com.daltavia.business.moment.databinding.MomentFragmentDetailBindingImpl;
import com.daltavia.business.moment.databinding.MomentFragmentPreviewBindingImpl;
import com.daltavia.business.moment.databinding.MomentFragmentPreviewTouristBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps each layout ID to its binding index (1..5).
  public static final SparseIntArray brToLayoutId;

  /**
   * Maps tag strings to layout resource IDs, the reverse of the tag checks in getDataBinder. Each
   * key is the layout name with a "layout/" prefix and a "_0" suffix, so
   * "layout/moment_fragment_detail_0" maps to R.layout.moment_fragment_detail.
   */
  public static class LayoutIdMap {

    /**
     * Sized for the five entries put below. A tag that is not among them makes getLayoutId return
     * 0.
     */
    public static final HashMap<String, Integer> layoutIds;

    static {
      layoutIds = new HashMap<>(5);
      layoutIds.put("layout/dynamic_fragment_comment_emojin_0",
          R.layout.dynamic_fragment_comment_emojin);
      layoutIds.put("layout/moment_custom_dialog_content_0",
          R.layout.moment_custom_dialog_content);
      layoutIds.put("layout/moment_fragment_detail_0",
          R.layout.moment_fragment_detail);
      layoutIds.put("layout/moment_fragment_preview_0",
          R.layout.moment_fragment_preview);
      layoutIds.put("layout/moment_fragment_preview_tourist_0",
          R.layout.moment_fragment_preview_tourist);
    }
  }

  /**
   * Maps local binding-variable IDs to names for convertBrIdToString. Only ID 0, named "_all", is
   * registered.
   */
  public static class BrIdNames {

    public static final SparseArray<String> brNames;

    static {
      brNames = new SparseArray<>(1);
      brNames.put(0, "_all");
    }
  }

  static {
    // Indexes start at 1 because SparseIntArray.get returns 0 for an absent key. That lets
    // getDataBinder treat 0 as meaning "not a layout of this module".
    brToLayoutId = new SparseIntArray(5);
    brToLayoutId.put(R.layout.dynamic_fragment_comment_emojin, 1);
    brToLayoutId.put(R.layout.moment_custom_dialog_content, 2);
    brToLayoutId.put(R.layout.moment_fragment_detail, 3);
    brToLayoutId.put(R.layout.moment_fragment_preview, 4);
    brToLayoutId.put(R.layout.moment_fragment_preview_tourist, 5);
  }

  /**
   * Returns null for a layout ID that is not in brToLayoutId. For a known layout, the view's tag
   * must be non-null and equal the expected string, or the method throws. For example,
   * R.layout.moment_fragment_preview gives index 4, and a view tagged
   * "layout/moment_fragment_preview_0" yields a MomentFragmentPreviewBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = brToLayoutId.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only a known layout reaches this point, so a missing tag is an error here rather than a
      // null result.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the whole tag string. A tag from a different layout, or one with a
      // different suffix, throws IllegalArgumentException with the received tag in the message.
      switch (localizedLayoutId) {
        case 1: {
          if ("layout/dynamic_fragment_comment_emojin_0".equals(tag)) {
            return new DynamicFragmentCommentEmojinBindingImpl(component, view);
          }
          throw new IllegalArgumentException(
              "The tag for dynamic_fragment_comment_emojin is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/moment_custom_dialog_content_0".equals(tag)) {
            return new MomentCustomDialogContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(
              "The tag for moment_custom_dialog_content is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/moment_fragment_detail_0".equals(tag)) {
            return new MomentFragmentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(
              "The tag for moment_fragment_detail is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/moment_fragment_preview_0".equals(tag)) {
            return new MomentFragmentPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(
              "The tag for moment_fragment_preview is invalid. Received: " + tag);
        }
        case 5: {
          if ("layout/moment_fragment_preview_tourist_0".equals(tag)) {
            return new MomentFragmentPreviewTouristBindingImpl(component, view);
          }
          throw new IllegalArgumentException(
              "The tag for moment_fragment_preview_tourist is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Handles a root given as several views and reads only the first view's tag. A null or empty
   * array gives null. For a known layout, a null tag throws, and after that check the method
   * returns null for every layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = brToLayoutId.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag, so callers get one result for "no
    // layout".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any ID other than 0 is absent from brNames, so SparseArray.get gives null for it.
    String tmpVal = BrIdNames.brNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(32);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cydanix.animation.DataBinderMapperImpl());
    result.add(new com.cydanix.core.common.data.DataBinderMapperImpl());
    result.add(new com.cydanix.feature.common.bean.DataBinderMapperImpl());
    result.add(new com.cydanix.feature.config.config_api.DataBinderMapperImpl());
    result.add(new com.cydanix.utils.DataBinderMapperImpl());
    result.add(new com.cydanix.widget.DataBinderMapperImpl());
    result.add(new com.daltavia.base.common.DataBinderMapperImpl());
    result.add(new com.daltavia.base.location.DataBinderMapperImpl());
    result.add(new com.daltavia.base.log.DataBinderMapperImpl());
    result.add(new com.daltavia.base.media.imageloader.DataBinderMapperImpl());
    result.add(new com.daltavia.base.network.DataBinderMapperImpl());
    result.add(new com.daltavia.base.push.DataBinderMapperImpl());
    result.add(new com.daltavia.base.storage.DataBinderMapperImpl());
    result.add(new com.daltavia.business.gift.download.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.bean.DataBinderMapperImpl());
    result.add(new com.daltavia.core.member.DataBinderMapperImpl());
    result.add(new com.daltavia.core.navigation.DataBinderMapperImpl());
    result.add(new com.daltavia.core.notification.DataBinderMapperImpl());
    result.add(new com.daltavia.core.permission.DataBinderMapperImpl());
    result.add(new com.daltavia.core.share.DataBinderMapperImpl());
    result.add(new com.daltavia.core.share.common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.share.qq.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.qrcode.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.selector.DataBinderMapperImpl());
    result.add(new com.daltavia.core.wss.DataBinderMapperImpl());
    result.add(new com.daltavia.feature.moment.common.DataBinderMapperImpl());
    result.add(new com.daltavia.feature.moment.friend.DataBinderMapperImpl());
    result.add(new com.daltavia.mvvm.DataBinderMapperImpl());
    result.add(new com.daltavia.sdk.analysis.DataBinderMapperImpl());
    return result;
  }
}
