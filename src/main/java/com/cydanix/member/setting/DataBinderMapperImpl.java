/*
 * Routes data-binding requests for this module's layouts to their generated binding classes, and
 * lists the mappers of the modules it depends on. A layout resource id is first turned into a
 * small local code through idCodes. The root view's tag, a string of the form "layout/<name>_0",
 * must then match that layout before a binding is built. getLayoutId goes the other way, from tag
 * string to resource id, through InnerLayoutIdLookup. Both tables list the same seven layouts, so
 * a new layout must go into both and into the switch in getDataBinder.
 */
package com.cydanix.member.setting;

import com.cydanix.member.setting.R;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydanix.member.setting.databinding.FragmentBlackListBindingImpl;
import com.cydanix.member.setting.databinding.FragmentMemberSettingBindingImpl;
import com.cydanix.member.setting.databinding.FragmentTouristMemberSettingBindingImpl;
import com.cydanix.member.setting.databinding.FragmentTouristMemberSettingPrivacyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each of the seven layout resource ids to a local code from 1 to 7 for the switch in
   * getDataBinder. Code 0 is left unused because SparseIntArray.get returns 0 for a key it does
   * not hold, which is how an unknown layout is detected.
   */
  public static final SparseIntArray idCodes;

  static {
    idCodes  = new SparseIntArray(7);
    idCodes.put(R.layout.fragment_black_list, 1);
    idCodes.put(R.layout.fragment_member_setting, 2);
    idCodes.put(R.layout.fragment_member_setting_notification, 3);
    idCodes.put(R.layout.fragment_member_setting_privacy, 4);
    idCodes.put(R.layout.fragment_system_permission_setting, 5);
    idCodes.put(R.layout.fragment_tourist_member_setting, 6);
    idCodes.put(R.layout.fragment_tourist_member_setting_privacy, 7);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list of 23 mapper instances on every call: the androidx base adapters mapper
    // plus one per dependency module. The initial capacity equals that count, so adding a
    // dependency only makes the list grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(23);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cydanix.core.common.data.DataBinderMapperImpl());
    result.add(new com.cydanix.feature.common.bean.DataBinderMapperImpl());
    result.add(new com.cydanix.feature.config.config_api.DataBinderMapperImpl());
    result.add(new com.cydanix.feature.member.delete.DataBinderMapperImpl());
    result.add(new com.cydanix.member.common.DataBinderMapperImpl());
    result.add(new com.cydanix.utils.DataBinderMapperImpl());
    result.add(new com.daltavia.base.common.DataBinderMapperImpl());
    result.add(new com.daltavia.base.log.DataBinderMapperImpl());
    result.add(new com.daltavia.base.media.imageloader.DataBinderMapperImpl());
    result.add(new com.daltavia.base.network.DataBinderMapperImpl());
    result.add(new com.daltavia.base.storage.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.bean.DataBinderMapperImpl());
    result.add(new com.daltavia.core.member.DataBinderMapperImpl());
    result.add(new com.daltavia.core.navigation.DataBinderMapperImpl());
    result.add(new com.daltavia.core.share.DataBinderMapperImpl());
    result.add(new com.daltavia.core.share.common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.share.qq.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
    result.add(new com.daltavia.feature.update.DataBinderMapperImpl());
    result.add(new com.daltavia.mvvm.DataBinderMapperImpl());
    result.add(new com.daltavia.sdk.analysis.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id that is not in idCodes yields 0, skips the whole block and reaches the
    // final return null, which leaves that layout to whichever mapper owns it.
    int localizedLayoutId = idCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this module knows. A known layout whose root has no tag
      // fails at once instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // equals is called on the literal, so a tag that is not a String simply fails the match
          // and reaches the IllegalArgumentException below, whose message includes the tag
          // received.
          if ("layout/fragment_black_list_0".equals(tag)) {
            return new FragmentBlackListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_black_list is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_member_setting_0".equals(tag)) {
            return new FragmentMemberSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member_setting is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_member_setting_notification_0".equals(tag)) {
            // This layout is bound by a view binding (its fragment inflates it directly), so
            // no data binding stands for it.
            return null;
          }
          throw new IllegalArgumentException("The tag for fragment_member_setting_notification is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_member_setting_privacy_0".equals(tag)) {
            // This layout is bound by a view binding (its fragment inflates it directly), so
            // no data binding stands for it.
            return null;
          }
          throw new IllegalArgumentException("The tag for fragment_member_setting_privacy is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_system_permission_setting_0".equals(tag)) {
            // This layout is bound by a view binding (its fragment inflates it directly), so
            // no data binding stands for it.
            return null;
          }
          throw new IllegalArgumentException("The tag for fragment_system_permission_setting is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_tourist_member_setting_0".equals(tag)) {
            return new FragmentTouristMemberSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tourist_member_setting is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_tourist_member_setting_privacy_0".equals(tag)) {
            return new FragmentTouristMemberSettingPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tourist_member_setting_privacy is invalid. Received: " + tag);
        }
      }
    }
    // Reached for every layout id that idCodes does not hold, because each of its codes 1 to 7 has
    // a case that either returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, or one not in InnerLayoutIdLookup, gives 0 rather than throwing. The Integer
    // from the map is unboxed only after its null check, so an unknown tag cannot cause a
    // NullPointerException.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = idCodes.get(layoutId);
    // For a known layout only the first view's tag is checked, and a missing tag throws. No layout
    // gets a binding in this overload, so every call that does not throw returns null.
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
    // Only id 0, mapped to "_all", is registered. SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Tag-to-layout table behind getLayoutId. Its keys are the exact strings that getDataBinder
   * compares tags against.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);
    static {
      sKeys.put("layout/fragment_black_list_0", R.layout.fragment_black_list);
      sKeys.put("layout/fragment_member_setting_0", R.layout.fragment_member_setting);
      sKeys.put("layout/fragment_member_setting_notification_0", R.layout.fragment_member_setting_notification);
      sKeys.put("layout/fragment_member_setting_privacy_0", R.layout.fragment_member_setting_privacy);
      sKeys.put("layout/fragment_system_permission_setting_0", R.layout.fragment_system_permission_setting);
      sKeys.put("layout/fragment_tourist_member_setting_0", R.layout.fragment_tourist_member_setting);
      sKeys.put("layout/fragment_tourist_member_setting_privacy_0", R.layout.fragment_tourist_member_setting_privacy);
    }
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);
    static {
      sKeys.put(0, "_all");
    }
  }
}
