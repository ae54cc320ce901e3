/*
 * Holds typed references to the views of the fragment_member_mine layout and inflates that layout
 * through the data binding library. Most views arrive as constructor arguments in a fixed order
 * and are declared non-null. A second group is looked up by id under the root after those
 * assignments; for the group marked nullable, the result is null when the layout lacks the id.
 * Callers get an instance through inflate and then read the fields directly. Nothing here binds
 * data, so filling the views is up to the code that holds the binding.
 */
package com.cydanix.member.api.databinding;
import com.cydanix.member.common.view.BaseFlowLayout;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.UiKitTabLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.AppBarLayout;

import com.cydanix.member.api.R;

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

import com.daltavia.core.uikit.view.UiKitAvatarView;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.UikitGradientTextView;
import com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2;
import com.daltavia.core.uikit.view.stateview.StateTextView;


/**
 * Each field is final and assigned only in the constructor, so the references stay tied to one
 * inflated hierarchy; a new hierarchy needs a new inflate call.
 */
public abstract class FragmentMemberMineBinding extends ViewDataBinding {
	@NonNull
	public final AppBarLayout appBar;

	@NonNull
	public final LinearLayout headerLayout;

	/**
	 * stateLayout and stateContent share the type StateConstraintLayout, so only their positions
	 * in the constructor call tell them apart.
	 */
	@NonNull
	public final StateConstraintLayout stateLayout;

	@NonNull
	public final CollapsingToolbarLayout collapsingToolbar;

	@NonNull
	public final CoordinatorLayout coordinatorLayout;

	@NonNull
	public final FrameLayout flTopContainer;

	@NonNull
	public final FrameLayout flContainer;

	@NonNull
	public final FrameLayout flBanner;

	@NonNull
	public final FrameLayout flAvatar;

	@NonNull
	public final GiftTransparentVideoViewV2 giftVideoView;

	@NonNull
	public final ImageView ivBackground;

	@NonNull
	public final UiKitAvatarView avatarView;

	@NonNull
	public final ImageView ivSettings;

	@NonNull
	public final ImageView ivMessage;

	@NonNull
	public final ImageView ivVip;

	@NonNull
	public final ImageView ivLevel;

	@NonNull
	public final ImageView ivGender;

	/**
	 * ivIcon1 to ivIcon16 are all ImageView, so only their position in the constructor call tells
	 * them apart. Passing, for example, ivIcon2 in the ivIcon1 slot compiles and silently assigns
	 * each view to the wrong field.
	 */
	@NonNull
	public final ImageView ivIcon1;

	@NonNull
	public final ImageView ivIcon2;

	@NonNull
	public final ImageView ivIcon3;

	@NonNull
	public final ImageView ivIcon4;

	@NonNull
	public final ImageView ivIcon5;

	@NonNull
	public final ImageView ivIcon6;

	@NonNull
	public final ImageView ivIcon7;

	@NonNull
	public final ImageView ivIcon8;

	@NonNull
	public final ImageView ivIcon9;

	@NonNull
	public final ImageView ivIcon10;

	@NonNull
	public final ImageView ivIcon11;

	@NonNull
	public final ImageView ivIcon12;

	@NonNull
	public final ImageView ivIcon13;

	@NonNull
	public final ImageView ivIcon14;

	@NonNull
	public final ImageView ivIcon15;

	@NonNull
	public final ImageView ivIcon16;

	@NonNull
	public final ConstraintLayout constraintTop;

	@NonNull
	public final LinearLayout llPrivilege;

	@NonNull
	public final LinearLayout llWallet;

	@NonNull
	public final StateConstraintLayout stateContent;

	@NonNull
	public final LinearLayout llFollow;

	@NonNull
	public final ConstraintLayout clMedal;

	@NonNull
	public final LinearLayout llFans;

	@NonNull
	public final LinearLayout llLike;

	@NonNull
	public final LinearLayout llVisitor;

	@NonNull
	public final ConstraintLayout clInfo;

	@NonNull
	public final LinearLayout llRoot;

	@NonNull
	public final LinearLayout llStat1;

