/*
 * Maps this module's seven data-bound layouts to their generated binding classes. getDataBinder
 * turns a layout resource id into a local constant through layoutIdMap, checks the root view's tag
 * and builds the matching binding. getLayoutId works the other way, from a tag to a resource id.
 * collectDependencies names the mappers of other modules, and bindings outside this module are
 * resolved through those.
 */
package cn.com.elradex.live.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.live.common.databinding.LiveNobodyNoticeDialogLayoutBindingImpl;
import cn.com.elradex.live.common.databinding.LivePhotoDialogLayoutBindingImpl;
import cn.com.elradex.live.common.databinding.LiveReceiveLabelDialogLayoutBindingImpl;
import cn.com.elradex.live.common.databinding.LiveRoomSetLabelHelpDialogBindingImpl;
import cn.com.elradex.live.common.databinding.LiveSelectAvatarDialogLayoutBindingImpl;
import cn.com.elradex.live.common.databinding.LiveSelectLabelDialogBindingImpl;
import cn.com.elradex.live.common.databinding.LiveSetLabelsItemLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * stands for a layout that is not handled here.
   */
  static final int LAYOUT_LIVENOBODYNOTICEDIALOGLAYOUT = 1;

  static final int LAYOUT_LIVEPHOTODIALOGLAYOUT = 2;

  static final int LAYOUT_LIVERECEIVELABELDIALOGLAYOUT = 3;

  static final int LAYOUT_LIVEROOMSETLABELHELPDIALOG = 4;

  static final int LAYOUT_LIVESELECTAVATARDIALOGLAYOUT = 5;

  static final int LAYOUT_LIVESELECTLABELDIALOG = 6;

  static final int LAYOUT_LIVESETLABELSITEMLAYOUT = 7;

  /**
   * Keys are resource ids from R.layout; values are the local constants above.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(7);

  static {
    layoutIdMap.put(R.layout.live_nobody_notice_dialog_layout, LAYOUT_LIVENOBODYNOTICEDIALOGLAYOUT);
    layoutIdMap.put(R.layout.live_photo_dialog_layout, LAYOUT_LIVEPHOTODIALOGLAYOUT);
    layoutIdMap.put(R.layout.live_receive_label_dialog_layout, LAYOUT_LIVERECEIVELABELDIALOGLAYOUT);
    layoutIdMap.put(R.layout.live_room_set_label_help_dialog, LAYOUT_LIVEROOMSETLABELHELPDIALOG);
    layoutIdMap.put(R.layout.live_select_avatar_dialog_layout, LAYOUT_LIVESELECTAVATARDIALOGLAYOUT);
    layoutIdMap.put(R.layout.live_select_label_dialog, LAYOUT_LIVESELECTLABELDIALOG);
    layoutIdMap.put(R.layout.live_set_labels_item_layout, LAYOUT_LIVESETLABELSITEMLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Layouts from other modules yield 0 and fall through to the final return null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An untagged root cannot be matched to a layout tag, so it fails here with a
      // RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LIVENOBODYNOTICEDIALOGLAYOUT: {
          // Each layout accepts exactly one tag, its name with the suffix _0; any other tag on a
          // view inflated from this layout throws IllegalArgumentException, which names the tag
          // received.
          if ("layout/live_nobody_notice_dialog_layout_0".equals(tag)) {
            return new LiveNobodyNoticeDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_nobody_notice_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEPHOTODIALOGLAYOUT: {
          if ("layout/live_photo_dialog_layout_0".equals(tag)) {
            return new LivePhotoDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_photo_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVERECEIVELABELDIALOGLAYOUT: {
          if ("layout/live_receive_label_dialog_layout_0".equals(tag)) {
            return new LiveReceiveLabelDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_receive_label_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEROOMSETLABELHELPDIALOG: {
          if ("layout/live_room_set_label_help_dialog_0".equals(tag)) {
            return new LiveRoomSetLabelHelpDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_room_set_label_help_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVESELECTAVATARDIALOGLAYOUT: {
          if ("layout/live_select_avatar_dialog_layout_0".equals(tag)) {
            return new LiveSelectAvatarDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_select_avatar_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVESELECTLABELDIALOG: {
          if ("layout/live_select_label_dialog_0".equals(tag)) {
            return new LiveSelectLabelDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_select_label_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVESETLABELSITEMLAYOUT: {
          if ("layout/live_set_labels_item_layout_0".equals(tag)) {
            return new LiveSetLabelsItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_set_labels_item_layout is invalid. Received: " + tag);
        }
      }
    }
    // null means this mapper does not know the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // None of the layouts here use the multi-view form, so even a known, tagged layout ends in
    // null; the only throw is for a missing tag on the first view.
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
    // A null tag maps to 0, the same value returned below for an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id not registered in InnerBrLookup, which holds only id
    // 0.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.com.elradex.member.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.im.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
    result.add(new com.daltavia.sdk.analysis.DataBinderMapperImpl());
    return result;
  }

  public static class InnerLayoutIdLookup {
    /**
     * Reverse of layoutIdMap: keys are the tags checked in getDataBinder, and values are the
     * R.layout ids.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/live_nobody_notice_dialog_layout_0", R.layout.live_nobody_notice_dialog_layout);
      sKeys.put("layout/live_photo_dialog_layout_0", R.layout.live_photo_dialog_layout);
      sKeys.put("layout/live_receive_label_dialog_layout_0", R.layout.live_receive_label_dialog_layout);
      sKeys.put("layout/live_room_set_label_help_dialog_0", R.layout.live_room_set_label_help_dialog);
      sKeys.put("layout/live_select_avatar_dialog_layout_0", R.layout.live_select_avatar_dialog_layout);
      sKeys.put("layout/live_select_label_dialog_0", R.layout.live_select_label_dialog);
      sKeys.put("layout/live_set_labels_item_layout_0", R.layout.live_set_labels_item_layout);
    }
  }

  public static class InnerBrLookup {
    /**
     * Id 0, named _all, is the only entry.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
