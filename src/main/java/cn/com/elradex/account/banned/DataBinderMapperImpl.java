/*
 * Maps the dialog layouts of this package to their binding classes. A layout resource id is first
 * turned into a local id from 1 to 12, and getDataBinder then switches on that id, builds the
 * binding only when the view's tag is the matching "layout/<name>_0" string, and throws otherwise.
 * getLayoutId does the reverse step, from a tag string to a resource id, through
 * InnerLayoutIdLookup. The constants, INTERNAL_LAYOUT_ID_LOOKUP, the switch and
 * InnerLayoutIdLookup must all describe the same twelve layouts. collectDependencies lists the
 * mappers of eight other packages, and convertBrIdToString knows only id 0.
 */
package cn.com.elradex.account.banned;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.account.banned.databinding.AccountBannedDialogLayoutBindingImpl;
import cn.com.elradex.account.banned.databinding.AccountPermissionGrantedDialogLayoutBindingImpl;
import cn.com.elradex.account.banned.databinding.AvatarAuditFailedDialogLayoutBindingImpl;
import cn.com.elradex.account.banned.databinding.DailySwipeCardLimitDialogLayoutBindingImpl;
import cn.com.elradex.account.banned.databinding.LiveOpenRealAvatarDialogLayoutBindingImpl;
import cn.com.elradex.account.banned.databinding.LiveSetRealNameDialogLayoutBindingImpl;
import cn.com.elradex.account.banned.databinding.MineInfoGiftIntroduceDialogLayoutBindingImpl;
import cn.com.elradex.account.banned.databinding.MineInfoNoCompleteDialogLayoutBindingImpl;
import cn.com.elradex.account.banned.databinding.MineMdzIntroduceDialogLayoutBindingImpl;
import cn.com.elradex.account.banned.databinding.MineMdzNotEnoughDialogLayoutBindingImpl;
import cn.com.elradex.account.banned.databinding.NoAvatarChatRightDialogLayoutBindingImpl;
import cn.com.elradex.account.banned.databinding.OpenNotificationDiaogLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids 1 to 12 are unique and nonzero: 0 is what the SparseIntArray lookup returns for an
   * unregistered layout, and getDataBinder acts only on values above 0.
   */
  private static final int LAYOUT_ACCOUNTBANNEDDIALOGLAYOUT = 1;

  private static final int LAYOUT_ACCOUNTPERMISSIONGRANTEDDIALOGLAYOUT = 2;

  private static final int LAYOUT_AVATARAUDITFAILEDDIALOGLAYOUT = 3;

  private static final int LAYOUT_DAILYSWIPECARDLIMITDIALOGLAYOUT = 4;

  private static final int LAYOUT_LIVEOPENREALAVATARDIALOGLAYOUT = 5;

  private static final int LAYOUT_LIVESETREALNAMEDIALOGLAYOUT = 6;

  private static final int LAYOUT_MINEINFOGIFTINTRODUCEDIALOGLAYOUT = 7;

  private static final int LAYOUT_MINEINFONOCOMPLETEDIALOGLAYOUT = 8;

  private static final int LAYOUT_MINEMDZINTRODUCEDIALOGLAYOUT = 9;

  private static final int LAYOUT_MINEMDZNOTENOUGHDIALOGLAYOUT = 10;

  private static final int LAYOUT_NOAVATARCHATRIGHTDIALOGLAYOUT = 11;

  private static final int LAYOUT_OPENNOTIFICATIONDIAOGLAYOUT = 12;

  // Maps layout resource ids to the local ids used by getDataBinder.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Each put links a resource id from this package's R to one local id. A layout that is missing
    // here is never bound by getDataBinder, even if it has a switch case and a tag entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_banned_dialog_layout, LAYOUT_ACCOUNTBANNEDDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_permission_granted_dialog_layout, LAYOUT_ACCOUNTPERMISSIONGRANTEDDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.avatar_audit_failed_dialog_layout, LAYOUT_AVATARAUDITFAILEDDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.daily_swipe_card_limit_dialog_layout, LAYOUT_DAILYSWIPECARDLIMITDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_open_real_avatar_dialog_layout, LAYOUT_LIVEOPENREALAVATARDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_set_real_name_dialog_layout, LAYOUT_LIVESETREALNAMEDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_info_gift_introduce_dialog_layout, LAYOUT_MINEINFOGIFTINTRODUCEDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_info_no_complete_dialog_layout, LAYOUT_MINEINFONOCOMPLETEDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_mdz_introduce_dialog_layout, LAYOUT_MINEMDZINTRODUCEDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_mdz_not_enough_dialog_layout, LAYOUT_MINEMDZNOTENOUGHDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_avatar_chat_right_dialog_layout, LAYOUT_NOAVATARCHATRIGHTDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.open_notification_diaog_layout, LAYOUT_OPENNOTIFICATIONDIAOGLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unlisted layoutId yields 0 from SparseIntArray.get, so the check below is false and the
    // method falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The view must carry a tag before any case is chosen; an untagged view with a known layout
      // throws RuntimeException without reaching the switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: for R.layout.open_notification_diaog_layout the lookup gives 12, so the last case
      // runs, and a view tagged "layout/open_notification_diaog_layout_0" yields an
      // OpenNotificationDiaogLayoutBindingImpl. A view tagged for any other layout reaches the
      // same case and throws IllegalArgumentException, because the case is chosen by layoutId and
      // not by the tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACCOUNTBANNEDDIALOGLAYOUT: {
          // String.equals accepts only an equal String, so a tag of another type, or one with a
          // different suffix than _0, ends in the exception below.
          if("layout/account_banned_dialog_layout_0".equals(tag)) {
            return new AccountBannedDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_banned_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTPERMISSIONGRANTEDDIALOGLAYOUT: {
          if("layout/account_permission_granted_dialog_layout_0".equals(tag)) {
            return new AccountPermissionGrantedDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_permission_granted_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_AVATARAUDITFAILEDDIALOGLAYOUT: {
          if("layout/avatar_audit_failed_dialog_layout_0".equals(tag)) {
            return new AvatarAuditFailedDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for avatar_audit_failed_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DAILYSWIPECARDLIMITDIALOGLAYOUT: {
          if("layout/daily_swipe_card_limit_dialog_layout_0".equals(tag)) {
            return new DailySwipeCardLimitDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for daily_swipe_card_limit_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEOPENREALAVATARDIALOGLAYOUT: {
          if("layout/live_open_real_avatar_dialog_layout_0".equals(tag)) {
            return new LiveOpenRealAvatarDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_open_real_avatar_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVESETREALNAMEDIALOGLAYOUT: {
          if("layout/live_set_real_name_dialog_layout_0".equals(tag)) {
            return new LiveSetRealNameDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_set_real_name_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEINFOGIFTINTRODUCEDIALOGLAYOUT: {
          if("layout/mine_info_gift_introduce_dialog_layout_0".equals(tag)) {
            return new MineInfoGiftIntroduceDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_info_gift_introduce_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEINFONOCOMPLETEDIALOGLAYOUT: {
          if("layout/mine_info_no_complete_dialog_layout_0".equals(tag)) {
            return new MineInfoNoCompleteDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_info_no_complete_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEMDZINTRODUCEDIALOGLAYOUT: {
          if("layout/mine_mdz_introduce_dialog_layout_0".equals(tag)) {
            return new MineMdzIntroduceDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_mdz_introduce_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEMDZNOTENOUGHDIALOGLAYOUT: {
          if("layout/mine_mdz_not_enough_dialog_layout_0".equals(tag)) {
            return new MineMdzNotEnoughDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_mdz_not_enough_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NOAVATARCHATRIGHTDIALOGLAYOUT: {
          if("layout/no_avatar_chat_right_dialog_layout_0".equals(tag)) {
            return new NoAvatarChatRightDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for no_avatar_chat_right_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_OPENNOTIFICATIONDIAOGLAYOUT: {
          if("layout/open_notification_diaog_layout_0".equals(tag)) {
            return new OpenNotificationDiaogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for open_notification_diaog_layout is invalid. Received: " + tag);
        }
      }
    }
    // Only unknown layout ids arrive here, since each of the twelve cases returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null and empty arrays return null at once, which guards the views[0] access further down.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected, and only to reject a missing tag for a known layout. No
      // binding is built for any layout here, so the method ends in null whenever it does not
      // throw.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null is answered with 0, the same value used for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/mine_mdz_not_enough_dialog_layout_0" returns
    // R.layout.mine_mdz_not_enough_dialog_layout. An unknown string gives a null Integer, which
    // the ternary turns into 0 rather than unboxing it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The table has a single entry, 0 mapped to "_all", so every other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 matches the eight mappers added below, and each call builds fresh
    // instances in this fixed order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.com.elradex.core.notification.DataBinderMapperImpl());
    result.add(new cn.com.elradex.member.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.permission.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.selector.DataBinderMapperImpl());
    result.add(new com.daltavia.sdk.analysis.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder whose static block fills the id-to-name table when InnerBrLookup is first used.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys are the exact tag strings that getDataBinder compares against, so renaming a layout means
   * changing the key here and the string in its switch case together.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      // Each key ends in _0 and maps to the resource id of the layout named in that key, the same
      // id that INTERNAL_LAYOUT_ID_LOOKUP maps to a local id.
      sKeys.put("layout/account_banned_dialog_layout_0", R.layout.account_banned_dialog_layout);
      sKeys.put("layout/account_permission_granted_dialog_layout_0", R.layout.account_permission_granted_dialog_layout);
      sKeys.put("layout/avatar_audit_failed_dialog_layout_0", R.layout.avatar_audit_failed_dialog_layout);
      sKeys.put("layout/daily_swipe_card_limit_dialog_layout_0", R.layout.daily_swipe_card_limit_dialog_layout);
      sKeys.put("layout/live_open_real_avatar_dialog_layout_0", R.layout.live_open_real_avatar_dialog_layout);
      sKeys.put("layout/live_set_real_name_dialog_layout_0", R.layout.live_set_real_name_dialog_layout);
      sKeys.put("layout/mine_info_gift_introduce_dialog_layout_0", R.layout.mine_info_gift_introduce_dialog_layout);
      sKeys.put("layout/mine_info_no_complete_dialog_layout_0", R.layout.mine_info_no_complete_dialog_layout);
      sKeys.put("layout/mine_mdz_introduce_dialog_layout_0", R.layout.mine_mdz_introduce_dialog_layout);
      sKeys.put("layout/mine_mdz_not_enough_dialog_layout_0", R.layout.mine_mdz_not_enough_dialog_layout);
      sKeys.put("layout/no_avatar_chat_right_dialog_layout_0", R.layout.no_avatar_chat_right_dialog_layout);
      sKeys.put("layout/open_notification_diaog_layout_0", R.layout.open_notification_diaog_layout);
    }
  }
}
