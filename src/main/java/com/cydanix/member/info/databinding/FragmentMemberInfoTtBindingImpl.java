/*
 * Connects the views of an inflated member info layout to the fields of
 * FragmentMemberInfoTtBinding. A static table maps each view ID to a slot in a 72-entry array. The
 * constructor has mapBindings fill that array from the inflated tree, then passes each slot, cast
 * to its view type, to the superclass. The class declares no variables and no observable fields,
 * so binding work reduces to one dirty flag: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it and forwards pending work to the binding of the full-screen effect
 * stub. The flag is read and written only inside synchronized(this) blocks.
 */
package com.cydanix.member.info.databinding;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.AppBarLayout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydanix.member.info.R;

public class FragmentMemberInfoTtBindingImpl extends FragmentMemberInfoTtBinding {

    /**
     * No included sub-layouts are declared, so mapBindings gets null here and resolves only plain
     * views by their IDs.
     */
    @Nullable
    public static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID in the layout to its slot in the bindings array. Slot 0 is not listed
     * because it holds the root coordinator layout, which is found through its layout tag and not
     * through this table. For example, R.id.tv_nickname maps to 10, so that view lands in
     * bindings[10] and the constructor later casts it to UikitGradientTextView.
     */
    @Nullable
    public static final  SparseIntArray sViewsWithIds;
    static {
        // Filled once in the static initializer and shared by every instance. Slots run from 1 to
        // 71, so together with the root at 0 they need the array length of 72 passed in the
        // constructor.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.appbarLayout, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.iv_member_bg, 3);
        sViewsWithIds.put(R.id.iv_mask, 4);
        sViewsWithIds.put(R.id.layout_top_member_info, 5);
        sViewsWithIds.put(R.id.fl_avatar_container, 6);
        sViewsWithIds.put(R.id.iv_avatar, 7);
        sViewsWithIds.put(R.id.iv_ai_flag, 8);
        sViewsWithIds.put(R.id.layout_nickname, 9);
        sViewsWithIds.put(R.id.tv_nickname, 10);
        sViewsWithIds.put(R.id.tv_age_sex, 11);
        sViewsWithIds.put(R.id.iv_new_flag, 12);
        sViewsWithIds.put(R.id.ll_status, 13);
        sViewsWithIds.put(R.id.iv_status, 14);
        sViewsWithIds.put(R.id.tv_status, 15);
        sViewsWithIds.put(R.id.iv_official_tag, 16);
        sViewsWithIds.put(R.id.layout_id, 17);
        sViewsWithIds.put(R.id.tv_ip_area, 18);
        sViewsWithIds.put(R.id.div_line_1, 19);
        sViewsWithIds.put(R.id.fl_pretty_id, 20);
        sViewsWithIds.put(R.id.tv_pretty_id, 21);
        sViewsWithIds.put(R.id.tv_cydanix_id, 22);
        sViewsWithIds.put(R.id.tv_profile, 23);
        sViewsWithIds.put(R.id.layout_tags, 24);
        sViewsWithIds.put(R.id.tv_constellation, 25);
        sViewsWithIds.put(R.id.fl_wealth, 26);
        sViewsWithIds.put(R.id.iv_wealth_class, 27);
        sViewsWithIds.put(R.id.tv_wealth_level, 28);
        sViewsWithIds.put(R.id.iv_honor_star, 29);
        sViewsWithIds.put(R.id.iv_member_title, 30);
        sViewsWithIds.put(R.id.rv_tags_new, 31);
        sViewsWithIds.put(R.id.fl_official_banner, 32);
        sViewsWithIds.put(R.id.iv_official_banner, 33);
        sViewsWithIds.put(R.id.ll_intimacy, 34);
        sViewsWithIds.put(R.id.iv_ring, 35);
        sViewsWithIds.put(R.id.iv_cp_level, 36);
        sViewsWithIds.put(R.id.tv_cp_level, 37);
        sViewsWithIds.put(R.id.iv_intimacy_friend, 38);
        sViewsWithIds.put(R.id.iv_mount, 39);
        sViewsWithIds.put(R.id.gtv_mount, 40);
        sViewsWithIds.put(R.id.member_info_layout, 41);
        sViewsWithIds.put(R.id.toolbar, 42);
        sViewsWithIds.put(R.id.titleBar, 43);
        sViewsWithIds.put(R.id.iv_member_back, 44);
        sViewsWithIds.put(R.id.tv_title_nickname, 45);
        sViewsWithIds.put(R.id.fl_invite_friend, 46);
        sViewsWithIds.put(R.id.fl_edit_info, 47);
        sViewsWithIds.put(R.id.iv_member_more, 48);
        sViewsWithIds.put(R.id.rv_tabs, 49);
        sViewsWithIds.put(R.id.momentViewPager, 50);
        sViewsWithIds.put(R.id.fl_intimacy_score_num, 51);
        sViewsWithIds.put(R.id.ll_intimacy_score_content, 52);
        sViewsWithIds.put(R.id.tv_intimacy_score_content, 53);
        sViewsWithIds.put(R.id.iv_become_friend, 54);
        sViewsWithIds.put(R.id.ll_operate_bottom, 55);
        sViewsWithIds.put(R.id.fl_follow, 56);
        sViewsWithIds.put(R.id.tv_follow, 57);
        sViewsWithIds.put(R.id.fl_add_friend, 58);
        sViewsWithIds.put(R.id.tv_add_friend, 59);
        sViewsWithIds.put(R.id.fl_send_msg, 60);
        sViewsWithIds.put(R.id.tv_send_msg, 61);
        sViewsWithIds.put(R.id.bottom_layout, 62);
        sViewsWithIds.put(R.id.ll_say_hi, 63);
        sViewsWithIds.put(R.id.tv_say_hi, 64);
        sViewsWithIds.put(R.id.empty_layout, 65);
        sViewsWithIds.put(R.id.titleBar_empty, 66);
        sViewsWithIds.put(R.id.iv_back_empty, 67);
        sViewsWithIds.put(R.id.tv_title_nickname_empty, 68);
        sViewsWithIds.put(R.id.iv_member_more_empty, 69);
        sViewsWithIds.put(R.id.empty_view, 70);
        // The last slot, 71, holds a ViewStub rather than an ordinary view, and the constructor
        // wraps it in a ViewStubProxy.
        sViewsWithIds.put(R.id.view_stub_member_fullscreen_effect, 71);
    }

