/*
 * Concrete binding for the member info no-click layout: sViewsWithIds assigns each view id a slot,
 * ViewDataBinding.mapBindings walks the inflated tree into a 60-element array by those slots, and
 * the constructor casts each slot to its view type and hands it to the parent constructor.
 * executeBindings sets no view properties and onFieldChange never reports a change, so binding
 * passes only clear state. mDirtyFlags, read and written under synchronized(this), is the one
 * mutable field: invalidateAll sets it and requests a rebind, executeBindings resets it to 0, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.cydanix.member.info.databinding;

import com.cydanix.member.info.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cydanix.member.common.view.BaseFlowLayout;
import com.cydanix.member.common.view.MemberEmptyView;
import com.daltavia.core.uikit.view.UiKitAvatarView;
import com.daltavia.core.uikit.view.UiKitTabLayout;
import com.daltavia.core.uikit.view.UikitGradientTextView;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;


public class FragmentMemberInfoNoclickBindingImpl extends FragmentMemberInfoNoclickBinding {

    /**
     * Passed to mapBindings as the table of included layouts; null means no included layout is
     * bound as a child binding.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view id to slot index; mapBindings puts a view with one of these ids at that index.
     * Indices run 1 to 59 with no repeats, with slot 0 being the root, so the 60 passed to
     * mapBindings must stay one above the highest index.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // For example, R.id.tvHeight maps to 10, so the constructor reads the height TextView as
        // bindings[10]. Adding a view needs an unused index here, a larger array size, and a cast
        // at that index in the constructor.
        sViewsWithIds.put(R.id.appBarLayout,            1);
        sViewsWithIds.put(R.id.collapsingToolbar,       2);
        sViewsWithIds.put(R.id.ivIcon5,                 3);
        sViewsWithIds.put(R.id.ivIcon3,                 4);
        sViewsWithIds.put(R.id.llRow7,                  5);
        sViewsWithIds.put(R.id.ivIcon8,                 6);
        sViewsWithIds.put(R.id.gradientText,            7);
        sViewsWithIds.put(R.id.llRow2,                  8);
        sViewsWithIds.put(R.id.ivIcon1,                 9);
        sViewsWithIds.put(R.id.tvHeight,               10);
        sViewsWithIds.put(R.id.llRow6,                 11);
        sViewsWithIds.put(R.id.ivIcon11,               12);
        sViewsWithIds.put(R.id.tvTag2,                 13);
        sViewsWithIds.put(R.id.ivIcon10,               14);
        sViewsWithIds.put(R.id.llRow1,                 15);
        sViewsWithIds.put(R.id.stateText,              16);
        sViewsWithIds.put(R.id.tvTag3,                 17);
        sViewsWithIds.put(R.id.tvSign,                 18);
        sViewsWithIds.put(R.id.flowTags,               19);
        sViewsWithIds.put(R.id.llTitle,                20);
        sViewsWithIds.put(R.id.tvTag6,                 21);
        sViewsWithIds.put(R.id.recyclerView,           22);
        sViewsWithIds.put(R.id.flBottom,               23);
        sViewsWithIds.put(R.id.avatarView,             24);
        sViewsWithIds.put(R.id.flCover,                25);
        sViewsWithIds.put(R.id.ivIcon9,                26);
        sViewsWithIds.put(R.id.toolbar,                27);
        sViewsWithIds.put(R.id.rlHeader,               28);
        sViewsWithIds.put(R.id.ivIcon4,                29);
        sViewsWithIds.put(R.id.tvTag4,                 30);
        sViewsWithIds.put(R.id.flTag,                  31);
        sViewsWithIds.put(R.id.flBadge,                32);
        sViewsWithIds.put(R.id.ivIcon6,                33);
        sViewsWithIds.put(R.id.tabLayout,              34);
        sViewsWithIds.put(R.id.viewPager,              35);
        sViewsWithIds.put(R.id.flMedal,                36);
        sViewsWithIds.put(R.id.llRow3,                 37);
        sViewsWithIds.put(R.id.tvJob,                  38);
        sViewsWithIds.put(R.id.ivCover,                39);
        sViewsWithIds.put(R.id.llRow4,                 40);
        sViewsWithIds.put(R.id.flGift,                 41);
        sViewsWithIds.put(R.id.tvCity,                 42);
        sViewsWithIds.put(R.id.flFrame,                43);
        sViewsWithIds.put(R.id.tvName,                 44);
        sViewsWithIds.put(R.id.flSticky,               45);
        sViewsWithIds.put(R.id.tvTag1,                 46);
        sViewsWithIds.put(R.id.stateLayout,            47);
        sViewsWithIds.put(R.id.tvId,                   48);
        sViewsWithIds.put(R.id.ivIcon2,                49);
        sViewsWithIds.put(R.id.tvAge,                  50);
        sViewsWithIds.put(R.id.flHeaderContainer,      51);
        sViewsWithIds.put(R.id.llRow5,                 52);
        sViewsWithIds.put(R.id.tvNick,                 53);
        sViewsWithIds.put(R.id.llContent,              54);
        sViewsWithIds.put(R.id.rlFooter,               55);
        sViewsWithIds.put(R.id.ivBackground,           56);
        sViewsWithIds.put(R.id.tvTag5,                 57);
        sViewsWithIds.put(R.id.ivIcon7,                58);
        sViewsWithIds.put(R.id.emptyView,              59);
    }

    /**
     * Starts at -1L, with every bit set, and the constructor's invalidateAll replaces it with 1L;
     * any nonzero value counts as a pending rebind.
     */
    public long mDirtyFlags = -1L;


    /**
     * mapBindings runs inside the this(...) call, as the first statement permits no code before
     * it, so the 60-slot array exists before the three-argument constructor casts its slots.
     */
    public FragmentMemberInfoNoclickBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }


    /**
     * Each cast assumes the view at that slot has the listed type; if the layout changes a view's
     * class, inflation fails here with a ClassCastException. The 0 passed to super is the count of
     * observed local fields.
     */
    public FragmentMemberInfoNoclickBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (AppBarLayout) bindings[1] /* appBarLayout */,
                (FrameLayout) bindings[51] /* flHeaderContainer */,
                (CollapsingToolbarLayout) bindings[2] /* collapsingToolbar */,
                (CoordinatorLayout) bindings[0] /* coordinatorLayout */,
                (LinearLayout) bindings[54] /* llContent */,
                (MemberEmptyView) bindings[59] /* emptyView */,
                (FrameLayout) bindings[43] /* flFrame */,
                (FrameLayout) bindings[23] /* flBottom */,
                (FrameLayout) bindings[32] /* flBadge */,
                (FrameLayout) bindings[41] /* flGift */,
                (FrameLayout) bindings[36] /* flMedal */,
                (FrameLayout) bindings[31] /* flTag */,
                (FrameLayout) bindings[25] /* flCover */,
                (FrameLayout) bindings[45] /* flSticky */,
                (UiKitAvatarView) bindings[24] /* avatarView */,
                (ImageView) bindings[56] /* ivBackground */,
                (ImageView) bindings[39] /* ivCover */,
                (ImageView) bindings[9] /* ivIcon1 */,
                (ImageView) bindings[49] /* ivIcon2 */,
                (ImageView) bindings[4] /* ivIcon3 */,
                (ImageView) bindings[29] /* ivIcon4 */,
                (ImageView) bindings[3] /* ivIcon5 */,
                (ImageView) bindings[33] /* ivIcon6 */,
                (ImageView) bindings[58] /* ivIcon7 */,
                (ImageView) bindings[6] /* ivIcon8 */,
                (ImageView) bindings[26] /* ivIcon9 */,
                (ImageView) bindings[14] /* ivIcon10 */,
                (ImageView) bindings[12] /* ivIcon11 */,
                (LinearLayout) bindings[15] /* llRow1 */,
                (LinearLayout) bindings[8] /* llRow2 */,
                (LinearLayout) bindings[37] /* llRow3 */,
                (LinearLayout) bindings[40] /* llRow4 */,
                (StateLinearLayout) bindings[47] /* stateLayout */,
                (LinearLayout) bindings[52] /* llRow5 */,
                (LinearLayout) bindings[11] /* llRow6 */,
                (LinearLayout) bindings[5] /* llRow7 */,
                (BaseFlowLayout) bindings[19] /* flowTags */,
                (UiKitTabLayout) bindings[34] /* tabLayout */,
                (ViewPager) bindings[35] /* viewPager */,
                (RecyclerView) bindings[22] /* recyclerView */,
                (RelativeLayout) bindings[28] /* rlHeader */,
                (RelativeLayout) bindings[55] /* rlFooter */,
                (Toolbar) bindings[27] /* toolbar */,
                (LinearLayout) bindings[20] /* llTitle */,
                (TextView) bindings[44] /* tvName */,
                (TextView) bindings[48] /* tvId */,
                (TextView) bindings[50] /* tvAge */,
                (TextView) bindings[10] /* tvHeight */,
                (TextView) bindings[42] /* tvCity */,
                (TextView) bindings[38] /* tvJob */,
                (UikitGradientTextView) bindings[7] /* gradientText */,
                (StateTextView) bindings[16] /* stateText */,
                (TextView) bindings[18] /* tvSign */,
                (TextView) bindings[53] /* tvNick */,
                (TextView) bindings[46] /* tvTag1 */,
                (TextView) bindings[13] /* tvTag2 */,
                (TextView) bindings[17] /* tvTag3 */,
                (TextView) bindings[30] /* tvTag4 */,
                (TextView) bindings[57] /* tvTag5 */,
                (TextView) bindings[21] /* tvTag6 */
        );

        // Clears the plain tag the layout gave the root so mapBindings could find it. setRootTag
        // then attaches this binding to the root, which lets DataBindingUtil.getBinding return it
        // from the view.
        coordinatorLayout.setTag(null);

        setRootTag(root);
        // Runs last, once every field is set, so a pass requested by requestRebind sees a complete
        // binding; it also takes mDirtyFlags from -1L to 1L.
        invalidateAll();
    }

    /**
     * Only resets the flags, so after a pass hasPendingBindings returns false and no view changes.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Returns true from construction until the first executeBindings, and again after each
     * invalidateAll. The lock matches the writers, so it reads their latest value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites the flags with 1L rather than OR-ing, which loses nothing since 1L is the only
     * flag value set after construction. requestRebind runs after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * With no observed local fields there is never a change to report, and returning false keeps
     * ViewDataBinding from requesting a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

}
