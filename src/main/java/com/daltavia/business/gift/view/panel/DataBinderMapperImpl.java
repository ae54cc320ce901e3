/*
 * Maps Android layout resource ids and root-view tags to binding classes for four gift item
 * layouts, and lists the mappers of other modules. A layout id is first turned into a small
 * internal number through INTERNAL_LAYOUT_ID_LOOKUP, and that number picks a switch branch. The
 * root view's tag must then equal that layout's tag string, or an exception is thrown.
 * InnerLayoutIdLookup holds the reverse path from tag string to layout id, and InnerBrLookup maps
 * variable ids to names. All tables are filled in static initializers and only read afterward.
 */
package com.daltavia.business.gift.view.panel;


import com.daltavia.business.moment.R;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltavia.business.gift.view.panel.databinding.GiftItemViewBindingImpl;
import com.daltavia.business.gift.view.panel.databinding.GiftItemViewCpBlindBindingImpl;
import com.daltavia.business.gift.view.panel.databinding.GiftItemViewPiecePacketBindingImpl;
import com.daltavia.business.gift.view.panel.databinding.GiftItemViewRuckBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has
   * to mean "not one of these layouts".
   */
  private static final int LAYOUT_GIFTITEMVIEW = 1;

  private static final int LAYOUT_GIFTITEMVIEWCPBLIND = 2;

  private static final int LAYOUT_GIFTITEMVIEWPIECEPACKET = 3;

  private static final int LAYOUT_GIFTITEMVIEWRUCK = 4;

  /**
   * Keyed by R.layout id and valued by the internal numbers above; the initial capacity 4 matches
   * the four entries put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gift_item_view, LAYOUT_GIFTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gift_item_view_cp_blind, LAYOUT_GIFTITEMVIEWCPBLIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gift_item_view_piece_packet, LAYOUT_GIFTITEMVIEWPIECEPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gift_item_view_ruck, LAYOUT_GIFTITEMVIEWRUCK);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0 here, fails the > 0 test and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout with a null root tag is treated as an error, not as a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Worked case: layoutId R.layout.gift_item_view_ruck gives 4, which reaches the last case
      // and needs the tag "layout/gift_item_view_ruck_0"; any other tag throws
      // IllegalArgumentException naming the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_GIFTITEMVIEW: {
          if ("layout/gift_item_view_0".equals(tag)) {
            return new GiftItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gift_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_GIFTITEMVIEWCPBLIND: {
          if ("layout/gift_item_view_cp_blind_0".equals(tag)) {
            return new GiftItemViewCpBlindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gift_item_view_cp_blind is invalid. Received: " + tag);
        }
        case  LAYOUT_GIFTITEMVIEWPIECEPACKET: {
          if ("layout/gift_item_view_piece_packet_0".equals(tag)) {
            return new GiftItemViewPiecePacketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gift_item_view_piece_packet is invalid. Received: " + tag);
        }
        case  LAYOUT_GIFTITEMVIEWRUCK: {
          if ("layout/gift_item_view_ruck_0".equals(tag)) {
            return new GiftItemViewRuckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gift_item_view_ruck is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the lookup, since each of the four internal numbers
    // has a case that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked; every path through this overload
    // that does not throw returns null.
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
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/gift_item_view_0" gives R.layout.gift_item_view; the null check is
    // needed because HashMap.get returns null for absent keys and unboxing null would throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is present, naming "_all"; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list of new mapper instances; the capacity 19 equals the number of
    // add calls below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(19);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.core.log.loglib.DataBinderMapperImpl());
    result.add(new com.cydanix.core.common.data.DataBinderMapperImpl());
    result.add(new com.cydanix.feature.common.bean.DataBinderMapperImpl());
    result.add(new com.cydanix.feature.config.config_api.DataBinderMapperImpl());
    result.add(new com.cydanix.utils.DataBinderMapperImpl());
    result.add(new com.daltavia.apm.core.DataBinderMapperImpl());
    result.add(new com.daltavia.base.common.DataBinderMapperImpl());
    result.add(new com.daltavia.base.log.DataBinderMapperImpl());
    result.add(new com.daltavia.base.media.imageloader.DataBinderMapperImpl());
    result.add(new com.daltavia.base.network.DataBinderMapperImpl());
    result.add(new com.daltavia.base.storage.DataBinderMapperImpl());
    result.add(new com.daltavia.business.gift.common.DataBinderMapperImpl());
    result.add(new com.daltavia.business.gift.download.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.bean.DataBinderMapperImpl());
    result.add(new com.daltavia.core.member.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
    result.add(new com.daltavia.sdk.analysis.DataBinderMapperImpl());
    return result;
  }

  /**
   * Variable-id-to-name table read by convertBrIdToString.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-layout table read by getLayoutId. Its keys are the same four tag strings the switch in
   * getDataBinder compares against, so the two must be changed together.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/gift_item_view_0", R.layout.gift_item_view);
      sKeys.put("layout/gift_item_view_cp_blind_0", R.layout.gift_item_view_cp_blind);
      sKeys.put("layout/gift_item_view_piece_packet_0", R.layout.gift_item_view_piece_packet);
      sKeys.put("layout/gift_item_view_ruck_0", R.layout.gift_item_view_ruck);
    }
  }
}