	@NonNull
	public final LinearLayout llStat2;

	@NonNull
	public final LinearLayout llStat3;

	@NonNull
	public final LinearLayout llStat4;

	@NonNull
	public final BaseFlowLayout flowTags;

	@NonNull
	public final UiKitTabLayout tabLayout;

	@NonNull
	public final ViewPager viewPager;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final View dividerView;

	@NonNull
	public final UiKitSVGAImageView svgaView;

	@NonNull
	public final RelativeLayout rlTitleBar;

	@NonNull
	public final Toolbar toolbar;

	/**
	 * tvTitle1 to tvTitle14 and the tvExtra fields below are all TextView, so the same positional
	 * rule applies: a shifted argument compiles and lands on the wrong field.
	 */
	@NonNull
	public final TextView tvTitle1;

	@NonNull
	public final TextView tvTitle2;

	@NonNull
	public final TextView tvTitle3;

	@NonNull
	public final TextView tvTitle4;

	@NonNull
	public final TextView tvTitle5;

	@NonNull
	public final TextView tvTitle6;

	@NonNull
	public final TextView tvTitle7;

	@NonNull
	public final TextView tvTitle8;

	@NonNull
	public final TextView tvTitle9;

	@NonNull
	public final TextView tvTitle10;

	@NonNull
	public final TextView tvTitle11;

	@NonNull
	public final TextView tvTitle12;

	@NonNull
	public final TextView tvTitle13;

	@NonNull
	public final TextView tvTitle14;

	@NonNull
	public final UikitGradientTextView gradientText;

	/**
	 * Declared with the fully qualified UiKitSVGAImageView type, the same class as svgaView, so
	 * the constructor accepts the same view type in both slots and their order must be kept by
	 * hand.
	 */
	@NonNull
	public final com.daltavia.core.uikit.view.UiKitSVGAImageView stateTextA;

	@NonNull
	public final TextView tvExtra1;

	@NonNull
	public final TextView tvExtra2;

	@NonNull
	public final TextView tvExtra3;

	/**
	 * Typed StateTextView rather than TextView. If a caller shifts a plain TextView variable into
	 * this slot, the constructor call fails to compile instead of misassigning.
	 */
	@NonNull
	public final StateTextView stateTextB;

	@NonNull
	public final TextView tvExtra4;

	@NonNull
	public final TextView tvExtra5;

	@NonNull
	public final TextView tvExtra6;

	@NonNull
	public final TextView tvExtra7;

	@NonNull
	public final TextView tvExtra8;

	@NonNull
	public final StateTextView stateTextC;

	@NonNull
	public final TextView tvExtra9;

	@NonNull
	public final TextView tvExtra10;

	@NonNull
	public final TextView tvExtra11;

	@NonNull
	public final View placeholderView;

	/**
	 * Holds a ViewStub rather than the stub's content. That content exists only after the stub is
	 * inflated, which the proxy reports through isInflated.
	 */
	@NonNull
	public final ViewStubProxy viewStub;
	/**
	 * Views the page reads that the generated list lacks: looked up by id in the root, null when
	 * the layout has none.
	 */
	@Nullable
	public final View statusBarSpace;
	@Nullable
	public final TextView tvRoseCount;
	@Nullable
	public final View ageLayout;
	@Nullable
	public final ImageView ivCopyId;
	@Nullable
	public final ImageView ivMemberTitle;
	@Nullable
	public final TextView tvCreditLabel;
	@Nullable
	public final ImageView ivCreditLevel;
	@Nullable
	public final ImageView ivCreditScoreIcon;

  @NonNull
  public final android.widget.TextView tvFamilyMemberCount;

  @NonNull
  public final android.widget.TextView tvNameplate;