    /**
     * Used when the layout is inflated. The length 72 is one past the highest slot in
     * sViewsWithIds, so every mapped view has a place; an ID that is absent from the tree leaves
     * its slot null.
     */
    public FragmentMemberInfoTtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 72, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array and passes each slot in the superclass's parameter order, cast to
     * the type it expects; a slot holding a view of another class throws ClassCastException here.
     * The 0 tells the superclass that no observable fields are tracked.
     */
    public FragmentMemberInfoTtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[62]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.view.View) bindings[19]
            , (android.widget.LinearLayout) bindings[65]
            , (com.cydanix.member.common.view.MemberEmptyView) bindings[70]
            , (android.widget.FrameLayout) bindings[58]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[47]
            , (android.widget.FrameLayout) bindings[56]
            , (android.widget.FrameLayout) bindings[51]
            , (android.widget.FrameLayout) bindings[46]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[60]
            , (android.widget.FrameLayout) bindings[26]
            , (com.daltavia.business.gift.common.widget.GiftTransparentVideoView) bindings[40]
            , (android.widget.ImageView) bindings[8]
            , (com.daltavia.core.uikit.view.UiKitAvatarView) bindings[7]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[41]
            , (androidx.viewpager.widget.ViewPager) bindings[50]
            , (androidx.recyclerview.widget.RecyclerView) bindings[49]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[66]
            , (androidx.appcompat.widget.Toolbar) bindings[42]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[18]
            , (com.daltavia.core.uikit.view.UikitGradientTextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[28]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[71])
            );
        // Clears the root's tag, which mapBindings used to recognise the root, so the tag is free
        // again once binding is set up.
        this.coordinatorLayout.setTag(null);
        // Links the stub proxy to this binding, so a binding created when the stub inflates is
        // tied back to this one.
        viewStubProxy.setContainingBinding(this);
        // Tags the root view with this binding so that DataBindingUtil.getBinding(root) can return
        // it later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass through requestRebind.
        invalidateAll();
    }

    /**
     * Sets the dirty flag to the single bit 0x1 and then requests a rebind; the assignment
     * replaces any earlier bits instead of adding to them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, that is, from construction or invalidateAll until
     * executeBindings clears the flag. It does not look at the stub's binding.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are declared, so the value is never stored, and the method returns true for any
     * variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
                return true;
    }

    /**
     * Returns false for every change, since the superclass was told to track zero local fields.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag under the lock before doing any work, so an invalidateAll that arrives
     * during this pass sets it again and is not lost. Nothing in the main layout depends on
     * variables, so the only work is running the pending bindings of the full-screen effect stub.
     * That binding exists only after the stub is inflated; until then getBinding returns null and
     * the call is skipped.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        if (this.viewStubProxy.getBinding() != null) {
            executeBindingsOn(viewStubProxy.getBinding());
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
