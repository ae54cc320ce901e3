/*
 * Maps layout resource ids to the generated data binding classes of five layouts in this module,
 * so the data binding runtime can build a binding from an inflated view. getDataBinder first turns
 * a layout id into a local number from 1 to 5 through INTERNAL_LAYOUT_ID_LOOKUP. The root view's
 * tag must then equal the expected "layout/<name>_0" string before the matching BindingImpl is
 * constructed. getLayoutId runs the reverse path, from such a tag to a layout id, through
 * InnerLayoutIdLookup. Both tables are filled once in static initializers and are only read
 * afterwards.
 */
package com.pay.api;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pay.api.databinding.PayBuyVipTopBannerItemLayoutBindingImpl;
import com.pay.api.databinding.PayBuyVipUnitPriceItemLayoutBindingImpl;
import com.pay.api.databinding.PayMdCoinsPriceItemLayoutBindingImpl;
import com.pay.api.databinding.PaySuperVipBuyDialogLayoutBindingImpl;
import com.pay.api.databinding.PayTypeSelectDialogLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not a layout of this mapper".
   */
  private static final int LAYOUT_PAYBUYVIPTOPBANNERITEMLAYOUT = 1;

  private static final int LAYOUT_PAYBUYVIPUNITPRICEITEMLAYOUT = 2;

  private static final int LAYOUT_PAYMDCOINSPRICEITEMLAYOUT = 3;

  private static final int LAYOUT_PAYSUPERVIPBUYDIALOGLAYOUT = 4;

  private static final int LAYOUT_PAYTYPESELECTDIALOGLAYOUT = 5;

  /**
   * Keyed by layout resource id and valued by the local constants above; the capacity of 5 matches
   * the five entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_buy_vip_top_banner_item_layout, LAYOUT_PAYBUYVIPTOPBANNERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_buy_vip_unit_price_item_layout, LAYOUT_PAYBUYVIPUNITPRICEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_md_coins_price_item_layout, LAYOUT_PAYMDCOINSPRICEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_super_vip_buy_dialog_layout, LAYOUT_PAYSUPERVIPBUYDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_type_select_dialog_layout, LAYOUT_PAYTYPESELECTDIALOGLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 9 equals the number of mappers added below; each call creates new instances
    // of all of them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.com.elradex.member.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.pay.DataBinderMapperImpl());
    result.add(new com.daltavia.core.pay.ali.DataBinderMapperImpl());
    result.add(new com.daltavia.core.pay.common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.pay.wx.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
    result.add(new com.daltavia.sdk.analysis.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId reads as 0, which skips the switch and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A missing tag is an error here rather than a null result, because the tag alone decides
      // which binding class is valid.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.pay_md_coins_price_item_layout maps to 3, so only the tag
      // "layout/pay_md_coins_price_item_layout_0" yields a PayMdCoinsPriceItemLayoutBindingImpl;
      // any other tag throws IllegalArgumentException with the received tag in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_PAYBUYVIPTOPBANNERITEMLAYOUT: {
          if ("layout/pay_buy_vip_top_banner_item_layout_0".equals(tag)) {
            return new PayBuyVipTopBannerItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_buy_vip_top_banner_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYBUYVIPUNITPRICEITEMLAYOUT: {
          if ("layout/pay_buy_vip_unit_price_item_layout_0".equals(tag)) {
            return new PayBuyVipUnitPriceItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_buy_vip_unit_price_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMDCOINSPRICEITEMLAYOUT: {
          if ("layout/pay_md_coins_price_item_layout_0".equals(tag)) {
            return new PayMdCoinsPriceItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_md_coins_price_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYSUPERVIPBUYDIALOGLAYOUT: {
          if ("layout/pay_super_vip_buy_dialog_layout_0".equals(tag)) {
            return new PaySuperVipBuyDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_super_vip_buy_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYTYPESELECTDIALOGLAYOUT: {
          if ("layout/pay_type_select_dialog_layout_0".equals(tag)) {
            return new PayTypeSelectDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_type_select_dialog_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value returned for a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/pay_type_select_dialog_layout_0" gives
    // R.layout.pay_type_select_dialog_layout. The null check on the boxed result avoids unboxing a
    // missing entry.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only local id 0 is registered, giving "_all"; SparseArray.get returns null for any other id.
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
   * Mirrors the tag checks in getDataBinder: each key must stay identical to the string compared
   * there, or getLayoutId and getDataBinder disagree about that layout.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/pay_buy_vip_top_banner_item_layout_0", R.layout.pay_buy_vip_top_banner_item_layout);
      sKeys.put("layout/pay_buy_vip_unit_price_item_layout_0", R.layout.pay_buy_vip_unit_price_item_layout);
      sKeys.put("layout/pay_md_coins_price_item_layout_0", R.layout.pay_md_coins_price_item_layout);
      sKeys.put("layout/pay_super_vip_buy_dialog_layout_0", R.layout.pay_super_vip_buy_dialog_layout);
      sKeys.put("layout/pay_type_select_dialog_layout_0", R.layout.pay_type_select_dialog_layout);
    }
  }
}
