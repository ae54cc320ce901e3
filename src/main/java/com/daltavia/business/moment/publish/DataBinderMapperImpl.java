/*
 * Resolves data-binding classes for this module's two layouts, fragment_shot_publish and
 * fragment_take_shot. getDataBinder turns a layout resource ID into a local index through
 * layoutIndexById, checks the root view's tag against the expected string and builds the matching
 * BindingImpl; layouts it does not own yield null. getLayoutId and convertBrIdToString answer the
 * reverse questions from the two inner lookup tables, and collectDependencies lists the mappers of
 * other modules.
 */
package com.daltavia.business.moment.publish;


import com.daltavia.business.moment.R;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltavia.business.moment.publish.databinding.FragmentShotPublishBindingImpl;
import com.daltavia.business.moment.publish.databinding.FragmentTakeShotBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps layout IDs to the indices 1 and 2; SparseIntArray.get returns 0 for absent keys, so 0
   * means the layout is not handled here.
   */
  public static final SparseIntArray layoutIndexById;

  static {
    layoutIndexById = new SparseIntArray(2);
    layoutIndexById.put(R.layout.fragment_shot_publish, 1);
    layoutIndexById.put(R.layout.fragment_take_shot, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 30 matches the thirty mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(30);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.teetee.core.uikit.picker.DataBinderMapperImpl());
    result.add(new com.cydanix.animation.DataBinderMapperImpl());
    result.add(new com.cydanix.core.common.data.DataBinderMapperImpl());
    result.add(new com.cydanix.feature.common.bean.DataBinderMapperImpl());
    result.add(new com.cydanix.feature.config.config_api.DataBinderMapperImpl());
    result.add(new com.cydanix.media.DataBinderMapperImpl());
    result.add(new com.cydanix.member.common.DataBinderMapperImpl());
    result.add(new com.cydanix.network.DataBinderMapperImpl());
    result.add(new com.cydanix.utils.DataBinderMapperImpl());
    result.add(new com.cydanix.widget.DataBinderMapperImpl());
    result.add(new com.yalantis.ucrop.DataBinderMapperImpl());
    result.add(new com.daltavia.apm.core.DataBinderMapperImpl());
    result.add(new com.daltavia.base.common.DataBinderMapperImpl());
    result.add(new com.daltavia.base.location.DataBinderMapperImpl());
    result.add(new com.daltavia.base.log.DataBinderMapperImpl());
    result.add(new com.daltavia.base.media.imageloader.DataBinderMapperImpl());
    result.add(new com.daltavia.base.network.DataBinderMapperImpl());
    result.add(new com.daltavia.base.storage.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.bean.DataBinderMapperImpl());
    result.add(new com.daltavia.core.member.DataBinderMapperImpl());
    result.add(new com.daltavia.core.navigation.DataBinderMapperImpl());
    result.add(new com.daltavia.core.permission.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.selector.DataBinderMapperImpl());
    result.add(new com.daltavia.feature.moment.common.DataBinderMapperImpl());
    result.add(new com.daltavia.feature.moment.friend.DataBinderMapperImpl());
    result.add(new com.daltavia.mvvm.DataBinderMapperImpl());
    result.add(new com.daltavia.sdk.analysis.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: fragment_take_shot gives 2 and leads to case 2; any other layout gives 0 and falls
    // through to return null.
    int localizedLayoutId = layoutIndexById.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A tagged root is required; an untagged view is an error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must be exactly the layout/<name>_0 string; any other non-null tag throws
          // IllegalArgumentException.
          if ("layout/fragment_shot_publish_0".equals(tag)) {
            return new FragmentShotPublishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shot_publish is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_take_shot_0".equals(tag)) {
            return new FragmentTakeShotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_take_shot is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For either layout here, this variant only checks that the first view is tagged and then
    // returns null; an untagged first view throws.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexById.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0 maps to a name, "_all"; any other id gives null.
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
     * Reverse of layoutIndexById, keyed by tag: "layout/fragment_shot_publish_0" maps to
     * R.layout.fragment_shot_publish, which getLayoutId returns.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/fragment_shot_publish_0", R.layout.fragment_shot_publish);
      sKeys.put("layout/fragment_take_shot_0", R.layout.fragment_take_shot);
    }
  }
}
