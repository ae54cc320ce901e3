/*
 * Declares the view-holder type for the fragment_member_info_tt_noclick layout: an abstract
 * ViewDataBinding whose public final fields point at views of an inflated tree. The constructor
 * sets those fields once from references that a subclass resolves and passes in. The static
 * inflate methods turn the layout into an instance through DataBindingUtil, so the concrete
 * subclass is chosen by the data binding runtime and not here. After inflation, callers read the
 * fields directly, and because every field is final, each keeps the same view for the binding's
 * whole life.
 */
package com.cydanix.member.info.databinding;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.AppBarLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cydanix.member.common.view.MemberEmptyView;
import com.cydanix.member.info.R;
import com.daltavia.business.gift.common.widget.GiftTransparentVideoView;
import com.daltavia.core.uikit.view.UiKitAvatarView;
import com.daltavia.core.uikit.view.UikitGradientTextView;

/**
 * Abstract so that the data binding runtime supplies the concrete class. Callers hold this type
 * and use only its fields and the binding methods it inherits.
 */
public abstract class FragmentMemberInfoTtNoclickBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final View divLine1;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final MemberEmptyView emptyView;

  @NonNull
  public final FrameLayout flAddFriend;

  @NonNull
  public final FrameLayout flFollow;

  @NonNull
  public final FrameLayout flIntimacyScoreNum;

  @NonNull
  public final FrameLayout flOfficialBanner;

  @NonNull
  public final FrameLayout flPrettyId;

  @NonNull
  public final FrameLayout flSendMsg;

  @NonNull
  public final FrameLayout flWealth;

  @NonNull
  public final GiftTransparentVideoView gtvMount;

  @NonNull
  public final ImageView ivAiFlag;

  @NonNull
  public final UiKitAvatarView ivAvatar;

  @NonNull
  public final ImageView ivBackEmpty;

  @NonNull
  public final ImageView ivBecomeFriend;

  @NonNull
  public final ImageView ivCpLevel;

  @NonNull
  public final ImageView ivHonorStar;

  @NonNull
  public final ImageView ivIntimacyFriend;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final ImageView ivMemberBack;

  @NonNull
  public final ImageView ivMemberBg;

  @NonNull
  public final ImageView ivMemberMore;

  @NonNull
  public final ImageView ivMemberMoreEmpty;

  @NonNull
  public final ImageView ivMemberTitle;

  @NonNull
  public final ImageView ivMount;

  @NonNull
  public final ImageView ivNewFlag;

  @NonNull
  public final ImageView ivOfficialBanner;

  @NonNull
  public final ImageView ivOfficialTag;

  @NonNull
  public final ImageView ivRing;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivWealthClass;

  @NonNull
  public final LinearLayout llIntimacy;

  @NonNull
  public final LinearLayout llIntimacyScoreContent;

  @NonNull
  public final LinearLayout llOperateBottom;

  /**
   * Typed as StateLinearLayout rather than LinearLayout, so code using it can call that class's
   * own methods without a cast.
   */
  @NonNull
  public final StateLinearLayout llSayHi;

  @NonNull
  public final LinearLayout memberInfoLayout;

  @NonNull
  public final ViewPager momentViewPager;

  @NonNull
  public final RecyclerView rvTabs;

  @NonNull
  public final RecyclerView rvTagsNew;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddFriend;

  @NonNull
  public final TextView tvAgeSex;

  @NonNull
  public final TextView tvConstellation;

  @NonNull
  public final TextView tvCpLevel;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvIntimacyScoreContent;

  @NonNull
  public final TextView tvIpArea;

  @NonNull
  public final TextView tvIntimacyScore;

  @NonNull
  public final TextView tvPrettyIdLabel;

  /**
   * Typed as UikitGradientTextView rather than TextView, so its own methods are reachable without
   * a cast.
   */
  @NonNull
  public final UikitGradientTextView tvNickname;

  @NonNull
  public final TextView tvPrettyId;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvSendMsg;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvCydanixId;

  @NonNull
  public final TextView tvTitleNickname;

  /**
   * Wraps a ViewStub whose layout is inflated only when requested through this proxy. Until then,
   * getBinding() and getRoot() on it return null, so callers should check isInflated() first.
   */
  @NonNull
  public final ViewStubProxy viewStubMemberFullscreenEffect;

  /**
   * Takes the binding component, the root and the local field count, plus one reference for each
   * view with an ID in the layout, but keeps only those that have fields above. Others, such as
   * bottomLayout, collapsingToolbar, titleBar and extraImageView, are accepted and not stored, so
   * they cannot be reached through this binding. The parameter order must match the order a
   * subclass passes its views in: many parameters share a type, so a swap would still compile.
   */
  public FragmentMemberInfoTtNoclickBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, FrameLayout bottomLayout,
      CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinatorLayout,
      View divLine1, LinearLayout emptyLayout, MemberEmptyView emptyView,
      FrameLayout flAddFriend, FrameLayout flAvatarContainer, FrameLayout flEditInfo,
      FrameLayout flFollow, FrameLayout flIntimacyScoreNum, FrameLayout flInviteFriend,
      FrameLayout flOfficialBanner, FrameLayout flPrettyId, FrameLayout flSendMsg,
      FrameLayout flWealth, GiftTransparentVideoView gtvMount, ImageView ivAiFlag,
      UiKitAvatarView ivAvatar, ImageView ivBackEmpty, ImageView ivBecomeFriend,
      ImageView ivCpLevel, ImageView ivHonorStar, ImageView ivIntimacyFriend, ImageView ivMask,
      ImageView ivMemberBack, ImageView ivMemberBg, ImageView ivMemberMore,
      ImageView ivMemberMoreEmpty, ImageView ivMemberTitle, ImageView ivMount, ImageView ivNewFlag,
      ImageView ivOfficialBanner, ImageView ivOfficialTag, ImageView ivRing, ImageView ivStatus,
      ImageView ivWealthClass, ImageView extraImageView, LinearLayout layoutId,
      LinearLayout layoutNickname, LinearLayout layoutTags, ConstraintLayout layoutTopMemberInfo,
      LinearLayout llIntimacy, LinearLayout llIntimacyScoreContent, LinearLayout llOperateBottom,
      StateLinearLayout llSayHi, LinearLayout llStatus, LinearLayout memberInfoLayout,
      LinearLayout extraLinearLayout, ViewPager momentViewPager,
      RecyclerView rvTabs, RecyclerView rvTagsNew, RelativeLayout titleBar,
      RelativeLayout titleBarEmpty, Toolbar toolbar, TextView tvAddFriend, TextView tvAgeSex,
      TextView tvConstellation, TextView tvCpLevel, TextView tvFollow,
      TextView tvIntimacyScoreContent, TextView tvIpArea, TextView tvIntimacyScore,
      TextView tvPrettyIdLabel, UikitGradientTextView tvNickname, TextView tvPrettyId,
      TextView tvProfile, TextView tvSayHi, TextView tvSendMsg, TextView tvStatus,
      TextView tvCydanixId, TextView tvTitleNickname, TextView tvTitleNicknameEmpty,
      TextView tvWealthLevel, ViewStubProxy viewStubMemberFullscreenEffect) {
    // ViewDataBinding records the component, the root and the number of observable fields the
    // subclass will track before any field here is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Each reference is copied once; every field is final, so none can be reassigned later.
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.divLine1 = divLine1;
    this.emptyLayout = emptyLayout;
    this.emptyView = emptyView;
    this.flAddFriend = flAddFriend;
    this.flFollow = flFollow;
    this.flIntimacyScoreNum = flIntimacyScoreNum;
    this.flOfficialBanner = flOfficialBanner;
    this.flPrettyId = flPrettyId;
    this.flSendMsg = flSendMsg;
    this.flWealth = flWealth;
    this.gtvMount = gtvMount;
    this.ivAiFlag = ivAiFlag;
    this.ivAvatar = ivAvatar;
    this.ivBackEmpty = ivBackEmpty;
    this.ivBecomeFriend = ivBecomeFriend;
    this.ivCpLevel = ivCpLevel;
    this.ivHonorStar = ivHonorStar;
    this.ivIntimacyFriend = ivIntimacyFriend;
    this.ivMask = ivMask;
    this.ivMemberBack = ivMemberBack;
    this.ivMemberBg = ivMemberBg;
    this.ivMemberMore = ivMemberMore;
    this.ivMemberMoreEmpty = ivMemberMoreEmpty;
    this.ivMemberTitle = ivMemberTitle;
    this.ivMount = ivMount;
    this.ivNewFlag = ivNewFlag;
    this.ivOfficialBanner = ivOfficialBanner;
    this.ivOfficialTag = ivOfficialTag;
    this.ivRing = ivRing;
    this.ivStatus = ivStatus;
    this.ivWealthClass = ivWealthClass;
    this.llIntimacy = llIntimacy;
    this.llIntimacyScoreContent = llIntimacyScoreContent;
    this.llOperateBottom = llOperateBottom;
    this.llSayHi = llSayHi;
    this.memberInfoLayout = memberInfoLayout;
    this.momentViewPager = momentViewPager;
    this.rvTabs = rvTabs;
    this.rvTagsNew = rvTagsNew;
    this.toolbar = toolbar;
    this.tvAddFriend = tvAddFriend;
    this.tvAgeSex = tvAgeSex;
    this.tvConstellation = tvConstellation;
    this.tvCpLevel = tvCpLevel;
    this.tvFollow = tvFollow;
    this.tvIntimacyScoreContent = tvIntimacyScoreContent;
    this.tvIpArea = tvIpArea;
    this.tvIntimacyScore = tvIntimacyScore;
    this.tvPrettyIdLabel = tvPrettyIdLabel;
    this.tvNickname = tvNickname;
    this.tvPrettyId = tvPrettyId;
    this.tvProfile = tvProfile;
    this.tvSendMsg = tvSendMsg;
    this.tvStatus = tvStatus;
    this.tvCydanixId = tvCydanixId;
    this.tvTitleNickname = tvTitleNickname;
    this.viewStubMemberFullscreenEffect = viewStubMemberFullscreenEffect;
  }

  /**
   * Inflates using DataBindingUtil's default binding component. If attachToRoot is true and root
   * is not null, the new tree is added to root; with a null root, no layout parameters from a
   * parent are applied.
   */
  @NonNull
  public static FragmentMemberInfoTtNoclickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit binding component, typed as Object.
   */
  @Deprecated
  @NonNull
  public static FragmentMemberInfoTtNoclickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal hands the layout ID to DataBindingUtil, which picks the concrete binding
    // class registered for that layout; the result is returned as this type.
    return ViewDataBinding.<FragmentMemberInfoTtNoclickBinding>inflateInternal(inflater, R.layout.fragment_member_info_tt_noclick, root, attachToRoot, component);
  }
}
