/*
 * Maps this module's layout resources to their AndroidX data-binding classes and back. A static
 * table turns each R.layout id into a local code from 1 to 19. getDataBinder switches on that
 * code, checks the root view's tag against the expected "layout/<name>_0" string, and builds the
 * matching binding object. getLayoutId goes the other way, from such a tag string back to the
 * resource id, through InnerLayoutIdLookup. convertBrIdToString resolves bindable ids through
 * InnerBrLookup, and collectDependencies returns a fresh list of mapper instances from the other
 * modules this one builds on.
 */
package cn.com.elradex.mine.setting;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.mine.setting.databinding.FragmentAccountSafeBindingImpl;
import cn.com.elradex.mine.setting.databinding.FragmentAccountSecurityBindingImpl;
import cn.com.elradex.mine.setting.databinding.FragmentBillDetailLayoutBindingImpl;
import cn.com.elradex.mine.setting.databinding.FragmentCancelAccountBindingImpl;
import cn.com.elradex.mine.setting.databinding.FragmentManageAutoRenewalLayoutBindingImpl;
import cn.com.elradex.mine.setting.databinding.FragmentMineBindingAlipayBindingImpl;
import cn.com.elradex.mine.setting.databinding.FragmentMineCarryCashBindingImpl;
import cn.com.elradex.mine.setting.databinding.FragmentMineCashSignBindingImpl;
import cn.com.elradex.mine.setting.databinding.FragmentMineChatCountBindingImpl;
import cn.com.elradex.mine.setting.databinding.FragmentMineQualificationsBindingImpl;
import cn.com.elradex.mine.setting.databinding.FragmentMineSettingBindingImpl;
import cn.com.elradex.mine.setting.databinding.FragmentMineTaskCenterBindingImpl;
import cn.com.elradex.mine.setting.databinding.FragmentNotificationSettingBindingImpl;
import cn.com.elradex.mine.setting.databinding.FragmentSecretSettingBindingImpl;
import cn.com.elradex.mine.setting.databinding.MineAutoRenewalItemLayoutBindingImpl;
import cn.com.elradex.mine.setting.databinding.MineBillListItemLayoutBindingImpl;
import cn.com.elradex.mine.setting.databinding.MineCancelAutoRenewalDialogLayoutBindingImpl;
import cn.com.elradex.mine.setting.databinding.MineSignListItemLayoutBindingImpl;
import cn.com.elradex.mine.setting.databinding.MineTaskListItemLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; all lookups read static tables that are filled once during class
 * initialization and only read afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means "not
   * a layout of this module" and the positive check in getDataBinder depends on every code here
   * being above zero.
   */
  private static final int LAYOUT_FRAGMENTACCOUNTSAFE = 1;

  private static final int LAYOUT_FRAGMENTACCOUNTSECURITY = 2;

  private static final int LAYOUT_FRAGMENTBILLDETAILLAYOUT = 3;

  private static final int LAYOUT_FRAGMENTCANCELACCOUNT = 4;

  private static final int LAYOUT_FRAGMENTMANAGEAUTORENEWALLAYOUT = 5;

  private static final int LAYOUT_FRAGMENTMINEBINDINGALIPAY = 6;

  private static final int LAYOUT_FRAGMENTMINECARRYCASH = 7;

  private static final int LAYOUT_FRAGMENTMINECASHSIGN = 8;

  private static final int LAYOUT_FRAGMENTMINECHATCOUNT = 9;

  private static final int LAYOUT_FRAGMENTMINEQUALIFICATIONS = 10;

  private static final int LAYOUT_FRAGMENTMINESETTING = 11;

  private static final int LAYOUT_FRAGMENTMINETASKCENTER = 12;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSETTING = 13;

  private static final int LAYOUT_FRAGMENTSECRETSETTING = 14;

  private static final int LAYOUT_MINEAUTORENEWALITEMLAYOUT = 15;

  private static final int LAYOUT_MINEBILLLISTITEMLAYOUT = 16;

  private static final int LAYOUT_MINECANCELAUTORENEWALDIALOGLAYOUT = 17;

  private static final int LAYOUT_MINESIGNLISTITEMLAYOUT = 18;

  /**
   * The codes must stay distinct and each must match a put call below and a case in getDataBinder;
   * adding a layout means a new constant, a new put, a new case and a new InnerLayoutIdLookup
   * entry, or the new layout silently maps to null.
   */
  private static final int LAYOUT_MINETASKLISTITEMLAYOUT = 19;

  /**
   * The capacity of 19 equals the number of layouts registered below; it is only the starting
   * size, so further entries would still fit.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Keys are resource ids, which are large app-wide ints with no fixed range, so they are
    // translated here to the dense codes 1 to 19 that the switch uses; for example,
    // R.layout.fragment_account_safe maps to 1 and reaches the first case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elradex.mine.setting.R.layout.fragment_account_safe, LAYOUT_FRAGMENTACCOUNTSAFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elradex.mine.setting.R.layout.fragment_account_security, LAYOUT_FRAGMENTACCOUNTSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elradex.mine.setting.R.layout.fragment_bill_detail_layout, LAYOUT_FRAGMENTBILLDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elradex.mine.setting.R.layout.fragment_cancel_account, LAYOUT_FRAGMENTCANCELACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elradex.mine.setting.R.layout.fragment_manage_auto_renewal_layout, LAYOUT_FRAGMENTMANAGEAUTORENEWALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elradex.mine.setting.R.layout.fragment_mine_binding_alipay, LAYOUT_FRAGMENTMINEBINDINGALIPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elradex.mine.setting.R.layout.fragment_mine_carry_cash, LAYOUT_FRAGMENTMINECARRYCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elradex.mine.setting.R.layout.fragment_mine_cash_sign, LAYOUT_FRAGMENTMINECASHSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elradex.mine.setting.R.layout.fragment_mine_chat_count, LAYOUT_FRAGMENTMINECHATCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elradex.mine.setting.R.layout.fragment_mine_qualifications, LAYOUT_FRAGMENTMINEQUALIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elradex.mine.setting.R.layout.fragment_mine_setting, LAYOUT_FRAGMENTMINESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elradex.mine.setting.R.layout.fragment_mine_task_center, LAYOUT_FRAGMENTMINETASKCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elradex.mine.setting.R.layout.fragment_notification_setting, LAYOUT_FRAGMENTNOTIFICATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elradex.mine.setting.R.layout.fragment_secret_setting, LAYOUT_FRAGMENTSECRETSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elradex.mine.setting.R.layout.mine_auto_renewal_item_layout, LAYOUT_MINEAUTORENEWALITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elradex.mine.setting.R.layout.mine_bill_list_item_layout, LAYOUT_MINEBILLLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elradex.mine.setting.R.layout.mine_cancel_auto_renewal_dialog_layout, LAYOUT_MINECANCELAUTORENEWALDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elradex.mine.setting.R.layout.mine_sign_list_item_layout, LAYOUT_MINESIGNLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elradex.mine.setting.R.layout.mine_task_list_item_layout, LAYOUT_MINETASKLISTITEMLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another module is absent from the table, so get yields 0, the whole block is
    // skipped and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for a known layout, and it must be a string naming the layout
      // variant; a null tag is rejected at once with a RuntimeException rather than being matched
      // against any case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every code from 1 to 19 has a case below, and each case either returns a binding or
      // throws, so control falls through to return null only for a positive code with no case.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTACCOUNTSAFE: {
          // Only the "_0" variant tag is accepted for each layout; a view whose tag names another
          // layout or variant throws instead of yielding a binding of the wrong type. For example,
          // a root tagged "layout/fragment_account_security_0" passed with the
          // fragment_account_safe id fails this equals check and throws below.
          if("layout/fragment_account_safe_0".equals(tag)) {
            // Each binding is built with the same component and root view passed in, so the
            // caller's DataBindingComponent reaches every binding this mapper creates.
            return new FragmentAccountSafeBindingImpl(component, view);
          }
          // The message includes the received tag so a mismatch between the layout id and the
          // inflated view can be traced from the log.
          throw new IllegalArgumentException("The tag for fragment_account_safe is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTSECURITY: {
          if("layout/fragment_account_security_0".equals(tag)) {
            return new FragmentAccountSecurityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_security is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLDETAILLAYOUT: {
          if("layout/fragment_bill_detail_layout_0".equals(tag)) {
            return new FragmentBillDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bill_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCANCELACCOUNT: {
          if("layout/fragment_cancel_account_0".equals(tag)) {
            return new FragmentCancelAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cancel_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANAGEAUTORENEWALLAYOUT: {
          if("layout/fragment_manage_auto_renewal_layout_0".equals(tag)) {
            return new FragmentManageAutoRenewalLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manage_auto_renewal_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINEBINDINGALIPAY: {
          if("layout/fragment_mine_binding_alipay_0".equals(tag)) {
            return new FragmentMineBindingAlipayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_binding_alipay is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINECARRYCASH: {
          if("layout/fragment_mine_carry_cash_0".equals(tag)) {
            return new FragmentMineCarryCashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_carry_cash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINECASHSIGN: {
          if("layout/fragment_mine_cash_sign_0".equals(tag)) {
            return new FragmentMineCashSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_cash_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINECHATCOUNT: {
          if("layout/fragment_mine_chat_count_0".equals(tag)) {
            return new FragmentMineChatCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_chat_count is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINEQUALIFICATIONS: {
          if("layout/fragment_mine_qualifications_0".equals(tag)) {
            return new FragmentMineQualificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_qualifications is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINESETTING: {
          if("layout/fragment_mine_setting_0".equals(tag)) {
            return new FragmentMineSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINETASKCENTER: {
          if("layout/fragment_mine_task_center_0".equals(tag)) {
            return new FragmentMineTaskCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_task_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONSETTING: {
          if("layout/fragment_notification_setting_0".equals(tag)) {
            return new FragmentNotificationSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSECRETSETTING: {
          if("layout/fragment_secret_setting_0".equals(tag)) {
            return new FragmentSecretSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_secret_setting is invalid. Received: " + tag);
        }
        // The cases from here on cover list items and a dialog layout; they follow the same tag
        // rule as the fragment layouts above.
        case  LAYOUT_MINEAUTORENEWALITEMLAYOUT: {
          if("layout/mine_auto_renewal_item_layout_0".equals(tag)) {
            return new MineAutoRenewalItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_auto_renewal_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEBILLLISTITEMLAYOUT: {
          if("layout/mine_bill_list_item_layout_0".equals(tag)) {
            return new MineBillListItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_bill_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINECANCELAUTORENEWALDIALOGLAYOUT: {
          if("layout/mine_cancel_auto_renewal_dialog_layout_0".equals(tag)) {
            return new MineCancelAutoRenewalDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_cancel_auto_renewal_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINESIGNLISTITEMLAYOUT: {
          if("layout/mine_sign_list_item_layout_0".equals(tag)) {
            return new MineSignListItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_sign_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINETASKLISTITEMLAYOUT: {
          if("layout/mine_task_list_item_layout_0".equals(tag)) {
            return new MineTaskListItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_task_list_item_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This form serves layouts whose root yields several top-level views; a null or empty array
    // returns null before any table lookup, which also keeps views[0] below from failing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read and checked for null; the other views in the array are
      // not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for any id of this module whose first view carries a tag the
      // method still returns null; none of these layouts is served through the array form.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so callers cannot tell the two
    // apart.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids unboxing a missing entry; for example "layout/fragment_mine_setting_0"
    // yields R.layout.fragment_mine_setting, while "layout/fragment_mine_setting_1" is not a key
    // and yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so only id 0 resolves, to "_all"; every
    // other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added below, and each call builds new instances
    // rather than reusing them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // The base adapters mapper is added first, followed by six mappers from other modules, in a
    // fixed order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.com.elradex.member.DataBinderMapperImpl());
    result.add(new cn.com.elradex.mine.common.DataBinderMapperImpl());
    result.add(new com.brivotra.mine.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
    result.add(new com.daltavia.feature.webview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the single bindable id known to this module: 0 for "_all", the entry that stands for
   * every property at once.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Reverse of INTERNAL_LAYOUT_ID_LOOKUP: the key strings are exactly the tags getDataBinder
     * compares against, so both must change together when a layout is added or renamed; the
     * capacity of 19 matches the entries below.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // Each tag maps to the real R.layout id rather than to the local code, so getLayoutId
      // returns values that can be passed straight back into getDataBinder.
      sKeys.put("layout/fragment_account_safe_0", cn.com.elradex.mine.setting.R.layout.fragment_account_safe);
      sKeys.put("layout/fragment_account_security_0", cn.com.elradex.mine.setting.R.layout.fragment_account_security);
      sKeys.put("layout/fragment_bill_detail_layout_0", cn.com.elradex.mine.setting.R.layout.fragment_bill_detail_layout);
      sKeys.put("layout/fragment_cancel_account_0", cn.com.elradex.mine.setting.R.layout.fragment_cancel_account);
      sKeys.put("layout/fragment_manage_auto_renewal_layout_0", cn.com.elradex.mine.setting.R.layout.fragment_manage_auto_renewal_layout);
      sKeys.put("layout/fragment_mine_binding_alipay_0", cn.com.elradex.mine.setting.R.layout.fragment_mine_binding_alipay);
      sKeys.put("layout/fragment_mine_carry_cash_0", cn.com.elradex.mine.setting.R.layout.fragment_mine_carry_cash);
      sKeys.put("layout/fragment_mine_cash_sign_0", cn.com.elradex.mine.setting.R.layout.fragment_mine_cash_sign);
      sKeys.put("layout/fragment_mine_chat_count_0", cn.com.elradex.mine.setting.R.layout.fragment_mine_chat_count);
      sKeys.put("layout/fragment_mine_qualifications_0", cn.com.elradex.mine.setting.R.layout.fragment_mine_qualifications);
      sKeys.put("layout/fragment_mine_setting_0", cn.com.elradex.mine.setting.R.layout.fragment_mine_setting);
      sKeys.put("layout/fragment_mine_task_center_0", cn.com.elradex.mine.setting.R.layout.fragment_mine_task_center);
      sKeys.put("layout/fragment_notification_setting_0", cn.com.elradex.mine.setting.R.layout.fragment_notification_setting);
      sKeys.put("layout/fragment_secret_setting_0", cn.com.elradex.mine.setting.R.layout.fragment_secret_setting);
      sKeys.put("layout/mine_auto_renewal_item_layout_0", cn.com.elradex.mine.setting.R.layout.mine_auto_renewal_item_layout);
      sKeys.put("layout/mine_bill_list_item_layout_0", cn.com.elradex.mine.setting.R.layout.mine_bill_list_item_layout);
      sKeys.put("layout/mine_cancel_auto_renewal_dialog_layout_0", cn.com.elradex.mine.setting.R.layout.mine_cancel_auto_renewal_dialog_layout);
      sKeys.put("layout/mine_sign_list_item_layout_0", cn.com.elradex.mine.setting.R.layout.mine_sign_list_item_layout);
      sKeys.put("layout/mine_task_list_item_layout_0", cn.com.elradex.mine.setting.R.layout.mine_task_list_item_layout);
    }
  }
}