	/**
	 * Receives every non-null view already resolved and copies each one into the field of the same
	 * name; the parameter list must match the field order the caller assumes.
	 */
	public FragmentMemberMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
			AppBarLayout appBar, LinearLayout headerLayout, StateConstraintLayout stateLayout,
			CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinatorLayout,
			FrameLayout flTopContainer, FrameLayout flContainer, FrameLayout flBanner, FrameLayout flAvatar,
			GiftTransparentVideoViewV2 giftVideoView, ImageView ivBackground, UiKitAvatarView avatarView,
			ImageView ivSettings, ImageView ivMessage, ImageView ivVip, ImageView ivLevel, ImageView ivGender,
			ImageView ivIcon1, ImageView ivIcon2, ImageView ivIcon3, ImageView ivIcon4, ImageView ivIcon5,
			ImageView ivIcon6, ImageView ivIcon7, ImageView ivIcon8, ImageView ivIcon9, ImageView ivIcon10,
			ImageView ivIcon11, ImageView ivIcon12, ImageView ivIcon13, ImageView ivIcon14, ImageView ivIcon15,
			ImageView ivIcon16, ConstraintLayout constraintTop, LinearLayout llPrivilege, LinearLayout llWallet,
			StateConstraintLayout stateContent, LinearLayout llFollow, ConstraintLayout clMedal,
			LinearLayout llFans, LinearLayout llLike, LinearLayout llVisitor, ConstraintLayout clInfo,
			LinearLayout llRoot, LinearLayout llStat1, LinearLayout llStat2, LinearLayout llStat3,
			LinearLayout llStat4, BaseFlowLayout flowTags, UiKitTabLayout tabLayout, ViewPager viewPager,
			RecyclerView recyclerView, View dividerView, UiKitSVGAImageView svgaView, RelativeLayout rlTitleBar,
			Toolbar toolbar, TextView tvTitle1, TextView tvTitle2, TextView tvTitle3, TextView tvTitle4,
			TextView tvTitle5, TextView tvTitle6, TextView tvTitle7, TextView tvTitle8, TextView tvTitle9,
			TextView tvTitle10, TextView tvTitle11, TextView tvTitle12, TextView tvTitle13, TextView tvTitle14,
			UikitGradientTextView gradientText, com.daltavia.core.uikit.view.UiKitSVGAImageView stateTextA, TextView tvExtra1, TextView tvExtra2,
			TextView tvExtra3, StateTextView stateTextB, TextView tvExtra4, TextView tvExtra5, TextView tvExtra6,
			TextView tvExtra7, TextView tvExtra8, StateTextView stateTextC, TextView tvExtra9, TextView tvExtra10,
			TextView tvExtra11, View placeholderView, ViewStubProxy viewStub) {
		// The base constructor must run first. _root is the hierarchy that both the passed views
		// and the id lookups below belong to.
		super(_bindingComponent, _root, _localFieldCount);
		this.appBar = appBar;
		this.headerLayout = headerLayout;
		this.stateLayout = stateLayout;
		this.collapsingToolbar = collapsingToolbar;
		this.coordinatorLayout = coordinatorLayout;
		this.flTopContainer = flTopContainer;
		this.flContainer = flContainer;
		this.flBanner = flBanner;
		this.flAvatar = flAvatar;
		this.giftVideoView = giftVideoView;
		this.ivBackground = ivBackground;
		this.avatarView = avatarView;
		this.ivSettings = ivSettings;
		this.ivMessage = ivMessage;
		this.ivVip = ivVip;
		this.ivLevel = ivLevel;
		this.ivGender = ivGender;
		this.ivIcon1 = ivIcon1;
		this.ivIcon2 = ivIcon2;
		this.ivIcon3 = ivIcon3;
		this.ivIcon4 = ivIcon4;
		this.ivIcon5 = ivIcon5;
		this.ivIcon6 = ivIcon6;
		this.ivIcon7 = ivIcon7;
		this.ivIcon8 = ivIcon8;
		this.ivIcon9 = ivIcon9;
		this.ivIcon10 = ivIcon10;
		this.ivIcon11 = ivIcon11;
		this.ivIcon12 = ivIcon12;
		this.ivIcon13 = ivIcon13;
		this.ivIcon14 = ivIcon14;
		this.ivIcon15 = ivIcon15;
		this.ivIcon16 = ivIcon16;
		this.constraintTop = constraintTop;
		this.llPrivilege = llPrivilege;
		this.llWallet = llWallet;
		this.stateContent = stateContent;
		this.llFollow = llFollow;
		this.clMedal = clMedal;
		this.llFans = llFans;
		this.llLike = llLike;
		this.llVisitor = llVisitor;
		this.clInfo = clInfo;
		this.llRoot = llRoot;
		this.llStat1 = llStat1;
		this.llStat2 = llStat2;
		this.llStat3 = llStat3;
		this.llStat4 = llStat4;
		this.flowTags = flowTags;
		this.tabLayout = tabLayout;
		this.viewPager = viewPager;
		this.recyclerView = recyclerView;
		this.dividerView = dividerView;
		this.svgaView = svgaView;
		this.rlTitleBar = rlTitleBar;
		this.toolbar = toolbar;
		this.tvTitle1 = tvTitle1;
		this.tvTitle2 = tvTitle2;
		this.tvTitle3 = tvTitle3;
		this.tvTitle4 = tvTitle4;
		this.tvTitle5 = tvTitle5;
		this.tvTitle6 = tvTitle6;
		this.tvTitle7 = tvTitle7;
		this.tvTitle8 = tvTitle8;
		this.tvTitle9 = tvTitle9;
		this.tvTitle10 = tvTitle10;
		this.tvTitle11 = tvTitle11;
		this.tvTitle12 = tvTitle12;
		this.tvTitle13 = tvTitle13;
		this.tvTitle14 = tvTitle14;
		this.gradientText = gradientText;
		this.stateTextA = stateTextA;
		this.tvExtra1 = tvExtra1;
		this.tvExtra2 = tvExtra2;
		this.tvExtra3 = tvExtra3;
		this.stateTextB = stateTextB;
		this.tvExtra4 = tvExtra4;
		this.tvExtra5 = tvExtra5;
		this.tvExtra6 = tvExtra6;
		this.tvExtra7 = tvExtra7;
		this.tvExtra8 = tvExtra8;
		this.stateTextC = stateTextC;
		this.tvExtra9 = tvExtra9;
		this.tvExtra10 = tvExtra10;
		this.tvExtra11 = tvExtra11;
		this.placeholderView = placeholderView;
		this.viewStub = viewStub;
		// findViewById searches _root and its descendants and returns the first match, or null.
		// Because the method is generic, its result is cast to each field's declared type at the
		// assignment, so an id naming a different view class throws ClassCastException here rather
		// than at first use. statusBarSpace and ageLayout are typed View, so any view with those
		// ids is accepted.
		this.statusBarSpace = _root.findViewById(R.id.statusBarSpace);
		this.tvRoseCount = _root.findViewById(R.id.tvRoseCount);
		this.ageLayout = _root.findViewById(R.id.ageLayout);
		this.ivCopyId = _root.findViewById(R.id.ivCopyId);
		this.ivMemberTitle = _root.findViewById(R.id.ivMemberTitle);
		this.tvCreditLabel = _root.findViewById(R.id.tvCreditLabel);
		this.ivCreditLevel = _root.findViewById(R.id.ivCreditLevel);
		this.ivCreditScoreIcon = _root.findViewById(R.id.ivCreditScoreIcon);
    // These two are found by id in the same way, and a view with either id must be a TextView or
    // the cast at the assignment fails.
    this.tvFamilyMemberCount = _root.findViewById(R.id.tvFamilyMemberCount);
    this.tvNameplate = _root.findViewById(R.id.tvNameplate);
	}

	/**
	 * Uses the component set through DataBindingUtil.setDefaultComponent, or null if none was set,
	 * and delegates to the four-argument form.
	 */
	@NonNull
	public static FragmentMemberMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Marked deprecated, which points callers to the three-argument form. The component passed
	 * here is handed to the library in place of the default one.
	 */
	@Deprecated
	@NonNull
	public static FragmentMemberMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable Object component) {
		// inflateInternal inflates R.layout.fragment_member_mine and returns the binding class the
		// library pairs with that layout id. With attachToRoot true, the result's root view is
		// added to root; with false, root only supplies layout parameters.
		return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_member_mine, root, attachToRoot, component);
	}
}
