/*
 * Maps this module's four data-binding layouts to their binding classes for the androidx
 * data-binding runtime. getDataBinder turns a layout resource id into a small local constant
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag equals the expected
 * "layout/<name>_0" string before building the matching BindingImpl. getLayoutId goes the other
 * way, from such a tag to a resource id. collectDependencies returns the mappers of other modules
 * and libraries. Layouts that are not in the lookup tables yield null or 0 rather than an
 * exception.
 */
package com.brimenia.live_api;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimenia.live_api.databinding.LiveCallAudioFragmentLayoutBindingImpl;
import com.brimenia.live_api.databinding.LiveCallCoinNotEnoughLayoutBindingImpl;
import com.brimenia.live_api.databinding.LiveCallInterestTagItemAdapterBindingImpl;
import com.brimenia.live_api.databinding.LiveCallVideoFragmentLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_LIVECALLAUDIOFRAGMENTLAYOUT = 1;

  private static final int LAYOUT_LIVECALLCOINNOTENOUGHLAYOUT = 2;

  private static final int LAYOUT_LIVECALLINTERESTTAGITEMADAPTER = 3;

  private static final int LAYOUT_LIVECALLVIDEOFRAGMENTLAYOUT = 4;

  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0
   * means the layout is not from this module.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_call_audio_fragment_layout, LAYOUT_LIVECALLAUDIOFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_call_coin_not_enough_layout, LAYOUT_LIVECALLCOINNOTENOUGHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_call_interest_tag_item_adapter, LAYOUT_LIVECALLINTERESTTAGITEMADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_call_video_fragment_layout, LAYOUT_LIVECALLVIDEOFRAGMENTLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.live_call_coin_not_enough_layout yields 2, which selects the coin
    // binding below. A layout id from another module yields 0, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root with no tag cannot be matched to a layout, so this is an exception rather than a
      // null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LIVECALLAUDIOFRAGMENTLAYOUT: {
          // The tag must equal this exact string. Any other tag value throws here instead of
          // falling through to another case.
          if ("layout/live_call_audio_fragment_layout_0".equals(tag)) {
            return new LiveCallAudioFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_call_audio_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVECALLCOINNOTENOUGHLAYOUT: {
          if ("layout/live_call_coin_not_enough_layout_0".equals(tag)) {
            return new LiveCallCoinNotEnoughLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_call_coin_not_enough_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVECALLINTERESTTAGITEMADAPTER: {
          if ("layout/live_call_interest_tag_item_adapter_0".equals(tag)) {
            return new LiveCallInterestTagItemAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_call_interest_tag_item_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVECALLVIDEOFRAGMENTLAYOUT: {
          if ("layout/live_call_video_fragment_layout_0".equals(tag)) {
            return new LiveCallVideoFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_call_video_fragment_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root lookups return null for every input. The tag check below only turns a missing tag
    // on a known layout into an exception.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    if (tag == null) {
      return 0;
    }
    // This is the reverse of the tag checks in getDataBinder. A null tag or an unregistered string
    // returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, mapped to "_all". Any other id gets null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 11 equals the number of mappers added below. Each mapper covers the layouts
    // of another module or library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.com.elradex.live.businiss.DataBinderMapperImpl());
    result.add(new cn.com.elradex.live.common.DataBinderMapperImpl());
    result.add(new cn.com.elradex.live.rtc.DataBinderMapperImpl());
    result.add(new cn.com.elradex.member.DataBinderMapperImpl());
    result.add(new com.faceunity.faceunitylibrary.DataBinderMapperImpl());
    result.add(new com.elradex.live_common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.im.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
    result.add(new com.daltavia.sdk.analysis.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are the same root tag strings that getDataBinder checks, so the two tables must change
     * together when a layout is added.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/live_call_audio_fragment_layout_0", R.layout.live_call_audio_fragment_layout);
      sKeys.put("layout/live_call_coin_not_enough_layout_0", R.layout.live_call_coin_not_enough_layout);
      sKeys.put("layout/live_call_interest_tag_item_adapter_0", R.layout.live_call_interest_tag_item_adapter);
      sKeys.put("layout/live_call_video_fragment_layout_0", R.layout.live_call_video_fragment_layout);
    }
  }
}
