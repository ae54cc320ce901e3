/*
 * Declares the typed views of the member settings fragment as an abstract data-binding base whose
 * constructor receives already-resolved rows from a subclass. A second set of rows is found by id
 * under the root inside the constructor and may be null, and two fields are aliases pointing at
 * the same objects as other fields. Callers get an instance through inflate, which goes through
 * the data-binding runtime for this layout.
 */
package com.cydanix.member.setting.databinding;

import com.cydanix.member.setting.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydanix.member.common.view.MemberTitleBar;
import com.cydanix.member.common.view.MoreCommonItem;
import com.daltavia.core.uikit.view.UiKitHrefTextView;
import com.daltavia.core.uikit.view.UiKitLoadingView;


public abstract class FragmentMemberSettingBinding extends ViewDataBinding {
  @NonNull
  public final MoreCommonItem itemAbout;

  @NonNull
  public final MoreCommonItem itemAccountSafety;

  @NonNull
  public final MoreCommonItem itemAgreement;

  @NonNull
  public final MoreCommonItem itemBlacklist;

  @NonNull
  public final MoreCommonItem itemCache;

  @NonNull
  public final MoreCommonItem itemClearCache;

  @NonNull
  public final MoreCommonItem itemDarkMode;

  @NonNull
  public final MoreCommonItem itemDeleteAccount;

  @NonNull
  public final MoreCommonItem itemDomain;

  @NonNull
  public final MoreCommonItem itemExtra;

  @NonNull
  public final MoreCommonItem itemFeedback;

  @NonNull
  public final MoreCommonItem itemFontSize;

  @NonNull
  public final MoreCommonItem itemGreeting;

  @NonNull
  public final MoreCommonItem itemHelp;

  @NonNull
  public final MoreCommonItem itemLanguage;

  @NonNull
  public final MoreCommonItem itemLogout;

  @NonNull
  public final MoreCommonItem itemNotification;

  @NonNull
  public final MoreCommonItem itemPrivacy;

  @NonNull
  public final MoreCommonItem itemPrivacyPolicy;

  @NonNull
  public final MoreCommonItem itemRemind;

  @NonNull
  public final MoreCommonItem itemSound;

  @NonNull
  public final MoreCommonItem itemSpecial;

  @NonNull
  public final MoreCommonItem itemTeenMode;

  @NonNull
  public final MoreCommonItem itemUpdate;

  @NonNull
  public final MoreCommonItem itemVersion;

  @NonNull
  public final UiKitHrefTextView hrefText;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MemberTitleBar titleBar;

  @NonNull
  public final TextView tvVersion;

  /**
   * itemVibrate is the last constructor argument, after tvVersion, so subclasses must pass it in
   * that position to keep the order.
   */
  @NonNull
  public final MoreCommonItem itemVibrate;

  /**
   * Rows the page uses that the list above lacks: looked up by id in the root, null when the
   * layout has none.
   */
  public final MoreCommonItem itemAccountSafe;
  public final MoreCommonItem itemAiAgreement;
  public final MoreCommonItem itemAnchorAgreement;
  public final MoreCommonItem itemBackgroundProtection;
  public final MoreCommonItem itemCertification;
  public final MoreCommonItem itemCodeOfConduct;
  public final MoreCommonItem itemCollectionData;
  public final MoreCommonItem itemCustomerService;
  public final MoreCommonItem itemGiftEffectTest;
  public final MoreCommonItem itemInviteApp;
  public final MoreCommonItem itemInviteCode;
  public final MoreCommonItem itemInviteFriend;
  public final MoreCommonItem itemLeagueInvite;
  public final MoreCommonItem itemMallCenter;
  public final MoreCommonItem itemMsgSetting;
  public final MoreCommonItem itemOperationsData;
  public final MoreCommonItem itemPlatformAgreement;
  public final MoreCommonItem itemPrivacySetting;
  public final MoreCommonItem itemTestBrowser;
  public final MoreCommonItem itemTestDomain;
  public final MoreCommonItem itemUploadLog;

  @NonNull
  public final UiKitHrefTextView tvAgreement;

  /**
   * Aliases itemGreeting; both fields reference the same row, so a click listener set through one
   * replaces one set through the other.
   */
  @NonNull
  public final MoreCommonItem itemGreetSetting;
  /**
   * Looked up in the constructor like the unannotated rows above, so it is null when the layout
   * has no itemUserSdk.
   */
  public final MoreCommonItem itemUserSdk;

