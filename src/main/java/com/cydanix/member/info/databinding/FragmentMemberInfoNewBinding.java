/*
 * Declares the typed view holder for the fragment_member_info_new layout: a ViewDataBinding
 * subclass whose public final fields point at views of that layout, so callers reach them without
 * findViewById. The static inflate methods hand the layout resource to
 * ViewDataBinding.inflateInternal, which inflates it and returns the concrete binding. That
 * subclass maps the view tree and calls the constructor here with each view, and the constructor
 * copies the views that have fields. No variables or observable state live here: a caller inflates
 * once, then reads the fields and uses getRoot() for the inflated tree.
 */
package com.cydanix.member.info.databinding;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.core.uikit.view.UiKitTabLayout;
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
import com.daltavia.core.uikit.view.stateview.StateTextView;

/**
 * Abstract: instances come from inflate, and a concrete subclass supplies every view through the
 * constructor below.
 */
public abstract class FragmentMemberInfoNewBinding extends ViewDataBinding {

   /**
    * Every field is final and set once in the constructor, so each one keeps the same view for the
    * binding's whole lifetime and is safe to cache in the caller.
    */
   @NonNull
   public final AppBarLayout appBarLayout;

   /**
    * The layout's root view: the subclass passes slot 0 of its mapped array here, the tagged root,
    * so this field and getRoot() refer to the same view.
    */
   @NonNull
   public final CoordinatorLayout coordinatorLayout;

   @NonNull
   public final LinearLayout emptyLayout;

   @NonNull
   public final MemberEmptyView emptyView;

   @NonNull
   public final FrameLayout flApplying;

   @NonNull
   public final FrameLayout flEditInfo;

   @NonNull
   public final FrameLayout flFamilyNameplate;

   @NonNull
   public final FrameLayout flIntimacyScoreNum;

   @NonNull
   public final FrameLayout flInviteFriend;

   @NonNull
   public final FrameLayout flSendMsg;

   @NonNull
   public final FrameLayout flTtcardContainer;

   @NonNull
   public final FrameLayout flWealth;

   @NonNull
   public final GiftTransparentVideoView gtvMount;

   @NonNull
   public final ImageView ivAddPartnerGoldIcon;

   /**
    * Typed as UiKitAvatarView rather than ImageView, so callers get that view's own methods
    * without a cast.
    */
   @NonNull
   public final UiKitAvatarView ivAvatar;

   @NonNull
   public final ImageView ivBackEmpty;

   @NonNull
   public final ImageView ivBecomeFriend;

   @NonNull
   public final ImageView ivCpLevel;

   @NonNull
   public final ImageView ivFamilyPlate;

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
   public final ImageView ivMount;

   @NonNull
   public final ImageView ivNewFlag;

   @NonNull
   public final ImageView ivRing;

   @NonNull
   public final ImageView ivStatus;

   @NonNull
   public final ConstraintLayout layoutFamilyInfo;

   /**
    * llAddPartner is the only StateLinearLayout field, and tvPrettyId is the only StateTextView;
    * the other rows and texts are plain LinearLayout and TextView.
    */
   @NonNull
   public final StateLinearLayout llAddPartner;

   @NonNull
   public final LinearLayout llIntimacy;

   @NonNull
   public final LinearLayout llIntimacyScoreContent;

   @NonNull
   public final FrameLayout llOperateBottom;

   @NonNull
   public final LinearLayout llStatus;

   @NonNull
   public final UiKitTabLayout momentTabLayout;

   @NonNull
   public final ViewPager momentViewPager;

   /**
    * The binding sets no adapter or layout manager on this RecyclerView; the code that owns the
    * binding must attach them before items can show.
    */
   @NonNull
   public final RecyclerView rvTtCards;

   @NonNull
   public final Toolbar toolbar;

   @NonNull
   public final LinearLayout ttcardEmptyLayout;

   @NonNull
   public final TextView tvAddPartnerCount;

   @NonNull
   public final TextView tvAddPartnerDiscount;

   @NonNull
   public final TextView tvAgeSex;

   @NonNull
   public final TextView tvConstellation;

   @NonNull
   public final TextView tvCpLevel;

