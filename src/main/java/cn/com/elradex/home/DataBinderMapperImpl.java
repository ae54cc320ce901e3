/*
 * Resolves data-binding classes for the twelve layouts of this module. The static layoutIds table
 * turns an R.layout id into a local index from 1 to 12. getDataBinder switches on that index,
 * checks that the root view's tag names the same layout, and builds the matching binding class.
 * InnerLayoutIdLookup runs the other way, from that tag string to the R.layout id, for
 * getLayoutId. Layouts not listed here give null or 0. Adding a layout means updating the
 * constant, layoutIds, the switch and InnerLayoutIdLookup together.
 */
package cn.com.elradex.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.home.databinding.HomeCardAvatarLabelBindingImpl;
import cn.com.elradex.home.databinding.HomeCardBaseInfoItemLayoutBindingImpl;
import cn.com.elradex.home.databinding.HomeCardFragmentBindingImpl;
import cn.com.elradex.home.databinding.HomeCardFragmentMaleMatchedBindingImpl;
import cn.com.elradex.home.databinding.HomeCardFragmentMatchedBindingImpl;
import cn.com.elradex.home.databinding.HomeCardInfoCertificationItemLayoutBindingImpl;
import cn.com.elradex.home.databinding.HomeCardInfoLabelItemLayoutBindingImpl;
import cn.com.elradex.home.databinding.HomeCardInfoPhotosListItemLayoutBindingImpl;
import cn.com.elradex.home.databinding.HomeCardMatchedChatBindingImpl;
import cn.com.elradex.home.databinding.HomeCardViewInfoBindingImpl;
import cn.com.elradex.home.databinding.HomeTestCardInfoLableItemLayoutBindingImpl;
import cn.com.elradex.home.databinding.HomeUserInfoIncompleteDialogLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 is kept
   * to mean the layout is not handled here.
   */
  private static final int LAYOUT_HOMECARDAVATARLABEL = 1;

  private static final int LAYOUT_HOMECARDBASEINFOITEMLAYOUT = 2;

  private static final int LAYOUT_HOMECARDFRAGMENT = 3;

  private static final int LAYOUT_HOMECARDFRAGMENTMALEMATCHED = 4;

  private static final int LAYOUT_HOMECARDFRAGMENTMATCHED = 5;

  private static final int LAYOUT_HOMECARDINFOCERTIFICATIONITEMLAYOUT = 6;

  private static final int LAYOUT_HOMECARDINFOLABELITEMLAYOUT = 7;

  private static final int LAYOUT_HOMECARDINFOPHOTOSLISTITEMLAYOUT = 8;

  private static final int LAYOUT_HOMECARDMATCHEDCHAT = 9;

  private static final int LAYOUT_HOMECARDVIEWINFO = 10;

  private static final int LAYOUT_HOMETESTCARDINFOLABLEITEMLAYOUT = 11;

  private static final int LAYOUT_HOMEUSERINFOINCOMPLETEDIALOGLAYOUT = 12;

  /**
   * Keyed by R.layout id and valued by the local index, with twelve entries, one for each constant
   * above.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(12);

  static {
    // Each put links one layout resource to its constant. Without its line here, getDataBinder
    // would return null for that layout even though its case exists.
    layoutIds.put(R.layout.home_card_avatar_label, LAYOUT_HOMECARDAVATARLABEL);
    layoutIds.put(R.layout.home_card_base_info_item_layout, LAYOUT_HOMECARDBASEINFOITEMLAYOUT);
    layoutIds.put(R.layout.home_card_fragment, LAYOUT_HOMECARDFRAGMENT);
    layoutIds.put(R.layout.home_card_fragment_male_matched, LAYOUT_HOMECARDFRAGMENTMALEMATCHED);
    layoutIds.put(R.layout.home_card_fragment_matched, LAYOUT_HOMECARDFRAGMENTMATCHED);
    layoutIds.put(R.layout.home_card_info_certification_item_layout, LAYOUT_HOMECARDINFOCERTIFICATIONITEMLAYOUT);
    layoutIds.put(R.layout.home_card_info_label_item_layout, LAYOUT_HOMECARDINFOLABELITEMLAYOUT);
    layoutIds.put(R.layout.home_card_info_photos_list_item_layout, LAYOUT_HOMECARDINFOPHOTOSLISTITEMLAYOUT);
    layoutIds.put(R.layout.home_card_matched_chat, LAYOUT_HOMECARDMATCHEDCHAT);
    layoutIds.put(R.layout.home_card_view_info, LAYOUT_HOMECARDVIEWINFO);
    layoutIds.put(R.layout.home_test_card_info_lable_item_layout, LAYOUT_HOMETESTCARDINFOLABLEITEMLAYOUT);
    layoutIds.put(R.layout.home_user_info_incomplete_dialog_layout, LAYOUT_HOMEUSERINFOINCOMPLETEDIALOGLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.home_card_fragment gives 3, so the LAYOUT_HOMECARDFRAGMENT case runs. A
    // layout from another module gives 0 and falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root view carries no tag fails here, before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so no case falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_HOMECARDAVATARLABEL: {
          // The tag must equal this exact string. A view whose tag names another layout but is
          // passed with this id throws below instead of getting a mismatched binding. Example: tag
          // "layout/home_card_view_info_0" passed with R.layout.home_card_avatar_label lands in
          // this case and throws IllegalArgumentException.
          if ("layout/home_card_avatar_label_0".equals(tag)) {
            return new HomeCardAvatarLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_card_avatar_label is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMECARDBASEINFOITEMLAYOUT: {
          if ("layout/home_card_base_info_item_layout_0".equals(tag)) {
            return new HomeCardBaseInfoItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_card_base_info_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMECARDFRAGMENT: {
          if ("layout/home_card_fragment_0".equals(tag)) {
            return new HomeCardFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_card_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMECARDFRAGMENTMALEMATCHED: {
          if ("layout/home_card_fragment_male_matched_0".equals(tag)) {
            return new HomeCardFragmentMaleMatchedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_card_fragment_male_matched is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMECARDFRAGMENTMATCHED: {
          if ("layout/home_card_fragment_matched_0".equals(tag)) {
            return new HomeCardFragmentMatchedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_card_fragment_matched is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMECARDINFOCERTIFICATIONITEMLAYOUT: {
          if ("layout/home_card_info_certification_item_layout_0".equals(tag)) {
            return new HomeCardInfoCertificationItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_card_info_certification_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMECARDINFOLABELITEMLAYOUT: {
          if ("layout/home_card_info_label_item_layout_0".equals(tag)) {
            return new HomeCardInfoLabelItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_card_info_label_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMECARDINFOPHOTOSLISTITEMLAYOUT: {
          if ("layout/home_card_info_photos_list_item_layout_0".equals(tag)) {
            return new HomeCardInfoPhotosListItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_card_info_photos_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMECARDMATCHEDCHAT: {
          if ("layout/home_card_matched_chat_0".equals(tag)) {
            return new HomeCardMatchedChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_card_matched_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMECARDVIEWINFO: {
          if ("layout/home_card_view_info_0".equals(tag)) {
            return new HomeCardViewInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_card_view_info is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMETESTCARDINFOLABLEITEMLAYOUT: {
          if ("layout/home_test_card_info_lable_item_layout_0".equals(tag)) {
            return new HomeTestCardInfoLableItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_test_card_info_lable_item_layout is invalid. Received: " + tag);
        }
        // This is the last of the twelve cases; a new layout needs its own case in the same shape.
        case  LAYOUT_HOMEUSERINFOINCOMPLETEDIALOGLAYOUT: {
          if ("layout/home_user_info_incomplete_dialog_layout_0".equals(tag)) {
            return new HomeUserInfoIncompleteDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_user_info_incomplete_dialog_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from layoutIds, since every listed index has a
    // case that returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and this overload has no cases, so a known layout
      // with a tag still returns null.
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
    // Example: "layout/home_card_fragment_0" gives R.layout.home_card_fragment. Any tag not
    // stored, such as one from another module, gives null from the map and 0 here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is stored, as "_all"; any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 10 matches the ten mappers added, and each call builds new instances, so no
    // list is shared between callers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.com.elradex.home.common.DataBinderMapperImpl());
    result.add(new cn.com.elradex.home.swipecard.DataBinderMapperImpl());
    result.add(new cn.com.elradex.member.DataBinderMapperImpl());
    result.add(new cn.com.elradex.msg.common.DataBinderMapperImpl());
    result.add(new com.daltavia.business.gift.common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.pay.common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
    result.add(new com.daltavia.sdk.analysis.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds one entry, id 0 named "_all", the only id convertBrIdToString can name.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * The keys are exactly the tag strings getDataBinder accepts, so a tag that passes there
     * resolves here to the same R.layout id.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/home_card_avatar_label_0", R.layout.home_card_avatar_label);
      sKeys.put("layout/home_card_base_info_item_layout_0", R.layout.home_card_base_info_item_layout);
      sKeys.put("layout/home_card_fragment_0", R.layout.home_card_fragment);
      sKeys.put("layout/home_card_fragment_male_matched_0", R.layout.home_card_fragment_male_matched);
      sKeys.put("layout/home_card_fragment_matched_0", R.layout.home_card_fragment_matched);
      sKeys.put("layout/home_card_info_certification_item_layout_0", R.layout.home_card_info_certification_item_layout);
      sKeys.put("layout/home_card_info_label_item_layout_0", R.layout.home_card_info_label_item_layout);
      sKeys.put("layout/home_card_info_photos_list_item_layout_0", R.layout.home_card_info_photos_list_item_layout);
      sKeys.put("layout/home_card_matched_chat_0", R.layout.home_card_matched_chat);
      sKeys.put("layout/home_card_view_info_0", R.layout.home_card_view_info);
      sKeys.put("layout/home_test_card_info_lable_item_layout_0", R.layout.home_test_card_info_lable_item_layout);
      sKeys.put("layout/home_user_info_incomplete_dialog_layout_0", R.layout.home_user_info_incomplete_dialog_layout);
    }
  }
}
