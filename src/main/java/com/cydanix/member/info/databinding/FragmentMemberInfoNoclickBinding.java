/*
 * Holds typed references to the views of the fragment_member_info_noclick layout, from the
 * coordinator, app bar and collapsing toolbar down to the header frames, avatar, icon images, row
 * layouts, tab layout, pager, list and text views. Instances come from the static inflate methods,
 * which inflate the layout through ViewDataBinding.inflateInternal and cast the result.
 * FragmentMemberInfoNoclickBindingImpl then resolves each view and passes it to the constructor,
 * which stores it in a final public field. The class declares no binding variables, so after
 * construction callers only read these fields and use what ViewDataBinding itself provides.
 */
package com.cydanix.member.info.databinding;
import com.cydanix.member.common.view.BaseFlowLayout;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.core.uikit.view.UiKitTabLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.AppBarLayout;

import com.cydanix.member.info.R;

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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cydanix.member.common.view.MemberEmptyView;
import com.daltavia.core.uikit.view.UiKitAvatarView;
import com.daltavia.core.uikit.view.UikitGradientTextView;
import com.daltavia.core.uikit.view.stateview.StateTextView;


/**
 * Abstract, so outside code holds this type while FragmentMemberInfoNoclickBindingImpl, which
 * casts each mapped view into place before calling the constructor below, is the object actually
 * built.
 */
public abstract class FragmentMemberInfoNoclickBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final FrameLayout flHeaderContainer;

    @NonNull
    public final UiKitAvatarView avatarView;

    @NonNull
    public final FrameLayout flBadge;

    @NonNull
    public final FrameLayout flBottom;

    @NonNull
    public final FrameLayout flCover;

    @NonNull
    public final FrameLayout flFrame;

    @NonNull
    public final FrameLayout flGift;

    @NonNull
    public final FrameLayout flMedal;

    @NonNull
    public final BaseFlowLayout flowTags;

    @NonNull
    public final FrameLayout flSticky;

    @NonNull
    public final FrameLayout flTag;

    @NonNull
    public final UikitGradientTextView gradientText;

    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final ImageView ivCover;

    /**
     * ivIcon1 to ivIcon11 map to unordered slots of the mapped views; for example, ivIcon1 comes
     * from slot 9 and ivIcon11 from slot 12.
     */
    @NonNull
    public final ImageView ivIcon1;

    @NonNull
    public final ImageView ivIcon10;

    @NonNull
    public final ImageView ivIcon11;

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
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llRow1;

    @NonNull
    public final LinearLayout llRow2;

    @NonNull
    public final LinearLayout llRow3;

    @NonNull
    public final LinearLayout llRow4;

    /**
     * Sits among the row layouts but is a StateLinearLayout; the Impl takes it from slot 47 of the
     * mapped views.
     */
    @NonNull
    public final StateLinearLayout stateLayout;

    @NonNull
    public final LinearLayout llRow5;

    @NonNull
    public final LinearLayout llRow6;

    @NonNull
    public final LinearLayout llRow7;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final RelativeLayout rlFooter;

    @NonNull
    public final RelativeLayout rlHeader;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StateTextView stateText;

    @NonNull
    public final UiKitTabLayout tabLayout;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvHeight;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final TextView tvJob;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final TextView tvSign;

    /**
     * tvTag1 to tvTag6 are separate TextViews resolved from slots 46, 13, 17, 30, 57 and 21, so
     * their numbering says nothing about where they sit in the mapped array.
     */
    @NonNull
    public final TextView tvTag1;

    @NonNull
    public final TextView tvTag2;

    @NonNull
    public final TextView tvTag3;

    @NonNull
    public final TextView tvTag4;

    @NonNull
    public final TextView tvTag5;

    @NonNull
    public final TextView tvTag6;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * The layout root: the Impl passes bindings[0], the one slot that has no entry in its id
     * table, and clears this view's tag after construction.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final MemberEmptyView emptyView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * 实例化 NoClick MemberInfo 页面 Binding 对象
     * */
    @NonNull
    public static FragmentMemberInfoNoclickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean actionBar) {
        // Uses DataBindingUtil.getDefaultComponent(), the component set application-wide with
        // DataBindingUtil.setDefaultComponent, so the result matches inflation through
        // DataBindingUtil without an explicit component.
        return inflate(inflater, parent, actionBar, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Lets a caller pass its own binding component. It goes unchanged to inflateInternal and ends
     * up as the first argument of the constructor below, through the Impl.
     */
    @Deprecated
    @NonNull
    public static FragmentMemberInfoNoclickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean actionBar, @Nullable Object component) {
        // The cast holds only while R.id.fragmentMemberInfoNoclick inflates to this binding
        // type. actionBar is passed through as the attach-to-parent flag of inflateInternal.
        return (FragmentMemberInfoNoclickBinding) inflateInternal(inflater, R.layout.fragment_member_info_noclick, parent, actionBar, component);
    }


    /**
     * Takes the views positionally and stores each in its same-named final field. The parameter
     * order differs from the field declaration order, so callers must follow this signature
     * exactly. The Impl passes its casts in this order, and swapping two arguments of the same
     * type, such as tvAge and tvHeight, would compile and bind each field to the other's view.
     */
    public FragmentMemberInfoNoclickBinding(
            Object obj,
            View root,
            int viewId,
            AppBarLayout appBarLayout,
            FrameLayout flHeaderContainer,
            CollapsingToolbarLayout collapsingToolbar,
            CoordinatorLayout coordinatorLayout,
            LinearLayout llContent,
            MemberEmptyView emptyView,
            FrameLayout flFrame,
            FrameLayout flBottom,
            FrameLayout flBadge,
            FrameLayout flGift,
            FrameLayout flMedal,
            FrameLayout flTag,
            FrameLayout flCover,
            FrameLayout flSticky,
            UiKitAvatarView avatarView,
            ImageView ivBackground,
            ImageView ivCover,
            ImageView ivIcon1,
            ImageView ivIcon2,
            ImageView ivIcon3,
            ImageView ivIcon4,
            ImageView ivIcon5,
            ImageView ivIcon6,
            ImageView ivIcon7,
            ImageView ivIcon8,
            ImageView ivIcon9,
            ImageView ivIcon10,
            ImageView ivIcon11,
            LinearLayout llRow1,
            LinearLayout llRow2,
            LinearLayout llRow3,
            LinearLayout llRow4,
            StateLinearLayout stateLayout,
            LinearLayout llRow5,
            LinearLayout llRow6,
            LinearLayout llRow7,
            BaseFlowLayout flowTags,
            UiKitTabLayout tabLayout,
            ViewPager viewPager,
            RecyclerView recyclerView,
            RelativeLayout rlHeader,
            RelativeLayout rlFooter,
            Toolbar toolbar,
            LinearLayout llTitle,
            TextView tvName,
            TextView tvId,
            TextView tvAge,
            TextView tvHeight,
            TextView tvCity,
            TextView tvJob,
            UikitGradientTextView gradientText,
            StateTextView stateText,
            TextView tvSign,
            TextView tvNick,
            TextView tvTag1,
            TextView tvTag2,
            TextView tvTag3,
            TextView tvTag4,
            TextView tvTag5,
            TextView tvTag6
    ) {
        // obj is the binding component and root the inflated root view. The third argument is
        // ViewDataBinding's count of observed local fields, which the Impl passes as 0.
        super(obj, root, viewId);
        this.appBarLayout = appBarLayout;
        this.flHeaderContainer = flHeaderContainer;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.llContent = llContent;
        this.emptyView = emptyView;
        this.flFrame = flFrame;
        this.flBottom = flBottom;
        this.flBadge = flBadge;
        this.flGift = flGift;
        this.flMedal = flMedal;
        this.flTag = flTag;
        this.flCover = flCover;
        this.flSticky = flSticky;
        this.avatarView = avatarView;
        this.ivBackground = ivBackground;
        this.ivCover = ivCover;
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
        this.llRow1 = llRow1;
        this.llRow2 = llRow2;
        this.llRow3 = llRow3;
        this.llRow4 = llRow4;
        this.stateLayout = stateLayout;
        this.llRow5 = llRow5;
        this.llRow6 = llRow6;
        this.llRow7 = llRow7;
        this.flowTags = flowTags;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.recyclerView = recyclerView;
        this.rlHeader = rlHeader;
        this.rlFooter = rlFooter;
        this.toolbar = toolbar;
        this.llTitle = llTitle;
        this.tvName = tvName;
        this.tvId = tvId;
        this.tvAge = tvAge;
        this.tvHeight = tvHeight;
        this.tvCity = tvCity;
        this.tvJob = tvJob;
        this.gradientText = gradientText;
        this.stateText = stateText;
        this.tvSign = tvSign;
        this.tvNick = tvNick;
        this.tvTag1 = tvTag1;
        this.tvTag2 = tvTag2;
        this.tvTag3 = tvTag3;
        this.tvTag4 = tvTag4;
        // tvTag6 is assigned before tvTag5; the order among these assignments has no effect, since
        // each writes a different field from its own parameter.
        this.tvTag6 = tvTag6;
        this.tvTag5 = tvTag5;
    }

}
