/*
 * Maps this module's three data-binding layouts to their generated binding classes, and chains to
 * the mappers of the modules it depends on. A layout resource id is first turned into a small
 * local key (1 to 3) through layoutIdSparse. The root view's tag string then confirms which layout
 * variant was inflated before the matching BindingImpl is built. getLayoutId does the reverse
 * lookup from tag string to resource id, and convertBrIdToString resolves binding-variable ids
 * through InnerBrLookup. The static tables are filled once in static initializers and are only
 * read afterwards.
 */
package com.cydanix.feature.member.member_wallet;

import com.cydanix.feature.member.member_wallet.R;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydanix.feature.member.member_wallet.databinding.ActivityUploadingCardBindingImpl;
import com.cydanix.feature.member.member_wallet.databinding.ActivityUploadingCardCameraBindingImpl;
import com.cydanix.feature.member.member_wallet.databinding.DialogUploadingCardItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are the local switch keys. SparseIntArray.get
   * returns 0 for an absent key, so 0 is never used as a local key and callers test for a value
   * above 0.
   */
  public static final SparseIntArray layoutIdSparse = new SparseIntArray(3);

  static {
    layoutIdSparse.put(R.layout.activity_uploading_card, 1);
    layoutIdSparse.put(R.layout.activity_uploading_card_camera, 2);
    layoutIdSparse.put(R.layout.dialog_uploading_card_item, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 23 matches the number of mappers added below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(23);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.core.log.loglib.DataBinderMapperImpl());
    result.add(new com.teetee.core.uikit.picker.DataBinderMapperImpl());
    result.add(new com.cydanix.core.common.data.DataBinderMapperImpl());
    result.add(new com.cydanix.feature.common.bean.DataBinderMapperImpl());
    result.add(new com.cydanix.feature.config.config_api.DataBinderMapperImpl());
    result.add(new com.cydanix.member.common.DataBinderMapperImpl());
    result.add(new com.cydanix.member.setting.DataBinderMapperImpl());
    result.add(new com.cydanix.utils.DataBinderMapperImpl());
    result.add(new com.daltavia.apm.core.DataBinderMapperImpl());
    result.add(new com.daltavia.base.common.DataBinderMapperImpl());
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
    result.add(new com.daltavia.sdk.analysis.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module yields 0 here, so every branch is skipped and null is
    // returned, which lets the caller try the next mapper.
    int localizedLayoutId = layoutIdSparse.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the layout path plus a variant suffix, written onto the root view at inflation.
      // Without it the variant cannot be confirmed, so a missing tag throws instead of returning
      // null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // For example, a view inflated from activity_uploading_card carries the tag
          // "layout/activity_uploading_card_0". Any other tag for that id throws rather than
          // building the wrong binding class.
          if ("layout/activity_uploading_card_0".equals(tag)) {
            return new ActivityUploadingCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_uploading_card is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_uploading_card_camera_0".equals(tag)) {
            return new ActivityUploadingCardCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_uploading_card_camera is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/dialog_uploading_card_item_0".equals(tag)) {
            return new DialogUploadingCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_uploading_card_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // No layout here is handled as multi-root. After the empty-array check and the same tag check
    // on the first view, every path returns null.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdSparse.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null or unknown tags map to 0, the same not-found value that layoutIdSparse uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0, the only key in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of the tag checks in getDataBinder: each tag string accepted there maps back to its
   * layout resource id.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_uploading_card_0", R.layout.activity_uploading_card);
      sKeys.put("layout/activity_uploading_card_camera_0", R.layout.activity_uploading_card_camera);
      sKeys.put("layout/dialog_uploading_card_item_0", R.layout.dialog_uploading_card_item);
    }
  }
}
