/*
 * Resolves four dialog layouts to their generated binding classes and gives the data binding
 * runtime a list of mapper instances from other packages. getDataBinder turns a layout resource id
 * into a local index from 1 to 4 through layoutTypes, then checks the root view's tag string
 * before it builds the binding. getLayoutId goes the other way, from tag string to layout id,
 * through InnerLayoutIdLookup. The static lookup tables are filled once in static initializers and
 * only read afterwards, and the tag strings in getDataBinder must stay equal to the keys in
 * InnerLayoutIdLookup for both directions to agree.
 */
package com.cydanix.dranolor.dranolor_api;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydanix.dranolor.dranolor_api.databinding.DialogHandHoldReceiveBindingImpl;
import com.cydanix.dranolor.dranolor_api.databinding.DialogHandHoldRejectBindingImpl;
import com.cydanix.dranolor.dranolor_api.databinding.DialogHandHoldSuccessBindingImpl;
import com.cydanix.dranolor.dranolor_api.databinding.DialogLayoutHandHoldBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on every call; the capacity of 55 equals the number of mappers added
    // below, so the list does not need to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(55);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.base.spine_libgdx.DataBinderMapperImpl());
    result.add(new com.core.log.loglib.DataBinderMapperImpl());
    result.add(new com.quararo.game.game_common.DataBinderMapperImpl());
    result.add(new com.quararo.game.game_engine_api.DataBinderMapperImpl());
    result.add(new com.quararo.game.game_engine_common.DataBinderMapperImpl());
    result.add(new com.quararo.game.game_engine_sud.DataBinderMapperImpl());
    result.add(new com.quararo.game.game_engine_tt.DataBinderMapperImpl());
    result.add(new com.quararo.game.game_engine_misanix.DataBinderMapperImpl());
    result.add(new com.quararo.game.game_engine_zego.DataBinderMapperImpl());
    result.add(new com.quararo.cydanix.dranolor.common.DataBinderMapperImpl());
    result.add(new com.teetee.core.uikit.picker.DataBinderMapperImpl());
    result.add(new com.fennevik.skill.skill_interface.DataBinderMapperImpl());
    result.add(new com.cydanix.ads.DataBinderMapperImpl());
    result.add(new com.cydanix.core.common.data.DataBinderMapperImpl());
    result.add(new com.cydanix.feature.common.bean.DataBinderMapperImpl());
    result.add(new com.cydanix.feature.config.config_api.DataBinderMapperImpl());
    result.add(new com.cydanix.game.mesh.DataBinderMapperImpl());
    result.add(new com.cydanix.member.common.DataBinderMapperImpl());
    result.add(new com.cydanix.msg.msg_api.DataBinderMapperImpl());
    result.add(new com.cydanix.utils.DataBinderMapperImpl());
    result.add(new com.cydanix.widget.DataBinderMapperImpl());
    result.add(new com.alrivio.base.component.DataBinderMapperImpl());
    result.add(new com.velneto.game.mining.DataBinderMapperImpl());
    result.add(new com.daltavia.apm.core.DataBinderMapperImpl());
    result.add(new com.daltavia.base.common.DataBinderMapperImpl());
    result.add(new com.daltavia.base.log.DataBinderMapperImpl());
    result.add(new com.daltavia.base.media.imageloader.DataBinderMapperImpl());
    result.add(new com.daltavia.base.network.DataBinderMapperImpl());
    result.add(new com.daltavia.base.push.DataBinderMapperImpl());
    result.add(new com.daltavia.base.storage.DataBinderMapperImpl());
    result.add(new com.daltavia.business.gift.api.DataBinderMapperImpl());
    result.add(new com.daltavia.business.gift.common.DataBinderMapperImpl());
    result.add(new com.daltavia.business.gift.download.DataBinderMapperImpl());
    result.add(new com.daltavia.business.gift.effect.DataBinderMapperImpl());
    result.add(new com.daltavia.business.gift.view.panel.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.bean.DataBinderMapperImpl());
    result.add(new com.daltavia.core.member.DataBinderMapperImpl());
    result.add(new com.daltavia.core.navigation.DataBinderMapperImpl());
    result.add(new com.daltavia.core.notification.DataBinderMapperImpl());
    result.add(new com.daltavia.core.permission.DataBinderMapperImpl());
    result.add(new com.daltavia.core.rtc.DataBinderMapperImpl());
    result.add(new com.daltavia.core.share.DataBinderMapperImpl());
    result.add(new com.daltavia.core.share.common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.share.qq.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.selector.DataBinderMapperImpl());
    result.add(new com.daltavia.core.wss.DataBinderMapperImpl());
    result.add(new com.daltavia.feature.webview.DataBinderMapperImpl());
    result.add(new com.daltavia.sdk.analysis.DataBinderMapperImpl());
    result.add(new im.zego.enjoycommon.DataBinderMapperImpl());
    result.add(new im.zego.goenjoy.DataBinderMapperImpl());
    result.add(new im.zego.ktv.chorus.DataBinderMapperImpl());
    result.add(new tech.sud.mgp.SudMGPWrapper.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps each layout resource id to a local index from 1 to 4; SparseIntArray.get returns 0 for an
   * absent key, which the callers treat as a layout this mapper does not know.
   */
  public static final SparseIntArray layoutTypes = new SparseIntArray(4);

  static {
    layoutTypes.put(DranolorApiResourceIds.dialog_hand_hold_receive, 1);
    layoutTypes.put(DranolorApiResourceIds.dialog_hand_hold_reject, 2);
    layoutTypes.put(DranolorApiResourceIds.dialog_hand_hold_success, 3);
    layoutTypes.put(DranolorApiResourceIds.dialog_layout_hand_hold, 4);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the id of dialog_hand_hold_success yields 3 and goes to case 3, while the id of
    // any other layout yields 0, skips the block and returns null.
    int localizedLayoutId = layoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to a layout variant, so this fails at once with an
      // unchecked exception instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No default branch is needed because layoutTypes only holds the values 1 to 4; a tag that
      // differs from the expected string, even only in its suffix, throws IllegalArgumentException
      // naming the received tag.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/dialog_hand_hold_receive_0".equals(tag)) {
            return new DialogHandHoldReceiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hand_hold_receive is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/dialog_hand_hold_reject_0".equals(tag)) {
            return new DialogHandHoldRejectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hand_hold_reject is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/dialog_hand_hold_success_0".equals(tag)) {
            return new DialogHandHoldSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hand_hold_success is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/dialog_layout_hand_hold_0".equals(tag)) {
            return new DialogLayoutHandHoldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_layout_hand_hold is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag absent from the table both return 0; a found value is unboxed from
    // Integer, so "layout/dialog_hand_hold_reject_0" returns the dialog_hand_hold_reject id.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, and the table holds only id 0, so 0 gives
    // "_all" and every other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null; for a layout in layoutTypes the first view must carry a
    // tag or this throws, and in every case that gets past the checks the method returns null
    // without building a binding.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Being a static nested holder, its table is filled the first time the class is used rather than
   * when the outer class loads.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Uses the same lazy holder pattern; its keys are the tag strings getDataBinder checks and its
   * values are the layout ids in layoutTypes, sized for the four entries.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/dialog_hand_hold_receive_0", DranolorApiResourceIds.dialog_hand_hold_receive);
      sKeys.put("layout/dialog_hand_hold_reject_0", DranolorApiResourceIds.dialog_hand_hold_reject);
      sKeys.put("layout/dialog_hand_hold_success_0", DranolorApiResourceIds.dialog_hand_hold_success);
      sKeys.put("layout/dialog_layout_hand_hold_0", DranolorApiResourceIds.dialog_layout_hand_hold);
    }
  }
}