   @NonNull
   public final TextView tvFamilyNameplates;

   @NonNull
   public final TextView tvFamilyNickname;

   @NonNull
   public final TextView tvFamilyNum;

   @NonNull
   public final TextView tvFamilyRank;

   @NonNull
   public final TextView tvFamilyRole;

   @NonNull
   public final TextView tvIntimacyScoreContent;

   @NonNull
   public final TextView tvIpArea;

   @NonNull
   public final TextView tvNickname;

   @NonNull
   public final TextView tvProfile;

   @NonNull
   public final StateTextView tvPrettyId;

   @NonNull
   public final TextView tvStatus;

   @NonNull
   public final TextView tvCydanixId;

   @NonNull
   public final TextView tvTitleNickname;

   @NonNull
   public final View viewDividerGray;

   /**
    * Holds a proxy rather than a view: the stub's layout is not inflated with the rest of the
    * tree. Its inflated view and binding can only be reached through this proxy after something
    * inflates the stub.
    */
   @NonNull
   public final ViewStubProxy viewStubMemberFullscreenEffect;

   /**
    * Receives the views in a fixed order that the subclass must match argument by argument. Runs
    * of same-typed parameters, such as ten FrameLayouts in a row, mean a swapped position still
    * compiles but binds the wrong view. _localFieldCount tells ViewDataBinding how many observer
    * slots to reserve.
    */
   public FragmentMemberInfoNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout coordinatorLayout, LinearLayout emptyLayout, MemberEmptyView emptyView,
      FrameLayout flApplying, FrameLayout flAvatarContainer, FrameLayout flEditInfo,
      FrameLayout flFamilyNameplate, FrameLayout flIntimacyScoreNum, FrameLayout flInviteFriend,
      FrameLayout flOfficialBanner, FrameLayout flSendMsg, FrameLayout flTtcardContainer,
      FrameLayout flWealth, GiftTransparentVideoView gtvMount, ImageView ivAddPartnerGoldIcon,
      UiKitAvatarView ivAvatar, ImageView ivBackEmpty, ImageView ivBecomeFriend, ImageView ivCpLevel,
      ImageView ivFamilyPlate, ImageView ivHonorStar, ImageView ivIntimacyFriend, ImageView ivMask,
      ImageView ivMemberBack, ImageView ivMemberBg, ImageView ivMemberMore,
      ImageView ivMemberMoreEmpty, ImageView ivMount, ImageView ivNewFlag, ImageView ivOfficialBanner,
      ImageView ivOfficialTag, ImageView ivRing, ImageView ivStatus, ImageView ivWealthClass,
      ConstraintLayout layoutFamilyInfo, LinearLayout layoutId, LinearLayout layoutNickname,
      LinearLayout layoutTags, ConstraintLayout layoutTopMemberInfo, StateLinearLayout llAddPartner,
      LinearLayout llIntimacy, LinearLayout llIntimacyScoreContent, FrameLayout llOperateBottom,
      LinearLayout llStatus, LinearLayout memberInfoLayout, UiKitTabLayout momentTabLayout,
      ViewPager momentViewPager, RecyclerView rvTtCards, RelativeLayout titleBar,
      RelativeLayout titleBarEmpty, Toolbar toolbar, LinearLayout ttcardEmptyLayout,
      TextView tvAddPartner, TextView tvAddPartnerCount, TextView tvAddPartnerDiscount,
      TextView tvAgeSex, TextView tvApplying, TextView tvConstellation, TextView tvCpLevel,
      TextView tvFamilyNameplates, TextView tvFamilyNickname, TextView tvFamilyNum,
      TextView tvFamilyNumDesc, TextView tvFamilyRank, TextView tvFamilyRankDesc, TextView tvFamilyRole,
      TextView tvIntimacyScoreContent, TextView tvIpArea, TextView tvNickname,
      StateTextView tvPrettyId, TextView tvProfile, TextView tvSendMsg, TextView tvStatus,
      TextView tvCydanixId, TextView tvTitleNickname, TextView tvTitleNicknameEmpty,
      TextView tvWealthLevel, View viewDividerGray, ViewStubProxy viewStubMemberFullscreenEffect) {
      // Must run first: the ViewDataBinding constructor records the binding component and root
      // view that getRoot() and the rebind scheduling rely on later.
      super(_bindingComponent, _root, _localFieldCount);
      // Plain copies with no checks, so a null argument becomes a null field despite the @NonNull
      // annotation on the field.
      this.appBarLayout = appBarLayout;
      this.coordinatorLayout = coordinatorLayout;
      this.emptyLayout = emptyLayout;
      this.emptyView = emptyView;
      this.flApplying = flApplying;
      this.flEditInfo = flEditInfo;
      this.flFamilyNameplate = flFamilyNameplate;
      this.flIntimacyScoreNum = flIntimacyScoreNum;
      this.flInviteFriend = flInviteFriend;
      this.flSendMsg = flSendMsg;
      this.flTtcardContainer = flTtcardContainer;
      this.flWealth = flWealth;
      this.gtvMount = gtvMount;
      this.ivAddPartnerGoldIcon = ivAddPartnerGoldIcon;
      this.ivAvatar = ivAvatar;
      this.ivBackEmpty = ivBackEmpty;
      this.ivBecomeFriend = ivBecomeFriend;
      this.ivCpLevel = ivCpLevel;
      this.ivFamilyPlate = ivFamilyPlate;
      this.ivHonorStar = ivHonorStar;
      this.ivIntimacyFriend = ivIntimacyFriend;
      this.ivMask = ivMask;
      this.ivMemberBack = ivMemberBack;
      this.ivMemberBg = ivMemberBg;
      this.ivMemberMore = ivMemberMore;
      this.ivMemberMoreEmpty = ivMemberMoreEmpty;
      this.ivMount = ivMount;
      this.ivNewFlag = ivNewFlag;
      this.ivRing = ivRing;
      this.ivStatus = ivStatus;
      this.layoutFamilyInfo = layoutFamilyInfo;
      this.llAddPartner = llAddPartner;
      this.llIntimacy = llIntimacy;
      this.llIntimacyScoreContent = llIntimacyScoreContent;
      this.llOperateBottom = llOperateBottom;
      this.llStatus = llStatus;
      this.momentTabLayout = momentTabLayout;
      this.momentViewPager = momentViewPager;
      this.rvTtCards = rvTtCards;
      this.toolbar = toolbar;
      this.ttcardEmptyLayout = ttcardEmptyLayout;
      this.tvAddPartnerCount = tvAddPartnerCount;
      this.tvAddPartnerDiscount = tvAddPartnerDiscount;
      this.tvAgeSex = tvAgeSex;
      this.tvConstellation = tvConstellation;
      this.tvCpLevel = tvCpLevel;
      this.tvFamilyNameplates = tvFamilyNameplates;
      this.tvFamilyNickname = tvFamilyNickname;
      this.tvFamilyNum = tvFamilyNum;
      this.tvFamilyRank = tvFamilyRank;
      this.tvFamilyRole = tvFamilyRole;
      this.tvIntimacyScoreContent = tvIntimacyScoreContent;
      this.tvIpArea = tvIpArea;
      this.tvNickname = tvNickname;
      this.tvProfile = tvProfile;
      this.tvPrettyId = tvPrettyId;
      this.tvStatus = tvStatus;
      this.tvCydanixId = tvCydanixId;
      this.tvTitleNickname = tvTitleNickname;
      this.viewDividerGray = viewDividerGray;
      this.viewStubMemberFullscreenEffect = viewStubMemberFullscreenEffect;
   }

   /**
    * Uses the app-wide default DataBindingComponent from DataBindingUtil, which is null unless one
    * was installed with setDefaultComponent. With attachToRoot true the inflated tree is added to
    * root; with false, root only supplies layout parameters; a null root gives neither.
    */
   @NonNull
   public static FragmentMemberInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static FragmentMemberInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // inflateInternal inflates R.layout.fragment_member_info_new through DataBindingUtil and
      // returns the binding created for that layout. The explicit type argument types the result
      // as this class, so callers get the typed fields without casting.
      return ViewDataBinding.<FragmentMemberInfoNewBinding>inflateInternal(inflater, R.layout.fragment_member_info_new, root, attachToRoot, component);
   }
}