  /**
   * Arguments arrive in a fixed positional order matching the field assignments; since most share
   * the type MoreCommonItem, a swapped pair still compiles but binds the wrong rows.
   */
  public FragmentMemberSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MoreCommonItem itemAbout, MoreCommonItem itemAccountSafety, MoreCommonItem itemAgreement,
      MoreCommonItem itemBlacklist, MoreCommonItem itemCache, MoreCommonItem itemClearCache,
      MoreCommonItem itemDarkMode, MoreCommonItem itemDeleteAccount, MoreCommonItem itemDomain,
      MoreCommonItem itemExtra, MoreCommonItem itemFeedback, MoreCommonItem itemFontSize,
      MoreCommonItem itemGreeting, MoreCommonItem itemHelp, MoreCommonItem itemLanguage,
      MoreCommonItem itemLogout, MoreCommonItem itemNotification, MoreCommonItem itemPrivacy,
      MoreCommonItem itemPrivacyPolicy, MoreCommonItem itemRemind, MoreCommonItem itemSound,
      MoreCommonItem itemSpecial, MoreCommonItem itemTeenMode, MoreCommonItem itemUpdate,
      MoreCommonItem itemVersion, UiKitHrefTextView hrefText,
      UiKitLoadingView loadingView, FrameLayout container, MemberTitleBar titleBar,
      TextView tvVersion, MoreCommonItem itemVibrate) {
    // _root must be non-null: besides going to the base class it is searched directly below, and a
    // null root throws NullPointerException at the first findViewById.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAbout = itemAbout;
    this.itemAccountSafety = itemAccountSafety;
    this.itemAgreement = itemAgreement;
    this.itemBlacklist = itemBlacklist;
    this.itemCache = itemCache;
    this.itemClearCache = itemClearCache;
    this.itemDarkMode = itemDarkMode;
    this.itemDeleteAccount = itemDeleteAccount;
    this.itemDomain = itemDomain;
    this.itemExtra = itemExtra;
    this.itemFeedback = itemFeedback;
    this.itemFontSize = itemFontSize;
    this.itemGreeting = itemGreeting;
    this.itemHelp = itemHelp;
    this.itemLanguage = itemLanguage;
    this.itemLogout = itemLogout;
    this.itemNotification = itemNotification;
    this.itemPrivacy = itemPrivacy;
    this.itemPrivacyPolicy = itemPrivacyPolicy;
    this.itemRemind = itemRemind;
    this.itemSound = itemSound;
    this.itemSpecial = itemSpecial;
    this.itemTeenMode = itemTeenMode;
    this.itemUpdate = itemUpdate;
    this.itemVersion = itemVersion;
    this.hrefText = hrefText;
    this.loadingView = loadingView;
    this.container = container;
    this.titleBar = titleBar;
    this.tvVersion = tvVersion;
    this.itemVibrate = itemVibrate;
    // Each lookup searches the tree under _root once, at construction, so a row added later stays
    // null here and these fields must be null-checked before use.
    this.itemAccountSafe = _root.findViewById(R.id.itemAccountSafe);
    this.itemAiAgreement = _root.findViewById(R.id.itemAiAgreement);
    this.itemAnchorAgreement = _root.findViewById(R.id.itemAnchorAgreement);
    this.itemBackgroundProtection = _root.findViewById(R.id.itemBackgroundProtection);
    this.itemCertification = _root.findViewById(R.id.itemCertification);
    this.itemCodeOfConduct = _root.findViewById(R.id.itemCodeOfConduct);
    this.itemCollectionData = _root.findViewById(R.id.itemCollectionData);
    this.itemCustomerService = _root.findViewById(R.id.itemCustomerService);
    this.itemGiftEffectTest = _root.findViewById(R.id.itemGiftEffectTest);
    this.itemInviteApp = _root.findViewById(R.id.itemInviteApp);
    this.itemInviteCode = _root.findViewById(R.id.itemInviteCode);
    this.itemInviteFriend = _root.findViewById(R.id.itemInviteFriend);
    this.itemLeagueInvite = _root.findViewById(R.id.itemLeagueInvite);
    this.itemMallCenter = _root.findViewById(R.id.itemMallCenter);
    this.itemMsgSetting = _root.findViewById(R.id.itemMsgSetting);
    this.itemOperationsData = _root.findViewById(R.id.itemOperationsData);
    this.itemPlatformAgreement = _root.findViewById(R.id.itemPlatformAgreement);
    this.itemPrivacySetting = _root.findViewById(R.id.itemPrivacySetting);
    this.itemTestBrowser = _root.findViewById(R.id.itemTestBrowser);
    this.itemTestDomain = _root.findViewById(R.id.itemTestDomain);
    this.itemUploadLog = _root.findViewById(R.id.itemUploadLog);
    this.itemUserSdk = _root.findViewById(R.id.itemUserSdk);
    this.tvAgreement = hrefText;
    this.itemGreetSetting = itemGreeting;
  }

  @NonNull
  public static FragmentMemberSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil; this is the overload to call
    // unless a custom component is needed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates fragment_member_setting and returns the binding class tied to that
    // layout, typed as this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_member_setting, root, attachToRoot, component);
  }
}
