/*
 * Picks the concrete binding class for each of this module's 17 layouts and maps between layout
 * tags, layout ids and binding-variable names. getDataBinder turns an Android layout id into a
 * local number 1 to 17 through layoutIds, then checks that the root view's tag is the exact string
 * for that layout before building the matching BindingImpl. getLayoutId works the other way, from
 * a tag string to a layout id, through EditInfoLayoutLookup. collectDependencies lists the mappers
 * of the modules this one uses, including the common mapper, and the constants, tables and switch
 * must all name the same layouts.
 */
package cn.com.elradex.mine.editInfo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.mine.editInfo.databinding.FragmentMineEditInfoBindingImpl;
import cn.com.elradex.mine.editInfo.databinding.FragmentMineInterestDetailBindingImpl;
import cn.com.elradex.mine.editInfo.databinding.FragmentMineInterestSelectBindingImpl;
import cn.com.elradex.mine.editInfo.databinding.FragmentMineLoveTestDeclarationBindingImpl;
import cn.com.elradex.mine.editInfo.databinding.FragmentMineSingleWheelSelectLayoutBindingImpl;
import cn.com.elradex.mine.editInfo.databinding.FragmentMineWheelSelectBindingImpl;
import cn.com.elradex.mine.editInfo.databinding.InterestItemListViewBindingImpl;
import cn.com.elradex.mine.editInfo.databinding.InterestItemSelectedViewBindingImpl;
import cn.com.elradex.mine.editInfo.databinding.InterestItemTypeViewBindingImpl;
import cn.com.elradex.mine.editInfo.databinding.MineBaseInfoItemLayoutBindingImpl;
import cn.com.elradex.mine.editInfo.databinding.MineCertificationItemLayoutBindingImpl;
import cn.com.elradex.mine.editInfo.databinding.MineCharacterInfoItemLayoutBindingImpl;
import cn.com.elradex.mine.editInfo.databinding.MineCharacterLabelItemLayoutBindingImpl;
import cn.com.elradex.mine.editInfo.databinding.MineEditInfoInterestItemLayoutBindingImpl;
import cn.com.elradex.mine.editInfo.databinding.MineFragmentSelectSchoolLayoutBindingImpl;
import cn.com.elradex.mine.editInfo.databinding.MineSchoolListItemLayoutBindingImpl;
import cn.com.elradex.mine.editInfo.databinding.PhotoNotUploadItemLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by R.layout id and valued by one of the LAYOUT_ constants below; the capacity of 17
   * matches the 17 puts in the static block.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(17);

  /**
   * Numbering starts at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as not this mapper's layout. Adding a layout means a new constant here,
   * a layoutIds entry, a switch case and an EditInfoLayoutLookup entry.
   */
  private static final int LAYOUT_FRAGMENTMINEEDITINFO = 1;

  private static final int LAYOUT_FRAGMENTMINEINTERESTDETAIL = 2;

  private static final int LAYOUT_FRAGMENTMINEINTERESTSELECT = 3;

  private static final int LAYOUT_FRAGMENTMINELOVETESTDECLARATION = 4;

  private static final int LAYOUT_FRAGMENTMINESINGLEWHEELSELECTLAYOUT = 5;

  private static final int LAYOUT_FRAGMENTMINEWHEELSELECT = 6;

  private static final int LAYOUT_INTERESTITEMLISTVIEW = 7;

  private static final int LAYOUT_INTERESTITEMSELECTEDVIEW = 8;

  private static final int LAYOUT_INTERESTITEMTYPEVIEW = 9;

  private static final int LAYOUT_MINEBASEINFOITEMLAYOUT = 10;

  private static final int LAYOUT_MINECERTIFICATIONITEMLAYOUT = 11;

  private static final int LAYOUT_MINECHARACTERINFOITEMLAYOUT = 12;

  private static final int LAYOUT_MINECHARACTERLABELITEMLAYOUT = 13;

  private static final int LAYOUT_MINEEDITINFOINTERESTITEMLAYOUT = 14;

  private static final int LAYOUT_MINEFRAGMENTSELECTSCHOOLLAYOUT = 15;

  private static final int LAYOUT_MINESCHOOLLISTITEMLAYOUT = 16;

  /**
   * Highest local number; the values 1 to 17 are distinct, so each switch case is reached by
   * exactly one layout.
   */
  private static final int LAYOUT_PHOTONOTUPLOADITEMLAYOUT = 17;

  static {
    // Runs once when the class loads, so the map is full before any getDataBinder call reads it.
    layoutIds.put(cn.com.elradex.mine.editInfo.R.layout.fragment_mine_edit_info, LAYOUT_FRAGMENTMINEEDITINFO);
    layoutIds.put(cn.com.elradex.mine.editInfo.R.layout.fragment_mine_interest_detail, LAYOUT_FRAGMENTMINEINTERESTDETAIL);
    layoutIds.put(cn.com.elradex.mine.editInfo.R.layout.fragment_mine_interest_select, LAYOUT_FRAGMENTMINEINTERESTSELECT);
    layoutIds.put(cn.com.elradex.mine.editInfo.R.layout.fragment_mine_love_test_declaration, LAYOUT_FRAGMENTMINELOVETESTDECLARATION);
    layoutIds.put(cn.com.elradex.mine.editInfo.R.layout.fragment_mine_single_wheel_select_layout, LAYOUT_FRAGMENTMINESINGLEWHEELSELECTLAYOUT);
    layoutIds.put(cn.com.elradex.mine.editInfo.R.layout.fragment_mine_wheel_select, LAYOUT_FRAGMENTMINEWHEELSELECT);
    layoutIds.put(cn.com.elradex.mine.editInfo.R.layout.interest_item_list_view, LAYOUT_INTERESTITEMLISTVIEW);
    layoutIds.put(cn.com.elradex.mine.editInfo.R.layout.interest_item_selected_view, LAYOUT_INTERESTITEMSELECTEDVIEW);
    layoutIds.put(cn.com.elradex.mine.editInfo.R.layout.interest_item_type_view, LAYOUT_INTERESTITEMTYPEVIEW);
    layoutIds.put(cn.com.elradex.mine.editInfo.R.layout.mine_base_info_item_layout, LAYOUT_MINEBASEINFOITEMLAYOUT);
    layoutIds.put(cn.com.elradex.mine.editInfo.R.layout.mine_certification_item_layout, LAYOUT_MINECERTIFICATIONITEMLAYOUT);
    layoutIds.put(cn.com.elradex.mine.editInfo.R.layout.mine_character_info_item_layout, LAYOUT_MINECHARACTERINFOITEMLAYOUT);
    layoutIds.put(cn.com.elradex.mine.editInfo.R.layout.mine_character_label_item_layout, LAYOUT_MINECHARACTERLABELITEMLAYOUT);
    layoutIds.put(cn.com.elradex.mine.editInfo.R.layout.mine_edit_info_interest_item_layout, LAYOUT_MINEEDITINFOINTERESTITEMLAYOUT);
    layoutIds.put(cn.com.elradex.mine.editInfo.R.layout.mine_fragment_select_school_layout, LAYOUT_MINEFRAGMENTSELECTSCHOOLLAYOUT);
    layoutIds.put(cn.com.elradex.mine.editInfo.R.layout.mine_school_list_item_layout, LAYOUT_MINESCHOOLLISTITEMLAYOUT);
    layoutIds.put(cn.com.elradex.mine.editInfo.R.layout.photo_not_upload_item_layout, LAYOUT_PHOTONOTUPLOADITEMLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.photo_not_upload_item_layout gives 17, which selects the
    // LAYOUT_PHOTONOTUPLOADITEMLAYOUT case; a layout not put into layoutIds gives 0, and the
    // method returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts listed in layoutIds, so an untagged view of any other
      // layout reaches the null return instead of this exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts one exact tag string and otherwise throws IllegalArgumentException
      // quoting the received tag, so a known layout id with a wrong tag never falls through to
      // null.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTMINEEDITINFO: {
          // Comparing from the literal side lets a tag that is not a String simply fail the match
          // and reach the IllegalArgumentException below.
          if ("layout/fragment_mine_edit_info_0".equals(tag)) {
            return new FragmentMineEditInfoBindingImpl(bindingComponent, view);
          }
          // The message carries the layout name and the received tag; for example, a tag of "x"
          // gives "The tag for fragment_mine_edit_info is invalid. Received: x".
          throw new IllegalArgumentException("The tag for fragment_mine_edit_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINEINTERESTDETAIL: {
          if ("layout/fragment_mine_interest_detail_0".equals(tag)) {
            return new FragmentMineInterestDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_interest_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINEINTERESTSELECT: {
          if ("layout/fragment_mine_interest_select_0".equals(tag)) {
            return new FragmentMineInterestSelectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_interest_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINELOVETESTDECLARATION: {
          if ("layout/fragment_mine_love_test_declaration_0".equals(tag)) {
            return new FragmentMineLoveTestDeclarationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_love_test_declaration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINESINGLEWHEELSELECTLAYOUT: {
          if ("layout/fragment_mine_single_wheel_select_layout_0".equals(tag)) {
            return new FragmentMineSingleWheelSelectLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_single_wheel_select_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINEWHEELSELECT: {
          if ("layout/fragment_mine_wheel_select_0".equals(tag)) {
            return new FragmentMineWheelSelectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_wheel_select is invalid. Received: " + tag);
        }
        case  LAYOUT_INTERESTITEMLISTVIEW: {
          if ("layout/interest_item_list_view_0".equals(tag)) {
            return new InterestItemListViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for interest_item_list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_INTERESTITEMSELECTEDVIEW: {
          if ("layout/interest_item_selected_view_0".equals(tag)) {
            return new InterestItemSelectedViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for interest_item_selected_view is invalid. Received: " + tag);
        }
        case  LAYOUT_INTERESTITEMTYPEVIEW: {
          if ("layout/interest_item_type_view_0".equals(tag)) {
            return new InterestItemTypeViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for interest_item_type_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEBASEINFOITEMLAYOUT: {
          if ("layout/mine_base_info_item_layout_0".equals(tag)) {
            return new MineBaseInfoItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_base_info_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINECERTIFICATIONITEMLAYOUT: {
          if ("layout/mine_certification_item_layout_0".equals(tag)) {
            return new MineCertificationItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_certification_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINECHARACTERINFOITEMLAYOUT: {
          if ("layout/mine_character_info_item_layout_0".equals(tag)) {
            return new MineCharacterInfoItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_character_info_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINECHARACTERLABELITEMLAYOUT: {
          if ("layout/mine_character_label_item_layout_0".equals(tag)) {
            return new MineCharacterLabelItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_character_label_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEEDITINFOINTERESTITEMLAYOUT: {
          if ("layout/mine_edit_info_interest_item_layout_0".equals(tag)) {
            return new MineEditInfoInterestItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_edit_info_interest_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENTSELECTSCHOOLLAYOUT: {
          if ("layout/mine_fragment_select_school_layout_0".equals(tag)) {
            return new MineFragmentSelectSchoolLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_select_school_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINESCHOOLLISTITEMLAYOUT: {
          if ("layout/mine_school_list_item_layout_0".equals(tag)) {
            return new MineSchoolListItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_school_list_item_layout is invalid. Received: " + tag);
        }
        // Every value put into layoutIds by the static block has a case in this switch, so for
        // those values the switch always returns or throws.
        case  LAYOUT_PHOTONOTUPLOADITEMLAYOUT: {
          if ("layout/photo_not_upload_item_layout_0".equals(tag)) {
            return new PhotoNotUploadItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for photo_not_upload_item_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutIds has no entry for layoutId, that is, when the layout is not one of
    // this mapper's 17.
    return null;
  }

  /**
   * Overload for a layout whose root is several views; the tag is read from views[0] only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty input returns null before views[0] is read, so there is no index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same local-number lookup as the single-view overload; a result of 0 skips the tag check.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // For every layoutId, listed or not, this overload ends in null once the tag check passes;
    // none of the 17 layouts is built from a views array.
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id. For example,
   * "layout/mine_school_list_item_layout_0" gives R.layout.mine_school_list_item_layout, which
   * layoutIds then maps to 16. A null or unknown tag returns 0 rather than throwing.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = EditInfoLayoutLookup.layoutIdsByTag.get(tag);
    // A missing key gives a null Integer, which becomes 0 here instead of failing when it is
    // unboxed to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, as "_all"; any other id returns null from SparseArray.get.
    String tmpVal = EditInfoBrIdLookup.brIdNames.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, and the capacity of 6 matches the six mappers added. The
   * common mapper is one of them, and its own list repeats some of these, such as baseAdapters and
   * member.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.com.elradex.feature.mine.avatar.DataBinderMapperImpl());
    result.add(new cn.com.elradex.member.DataBinderMapperImpl());
    result.add(new cn.com.elradex.mine.common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Tag-to-layout-id table read by getLayoutId; each key must equal the literal that the matching
   * switch case checks in getDataBinder, or a tag resolved here is rejected there.
   */
  public static class EditInfoLayoutLookup {
    public static final HashMap<String, Integer> layoutIdsByTag;
    static {
      layoutIdsByTag = new HashMap<String, Integer>(17);
      // Filled in a static initializer, so the table is complete before the first getLayoutId call
      // reads it.
      EditInfoLayoutLookup.layoutIdsByTag.put("layout/fragment_mine_edit_info_0", cn.com.elradex.mine.editInfo.R.layout.fragment_mine_edit_info);
      EditInfoLayoutLookup.layoutIdsByTag.put("layout/fragment_mine_interest_detail_0", cn.com.elradex.mine.editInfo.R.layout.fragment_mine_interest_detail);
      EditInfoLayoutLookup.layoutIdsByTag.put("layout/fragment_mine_interest_select_0", cn.com.elradex.mine.editInfo.R.layout.fragment_mine_interest_select);
      EditInfoLayoutLookup.layoutIdsByTag.put("layout/fragment_mine_love_test_declaration_0", cn.com.elradex.mine.editInfo.R.layout.fragment_mine_love_test_declaration);
      EditInfoLayoutLookup.layoutIdsByTag.put("layout/fragment_mine_single_wheel_select_layout_0", cn.com.elradex.mine.editInfo.R.layout.fragment_mine_single_wheel_select_layout);
      EditInfoLayoutLookup.layoutIdsByTag.put("layout/fragment_mine_wheel_select_0", cn.com.elradex.mine.editInfo.R.layout.fragment_mine_wheel_select);
      EditInfoLayoutLookup.layoutIdsByTag.put("layout/interest_item_list_view_0", cn.com.elradex.mine.editInfo.R.layout.interest_item_list_view);
      EditInfoLayoutLookup.layoutIdsByTag.put("layout/interest_item_selected_view_0", cn.com.elradex.mine.editInfo.R.layout.interest_item_selected_view);
      EditInfoLayoutLookup.layoutIdsByTag.put("layout/interest_item_type_view_0", cn.com.elradex.mine.editInfo.R.layout.interest_item_type_view);
      EditInfoLayoutLookup.layoutIdsByTag.put("layout/mine_base_info_item_layout_0", cn.com.elradex.mine.editInfo.R.layout.mine_base_info_item_layout);
      EditInfoLayoutLookup.layoutIdsByTag.put("layout/mine_certification_item_layout_0", cn.com.elradex.mine.editInfo.R.layout.mine_certification_item_layout);
      EditInfoLayoutLookup.layoutIdsByTag.put("layout/mine_character_info_item_layout_0", cn.com.elradex.mine.editInfo.R.layout.mine_character_info_item_layout);
      EditInfoLayoutLookup.layoutIdsByTag.put("layout/mine_character_label_item_layout_0", cn.com.elradex.mine.editInfo.R.layout.mine_character_label_item_layout);
      EditInfoLayoutLookup.layoutIdsByTag.put("layout/mine_edit_info_interest_item_layout_0", cn.com.elradex.mine.editInfo.R.layout.mine_edit_info_interest_item_layout);
      EditInfoLayoutLookup.layoutIdsByTag.put("layout/mine_fragment_select_school_layout_0", cn.com.elradex.mine.editInfo.R.layout.mine_fragment_select_school_layout);
      EditInfoLayoutLookup.layoutIdsByTag.put("layout/mine_school_list_item_layout_0", cn.com.elradex.mine.editInfo.R.layout.mine_school_list_item_layout);
      // 17 entries, one for each LAYOUT_ constant, matching the capacity given above.
      EditInfoLayoutLookup.layoutIdsByTag.put("layout/photo_not_upload_item_layout_0", cn.com.elradex.mine.editInfo.R.layout.photo_not_upload_item_layout);
    }
  }

  /**
   * Binding-variable names by id for convertBrIdToString; the only entry is "_all" at id 0.
   */
  public static class EditInfoBrIdLookup {
    public static final SparseArray<String> brIdNames;
    static {
      brIdNames = new SparseArray<String>(1);
      EditInfoBrIdLookup.brIdNames.put(0, "_all");
    }
  }
}
