/*
 * Declares final fields for views of the fragment_member_mine_tt layout, and a constructor that
 * receives them positionally and stores each in the field of the same name. Instances come from a
 * concrete subclass. The static inflate method inflates that layout through
 * ViewDataBinding.inflateInternal and returns the binding typed as this class. Fields are set once
 * in the constructor and only read afterwards; nothing here binds data or tracks changes.
 */
package com.cydanix.member.api.databinding;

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
import androidx.databinding.DataBindingUtil;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.daltavia.core.uikit.view.UiKitAvatarView;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.UikitGradientTextView;
import com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;

/**
 * The class is abstract, so executeBindings and the other abstract ViewDataBinding methods come
 * from a subclass, which calls the constructor below with views in its parameter order.
 */
public abstract class FragmentMemberMineTtBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final LinearLayout llChecking;
    /**
     * These six StateConstraintLayout fields sit in a row, and the constructor takes them in this
     * same order. Because they share a type, swapping two arguments still compiles and silently
     * exchanges the fields.
     */
    @NonNull
    public final StateConstraintLayout layoutActivity;
    @NonNull
    public final StateConstraintLayout layoutGiftShop;
    @NonNull
    public final StateConstraintLayout layoutLeagueData;
    @NonNull
    public final StateConstraintLayout layoutOfficialCert;
    @NonNull
    public final StateConstraintLayout layoutPrettyId;
    @NonNull
    public final StateConstraintLayout layoutProduct;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    /**
     * Typed as plain View, so any view subclass is accepted for this slot.
     */
    @NonNull
    public final View viewStatusBar;
    /**
     * frameLayout1 to frameLayout4 share a type and are told apart only by their position in the
     * constructor.
     */
    @NonNull
    public final FrameLayout frameLayout1;
    @NonNull
    public final FrameLayout frameLayout2;
    @NonNull
    public final FrameLayout frameLayout3;
    @NonNull
    public final FrameLayout frameLayout4;
    @NonNull
    public final GiftTransparentVideoViewV2 gtvMount;
    @NonNull
    public final UiKitAvatarView avatarView;
    /**
     * Twenty-two ImageView fields follow, from ivCopyId to imageView22. Their argument order must
     * match this field order exactly, because the compiler cannot catch a swap between them.
     */
    @NonNull
    public final ImageView ivCopyId;
    @NonNull
    public final ImageView ivCpAvatar;
    @NonNull
    public final ImageView ivCpLevel;
    @NonNull
    public final ImageView ivHonorStar;
    @NonNull
    public final ImageView ivMemberTitle;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final ImageView ivMount;
    @NonNull
    public final ImageView ivOfficial;
    @NonNull
    public final ImageView ivOfficialCert;
    @NonNull
    public final ImageView ivRing;
    @NonNull
    public final ImageView ivTopBg;
    @NonNull
    public final ImageView ivTopMask;
    @NonNull
    public final ImageView imageView13;
    @NonNull
    public final ImageView imageView14;
    @NonNull
    public final ImageView imageView15;
    @NonNull
    public final ImageView imageView16;
    @NonNull
    public final ImageView imageView17;
    @NonNull
    public final ImageView imageView18;
    @NonNull
    public final ImageView imageView19;
    @NonNull
    public final ImageView imageView20;
    @NonNull
    public final ImageView imageView21;
    @NonNull
    public final ImageView imageView22;
    @NonNull
    public final LinearLayout llCoin;
    @NonNull
    public final LinearLayout llFans;
    @NonNull
    public final LinearLayout llFollow;
    /**
     * This ConstraintLayout, like layoutWallet, sits among LinearLayout fields. Putting a
     * LinearLayout in its argument place fails to compile, unlike a swap within the LinearLayout
     * run.
     */
    @NonNull
    public final ConstraintLayout layoutDynamic;
    @NonNull
    public final LinearLayout llFriends;
    @NonNull
    public final LinearLayout llIntimacy;
    @NonNull
    public final LinearLayout llVip;
    @NonNull
    public final LinearLayout llVisitor;
    @NonNull
    public final ConstraintLayout layoutWallet;
    @NonNull
    public final LinearLayout linearLayout9;
    @NonNull
    public final LinearLayout linearLayout10;
    @NonNull
    public final LinearLayout linearLayout11;
    @NonNull
    public final LinearLayout linearLayout12;
    @NonNull
    public final LinearLayout linearLayout13;
    @NonNull
    public final ViewPager viewPager;
    /**
     * rvTabs and rvCards are both RecyclerView and adjacent in the constructor, so their order
     * there decides which list lands in which field.
     */
    @NonNull
    public final RecyclerView rvTabs;
    @NonNull
    public final RecyclerView rvCards;
    @NonNull
    public final View view2;
    @NonNull
    public final UiKitSVGAImageView svgaIntimacy;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final Toolbar layoutTitleBar;
    /**
     * Sixteen plain TextView fields run from tvAge to textView16, broken once by tvNickname. Their
     * argument order must track this declaration order.
     */
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final TextView tvConstellation;
    @NonNull
    public final TextView tvCpLevel;
    @NonNull
    public final TextView tvFansCount;
    @NonNull
    public final TextView tvFollowCount;
    @NonNull
    public final TextView tvFriendCount;
    @NonNull
    public final TextView tvIpArea;
    @NonNull
    public final TextView tvMemberId;
    /**
     * Sits between tvMemberId and tvPledge, and the numbering of the plain TextView fields skips
     * it. Keep that in mind when counting positions.
     */
    @NonNull
    public final UikitGradientTextView tvNickname;
    @NonNull
    public final TextView tvPledge;
    @NonNull
    public final TextView tvPrettyId;
    @NonNull
    public final TextView tvTitleName;
    @NonNull
    public final TextView tvVisitorCount;
    @NonNull
    public final TextView tvVisitorNew;
    /**
     * textView14 to textView16 close the TextView run and are told apart only by position.
     */
    @NonNull
    public final TextView textView14;
    @NonNull
    public final TextView textView15;
    @NonNull
    public final TextView textView16;
    /**
     * This field holds a ViewStubProxy wrapping a stub, not a view. The stub's inflated view, and
     * any binding it has, are reached through this proxy and only after inflation.
     */
    @NonNull
    public final ViewStubProxy vsMemberEffect;

    public FragmentMemberMineTtBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout, LinearLayout llChecking,
        StateConstraintLayout layoutActivity, StateConstraintLayout layoutGiftShop,
        StateConstraintLayout layoutLeagueData, StateConstraintLayout layoutOfficialCert,
        StateConstraintLayout layoutPrettyId, StateConstraintLayout layoutProduct,
        CollapsingToolbarLayout collapsingToolbarLayout, CoordinatorLayout coordinatorLayout, View viewStatusBar,
        FrameLayout frameLayout1, FrameLayout frameLayout2, FrameLayout frameLayout3,
        FrameLayout frameLayout4, GiftTransparentVideoViewV2 gtvMount,
        UiKitAvatarView avatarView, ImageView ivCopyId, ImageView ivCpAvatar,
        ImageView ivCpLevel, ImageView ivHonorStar, ImageView ivMemberTitle,
        ImageView ivMore, ImageView ivMount, ImageView ivOfficial,
        ImageView ivOfficialCert, ImageView ivRing, ImageView ivTopBg,
        ImageView ivTopMask, ImageView imageView13, ImageView imageView14,
        ImageView imageView15, ImageView imageView16, ImageView imageView17,
        ImageView imageView18, ImageView imageView19, ImageView imageView20,
        ImageView imageView21, ImageView imageView22, LinearLayout llCoin,
        LinearLayout llFans, LinearLayout llFollow,
        ConstraintLayout layoutDynamic, LinearLayout llFriends,
        LinearLayout llIntimacy, LinearLayout llVip, LinearLayout llVisitor,
        ConstraintLayout layoutWallet, LinearLayout linearLayout9,
        LinearLayout linearLayout10, LinearLayout linearLayout11, LinearLayout linearLayout12,
        LinearLayout linearLayout13, ViewPager viewPager, RecyclerView rvTabs,
        RecyclerView rvCards, View view2, UiKitSVGAImageView svgaIntimacy,
        RelativeLayout relativeLayout, Toolbar layoutTitleBar, TextView tvAge,
        TextView tvConstellation, TextView tvCpLevel, TextView tvFansCount,
        TextView tvFollowCount, TextView tvFriendCount, TextView tvIpArea,
        TextView tvMemberId, UikitGradientTextView tvNickname, TextView tvPledge,
        TextView tvPrettyId, TextView tvTitleName, TextView tvVisitorCount,
        TextView tvVisitorNew, TextView textView14, TextView textView15,
        TextView textView16, ViewStubProxy vsMemberEffect) {
        // Java requires this call first; each assignment after it copies one parameter reference,
        // in declaration order.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.llChecking = llChecking;
        this.layoutActivity = layoutActivity;
        this.layoutGiftShop = layoutGiftShop;
        this.layoutLeagueData = layoutLeagueData;
        this.layoutOfficialCert = layoutOfficialCert;
        this.layoutPrettyId = layoutPrettyId;
        this.layoutProduct = layoutProduct;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.viewStatusBar = viewStatusBar;
        this.frameLayout1 = frameLayout1;
        this.frameLayout2 = frameLayout2;
        this.frameLayout3 = frameLayout3;
        this.frameLayout4 = frameLayout4;
        this.gtvMount = gtvMount;
        this.avatarView = avatarView;
        this.ivCopyId = ivCopyId;
        this.ivCpAvatar = ivCpAvatar;
        this.ivCpLevel = ivCpLevel;
        this.ivHonorStar = ivHonorStar;
        this.ivMemberTitle = ivMemberTitle;
        this.ivMore = ivMore;
        this.ivMount = ivMount;
        this.ivOfficial = ivOfficial;
        this.ivOfficialCert = ivOfficialCert;
        this.ivRing = ivRing;
        this.ivTopBg = ivTopBg;
        this.ivTopMask = ivTopMask;
        this.imageView13 = imageView13;
        this.imageView14 = imageView14;
        this.imageView15 = imageView15;
        this.imageView16 = imageView16;
        this.imageView17 = imageView17;
        this.imageView18 = imageView18;
        this.imageView19 = imageView19;
        this.imageView20 = imageView20;
        this.imageView21 = imageView21;
        this.imageView22 = imageView22;
        this.llCoin = llCoin;
        this.llFans = llFans;
        this.llFollow = llFollow;
        this.layoutDynamic = layoutDynamic;
        this.llFriends = llFriends;
        this.llIntimacy = llIntimacy;
        this.llVip = llVip;
        this.llVisitor = llVisitor;
        this.layoutWallet = layoutWallet;
        this.linearLayout9 = linearLayout9;
        this.linearLayout10 = linearLayout10;
        this.linearLayout11 = linearLayout11;
        this.linearLayout12 = linearLayout12;
        this.linearLayout13 = linearLayout13;
        this.viewPager = viewPager;
        this.rvTabs = rvTabs;
        this.rvCards = rvCards;
        this.view2 = view2;
        this.svgaIntimacy = svgaIntimacy;
        this.relativeLayout = relativeLayout;
        this.layoutTitleBar = layoutTitleBar;
        this.tvAge = tvAge;
        this.tvConstellation = tvConstellation;
        this.tvCpLevel = tvCpLevel;
        this.tvFansCount = tvFansCount;
        this.tvFollowCount = tvFollowCount;
        this.tvFriendCount = tvFriendCount;
        this.tvIpArea = tvIpArea;
        this.tvMemberId = tvMemberId;
        // Typed UikitGradientTextView, so a plain TextView in this argument spot is rejected at
        // compile time.
        this.tvNickname = tvNickname;
        this.tvPledge = tvPledge;
        this.tvPrettyId = tvPrettyId;
        this.tvTitleName = tvTitleName;
        this.tvVisitorCount = tvVisitorCount;
        this.tvVisitorNew = tvVisitorNew;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        // Last assignment; the constructor makes no further calls, so any setup of the proxy is
        // left to the subclass.
        this.vsMemberEffect = vsMemberEffect;
    }

    /**
     * Inflates fragment_member_mine_tt and returns its binding. root may be null, and attachToRoot
     * follows LayoutInflater, so true adds the inflated view to root. The component is
     * DataBindingUtil.getDefaultComponent(), which is whatever was last set as the default and may
     * be null.
     */
    @NonNull
    public static FragmentMemberMineTtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_member_mine_tt, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
