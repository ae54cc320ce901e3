/*
 * Resolves data bindings for this module's three layouts. The static layoutIds table turns a
 * layout resource id into a case number from 1 to 3. getDataBinder checks the root view's tag
 * against the expected "layout/<name>_0" string and builds the matching BindingImpl, and
 * getLayoutId does the reverse lookup from that tag string to the resource id. collectDependencies
 * lists the mappers of the modules this one depends on, including the moment common module, so the
 * framework can resolve their layouts too.
 */
package com.daltavia.feature.moment.friend;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltavia.feature.moment.friend.databinding.MomentFragmentMaybeKnowBindingImpl;
import com.daltavia.feature.moment.friend.databinding.MomentFragmentRecommendBeFriendBindingImpl;
import com.daltavia.feature.moment.friend.databinding.MomentItemRecommendFriendInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each owned layout resource id to the case number used by the switch in getDataBinder;
   * unknown ids read as 0.
   */
  public static final SparseIntArray layoutIds;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray(3);
    sparseIntArray.put(R.layout.moment_fragment_maybe_know, 1);
    sparseIntArray.put(R.layout.moment_fragment_recommend_be_friend, 2);
    sparseIntArray.put(R.layout.moment_item_recommend_friend_info, 3);
    layoutIds = sparseIntArray;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 26 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(26);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cydanix.core.common.data.DataBinderMapperImpl());
    result.add(new com.cydanix.feature.common.bean.DataBinderMapperImpl());
    result.add(new com.cydanix.feature.config.config_api.DataBinderMapperImpl());
    result.add(new com.cydanix.utils.DataBinderMapperImpl());
    result.add(new com.cydanix.widget.DataBinderMapperImpl());
    result.add(new com.daltavia.base.common.DataBinderMapperImpl());
    result.add(new com.daltavia.base.log.DataBinderMapperImpl());
    result.add(new com.daltavia.base.media.imageloader.DataBinderMapperImpl());
    result.add(new com.daltavia.base.network.DataBinderMapperImpl());
    result.add(new com.daltavia.base.push.DataBinderMapperImpl());
    result.add(new com.daltavia.base.storage.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.bean.DataBinderMapperImpl());
    result.add(new com.daltavia.core.member.DataBinderMapperImpl());
    result.add(new com.daltavia.core.navigation.DataBinderMapperImpl());
    result.add(new com.daltavia.core.notification.DataBinderMapperImpl());
    result.add(new com.daltavia.core.share.DataBinderMapperImpl());
    result.add(new com.daltavia.core.share.common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.share.qq.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.qrcode.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.selector.DataBinderMapperImpl());
    result.add(new com.daltavia.feature.moment.common.DataBinderMapperImpl());
    result.add(new com.daltavia.mvvm.DataBinderMapperImpl());
    result.add(new com.daltavia.sdk.analysis.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Zero means the layout belongs to another module, so the method falls through to return null.
    if(localizedLayoutId > 0) {
      // A root without a tag cannot be matched against the expected layout string, so it is
      // rejected outright.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, R.layout.moment_item_recommend_friend_info maps to 3, and its view must carry
      // the tag "layout/moment_item_recommend_friend_info_0"; otherwise an
      // IllegalArgumentException that reports the received tag is thrown.
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match the full string, including the _0 suffix; calling equals on the
          // literal also means a tag that is not a String never matches.
          if ("layout/moment_fragment_maybe_know_0".equals(tag)) {
            return new MomentFragmentMaybeKnowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for moment_fragment_maybe_know is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/moment_fragment_recommend_be_friend_0".equals(tag)) {
            return new MomentFragmentRecommendBeFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for moment_fragment_recommend_be_friend is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/moment_item_recommend_friend_info_0".equals(tag)) {
            return new MomentItemRecommendFriendInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for moment_item_recommend_friend_info is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only the first view's tag is checked, and for every layout this method returns null once
    // that tag is non-null.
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
    // A null tag returns 0, the same value as a tag that is not in the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdsByName.layoutIdByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class LayoutIdsByName {
    /**
     * The keys are the same tag strings that getDataBinder checks, so getLayoutId is its inverse;
     * for example, "layout/moment_fragment_maybe_know_0" gives
     * R.layout.moment_fragment_maybe_know.
     */
    public static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(3);

    static {
      layoutIdByName.put("layout/moment_fragment_maybe_know_0", R.layout.moment_fragment_maybe_know);
      layoutIdByName.put("layout/moment_fragment_recommend_be_friend_0", R.layout.moment_fragment_recommend_be_friend);
      layoutIdByName.put("layout/moment_item_recommend_friend_info_0", R.layout.moment_item_recommend_friend_info);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name, "_all"; any other id returns null.
    String tmpVal = BrNames.brNames.get(localId);
    return tmpVal;
  }

  public static class BrNames {
    public static final SparseArray<String> brNames = new SparseArray<String>(1);

    static {
      brNames.put(0, "_all");
    }
  }
}
