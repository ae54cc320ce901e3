/*
 * Maps the uikit module's layout resource ids to their generated data-binding classes for the
 * androidx data binding runtime. The runtime calls getDataBinder with a layout id and an inflated
 * root. layoutIds turns that id into a small local key, and the switch checks the root's tag
 * before it builds the matching *BindingImpl. getLayoutId goes the other way, from a tag string to
 * a layout id, through InnerLayoutIdLookup. The table, the lookup and the switch must all list the
 * same ten layouts. collectDependencies hands the runtime the mappers of other modules, so their
 * layouts resolve as well.
 */
package com.daltavia.core.uikit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.databinding.UikitActivityFaceBeautyBindingImpl;
import com.daltavia.core.uikit.databinding.UikitComponentMediaCropBindingImpl;
import com.daltavia.core.uikit.databinding.UikitComponentMediaPreviewBindingImpl;
import com.daltavia.core.uikit.databinding.UikitComponentMediaSelectorBindingImpl;
import com.daltavia.core.uikit.databinding.UikitFragmentTextHintBindingImpl;
import com.daltavia.core.uikit.databinding.UikitViewLoadingBindingImpl;
import com.daltavia.core.uikit.databinding.UikitViewPlaceholderBindingImpl;
import com.daltavia.core.uikit.databinding.UikitViewTitleBarBindingImpl;
import com.daltavia.core.uikit.databinding.UikitViewVideoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local keys start at 1 because SparseIntArray.get returns 0 for a missing id, and getDataBinder
   * reads 0 as "not handled by this module".
   */
  private static final int LAYOUT_UIKITACTIVITYFACEBEAUTY = 1;

  private static final int LAYOUT_UIKITCOMPONENTMEDIACROP = 2;

  private static final int LAYOUT_UIKITCOMPONENTMEDIAPREVIEW = 3;

  private static final int LAYOUT_UIKITCOMPONENTMEDIASELECTOR = 4;

  private static final int LAYOUT_UIKITFRAGMENTTEXTHINT = 5;

  private static final int LAYOUT_UIKITVIEWLOADING = 6;

  private static final int LAYOUT_UIKITVIEWPLACEHOLDER = 7;

  private static final int LAYOUT_UIKITVIEWTITLEBAR = 8;

  private static final int LAYOUT_UIKITVIEWVIDEO = 9;

  private static final int LAYOUT_UIKITLIVECALLFLOATVIEW = 10;

  /**
   * Layout resource id to local key; 10 is the entry count. Each pairing must agree with
   * InnerLayoutIdLookup and with the switch in getDataBinder. For example, resIdGroupC43 maps to
   * key 9, and key 9 is the case that expects "layout/uikit_view_video_0".
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(10);

  static {
    // Each resource id is registered once. A second put for the same id would silently replace the
    // first key.
    layoutIds.put(app.refresh.ResIdsGroupC.resIdGroupC03, LAYOUT_UIKITACTIVITYFACEBEAUTY);
    layoutIds.put(app.refresh.ResIdsGroupC.resIdGroupC05, LAYOUT_UIKITCOMPONENTMEDIACROP);
    layoutIds.put(app.refresh.ResIdsGroupC.resIdGroupC07, LAYOUT_UIKITCOMPONENTMEDIAPREVIEW);
    layoutIds.put(app.refresh.ResIdsGroupC.resIdGroupC06, LAYOUT_UIKITCOMPONENTMEDIASELECTOR);
    layoutIds.put(app.refresh.ResIdsGroupC.resIdGroupC21, LAYOUT_UIKITFRAGMENTTEXTHINT);
    layoutIds.put(app.refresh.ResIdsGroupC.resIdGroupC38, LAYOUT_UIKITVIEWLOADING);
    layoutIds.put(app.refresh.ResIdsGroupC.resIdGroupC40, LAYOUT_UIKITVIEWPLACEHOLDER);
    layoutIds.put(app.refresh.ResIdsGroupC.resIdGroupC32, LAYOUT_UIKITVIEWTITLEBAR);
    layoutIds.put(app.refresh.ResIdsGroupC.resIdGroupC43, LAYOUT_UIKITVIEWVIDEO);
    // This one entry uses R.layout directly instead of ResIdsGroupC. Its tag string and its case
    // in getDataBinder must still match key 10.
    layoutIds.put(R.layout.uikit_live_call_float_view, LAYOUT_UIKITLIVECALLFLOATVIEW);
  }

  /**
   * Returns a new binding for a single-root layout of this module, or null when layoutId is not in
   * layoutIds so that other mappers can try it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Unknown ids come back as 0, for example an id that belongs to another module's layout.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The inflated root carries a "layout/<name>_0" tag, which is what tells the layout variants
      // apart. A root without a tag cannot be matched, so it fails fast.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: for resIdGroupC03 the key is 1, and the tag must equal
      // "layout/uikit_activity_face_beauty_0". Any other tag, including a tag that is not a
      // String, reaches the IllegalArgumentException for that case.
      switch(localizedLayoutId) {
        case  LAYOUT_UIKITACTIVITYFACEBEAUTY: {
          if ("layout/uikit_activity_face_beauty_0".equals(tag)) {
            return new UikitActivityFaceBeautyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for uikit_activity_face_beauty is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKITCOMPONENTMEDIACROP: {
          if ("layout/uikit_component_media_crop_0".equals(tag)) {
            return new UikitComponentMediaCropBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for uikit_component_media_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKITCOMPONENTMEDIAPREVIEW: {
          if ("layout/uikit_component_media_preview_0".equals(tag)) {
            return new UikitComponentMediaPreviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for uikit_component_media_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKITCOMPONENTMEDIASELECTOR: {
          if ("layout/uikit_component_media_selector_0".equals(tag)) {
            return new UikitComponentMediaSelectorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for uikit_component_media_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKITFRAGMENTTEXTHINT: {
          if ("layout/uikit_fragment_text_hint_0".equals(tag)) {
            return new UikitFragmentTextHintBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for uikit_fragment_text_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKITVIEWLOADING: {
          if ("layout/uikit_view_loading_0".equals(tag)) {
            return new UikitViewLoadingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for uikit_view_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKITVIEWPLACEHOLDER: {
          if ("layout/uikit_view_placeholder_0".equals(tag)) {
            return new UikitViewPlaceholderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for uikit_view_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKITVIEWTITLEBAR: {
          if ("layout/uikit_view_title_bar_0".equals(tag)) {
            return new UikitViewTitleBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for uikit_view_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKITVIEWVIDEO: {
          if ("layout/uikit_view_video_0".equals(tag)) {
            return new UikitViewVideoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for uikit_view_video is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKITLIVECALLFLOATVIEW: {
          if ("layout/uikit_live_call_float_view_0".equals(tag)) {
            return new com.daltavia.core.uikit.databinding.UikitLiveCallFloatViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for uikit_live_call_float_view is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only for layout ids that are not in layoutIds. Every mapped key either
    // returns a binding or throws.
    return null;
  }

  /**
   * This is the overload for layouts with several roots. Only the first root's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null.
    return null;
  }

  /**
   * Resolves a layout tag back to its resource id, or 0 when the tag is null or not one of this
   * module's ten tags.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing. Without it, an unknown tag would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0, because InnerBrLookup holds only one entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 19 equals the number of mappers added below. Order is kept as
    // listed.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(19);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.base.spine_libgdx.DataBinderMapperImpl());
    result.add(new com.core.log.loglib.DataBinderMapperImpl());
    result.add(new com.cydanix.core.common.data.DataBinderMapperImpl());
    result.add(new com.cydanix.feature.config.config_api.DataBinderMapperImpl());
    result.add(new com.yalantis.ucrop.DataBinderMapperImpl());
    result.add(new com.daltavia.apm.core.DataBinderMapperImpl());
    result.add(new com.daltavia.base.common.DataBinderMapperImpl());
    result.add(new com.daltavia.base.log.DataBinderMapperImpl());
    result.add(new com.daltavia.base.media.camera.DataBinderMapperImpl());
    result.add(new com.daltavia.base.media.imageloader.DataBinderMapperImpl());
    result.add(new com.daltavia.base.media.processing.DataBinderMapperImpl());
    result.add(new com.daltavia.base.media.processor.common.DataBinderMapperImpl());
    result.add(new com.daltavia.base.network.DataBinderMapperImpl());
    result.add(new com.daltavia.base.storage.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.bean.DataBinderMapperImpl());
    result.add(new com.daltavia.core.navigation.DataBinderMapperImpl());
    result.add(new com.daltavia.sdk.analysis.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding-variable id to name table used by convertBrIdToString.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the "_all" entry.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Inverse of layoutIds, keyed by tag string. Every tag here must also appear in a case of
   * getDataBinder.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/uikit_activity_face_beauty_0", app.refresh.ResIdsGroupC.resIdGroupC03);
      sKeys.put("layout/uikit_component_media_crop_0", app.refresh.ResIdsGroupC.resIdGroupC05);
      sKeys.put("layout/uikit_component_media_preview_0", app.refresh.ResIdsGroupC.resIdGroupC07);
      sKeys.put("layout/uikit_component_media_selector_0", app.refresh.ResIdsGroupC.resIdGroupC06);
      sKeys.put("layout/uikit_fragment_text_hint_0", app.refresh.ResIdsGroupC.resIdGroupC21);
      sKeys.put("layout/uikit_view_loading_0", app.refresh.ResIdsGroupC.resIdGroupC38);
      sKeys.put("layout/uikit_view_placeholder_0", app.refresh.ResIdsGroupC.resIdGroupC40);
      sKeys.put("layout/uikit_view_title_bar_0", app.refresh.ResIdsGroupC.resIdGroupC32);
      sKeys.put("layout/uikit_view_video_0", app.refresh.ResIdsGroupC.resIdGroupC43);
      // Like the layoutIds entry for this layout, this uses R.layout rather than ResIdsGroupC.
      sKeys.put("layout/uikit_live_call_float_view_0", R.layout.uikit_live_call_float_view);
    }
  }
}
