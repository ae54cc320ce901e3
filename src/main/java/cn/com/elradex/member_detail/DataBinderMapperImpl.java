/*
 * Turns a layout resource id and an inflated view into the matching binding class for the six
 * data-binding layouts of this module. getDataBinder first maps the resource id through LAYOUT_IDS
 * to a local constant from 1 to 6. It then requires the view's tag to equal that layout's
 * "layout/<name>_0" string before constructing the matching BindingImpl. getLayoutId runs the
 * other way, from such a tag back to the resource id, through TAGS.
 */
package cn.com.elradex.member_detail;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import cn.com.elradex.member_detail.R;

/**
 * This module's map from its data-binding layouts to their binding classes (6 layouts).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for unknown keys, and 0 is read
   * as "not a layout of this module".
   */
  private static final int LAYOUT_DETAILBASEINFOITEMLAYOUT = 1;
  private static final int LAYOUT_DETAILFRAGMENT = 2;
  private static final int LAYOUT_DETAILINFOCERTIFICATIONITEMLAYOUT = 3;
  private static final int LAYOUT_DETAILINFOPHOTOSLISTITEMLAYOUT = 4;
  private static final int LAYOUT_DETAILITEMINFOINTERESTS = 5;
  private static final int LAYOUT_DETAILVIEWINFO = 6;

  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(6);

  private static final HashMap<String, Integer> TAGS = new HashMap<String, Integer>(6);

  static {
    // LAYOUT_IDS and TAGS are filled together and must stay in step with the switch. A new layout
    // needs a constant, one entry in each map and a case; otherwise it is either never found or
    // found with no binding built.
    LAYOUT_IDS.put(R.layout.detail_base_info_item_layout, LAYOUT_DETAILBASEINFOITEMLAYOUT);
    LAYOUT_IDS.put(R.layout.detail_fragment, LAYOUT_DETAILFRAGMENT);
    LAYOUT_IDS.put(R.layout.detail_info_certification_item_layout, LAYOUT_DETAILINFOCERTIFICATIONITEMLAYOUT);
    LAYOUT_IDS.put(R.layout.detail_info_photos_list_item_layout, LAYOUT_DETAILINFOPHOTOSLISTITEMLAYOUT);
    LAYOUT_IDS.put(R.layout.detail_item_info_interests, LAYOUT_DETAILITEMINFOINTERESTS);
    LAYOUT_IDS.put(R.layout.detail_view_info, LAYOUT_DETAILVIEWINFO);
    TAGS.put("layout/detail_base_info_item_layout_0", R.layout.detail_base_info_item_layout);
    TAGS.put("layout/detail_fragment_0", R.layout.detail_fragment);
    TAGS.put("layout/detail_info_certification_item_layout_0", R.layout.detail_info_certification_item_layout);
    TAGS.put("layout/detail_info_photos_list_item_layout_0", R.layout.detail_info_photos_list_item_layout);
    TAGS.put("layout/detail_item_info_interests_0", R.layout.detail_item_info_interests);
    TAGS.put("layout/detail_view_info_0", R.layout.detail_view_info);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if (localizedLayoutId > 0) {
      // A view with no tag cannot be matched to its layout, so it is refused with an exception
      // rather than a null result.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
      case LAYOUT_DETAILBASEINFOITEMLAYOUT:
        if ("layout/detail_base_info_item_layout_0".equals(tag)) {
          return new cn.com.elradex.member_detail.databinding.DetailBaseInfoItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_base_info_item_layout is invalid. Received: " + tag);
      // For R.layout.detail_fragment, the map gives 2, and this case expects the tag
      // "layout/detail_fragment_0" and builds DetailFragmentBindingImpl. A view tagged
      // "layout/detail_view_info_0" reaching this case throws IllegalArgumentException quoting the
      // received tag.
      case LAYOUT_DETAILFRAGMENT:
        if ("layout/detail_fragment_0".equals(tag)) {
          return new cn.com.elradex.member_detail.databinding.DetailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_fragment is invalid. Received: " + tag);
      case LAYOUT_DETAILINFOCERTIFICATIONITEMLAYOUT:
        if ("layout/detail_info_certification_item_layout_0".equals(tag)) {
          return new cn.com.elradex.member_detail.databinding.DetailInfoCertificationItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_info_certification_item_layout is invalid. Received: " + tag);
      case LAYOUT_DETAILINFOPHOTOSLISTITEMLAYOUT:
        if ("layout/detail_info_photos_list_item_layout_0".equals(tag)) {
          return new cn.com.elradex.member_detail.databinding.DetailInfoPhotosListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_info_photos_list_item_layout is invalid. Received: " + tag);
      case LAYOUT_DETAILITEMINFOINTERESTS:
        if ("layout/detail_item_info_interests_0".equals(tag)) {
          return new cn.com.elradex.member_detail.databinding.DetailItemInfoInterestsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_item_info_interests is invalid. Received: " + tag);
      case LAYOUT_DETAILVIEWINFO:
        if ("layout/detail_view_info_0".equals(tag)) {
          return new cn.com.elradex.member_detail.databinding.DetailViewInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_view_info is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For any layoutId this overload returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same value used for a layout this mapper does not
    // know.
    if (tag == null) {
      return 0;
    }
    Integer id = TAGS.get(tag);
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
