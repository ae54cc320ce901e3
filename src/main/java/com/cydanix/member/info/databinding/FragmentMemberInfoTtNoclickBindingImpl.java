/*
 * Binds the member-info screen's view hierarchy to typed fields. A static table gives each view id
 * a fixed slot, mapBindings fills a 76-slot view array from the root, and the second constructor
 * casts each slot and passes it to the parent binding. No variables or observable fields are
 * bound, so the dirty flags only record whether a rebind is pending. A rebind clears those flags
 * and then runs the pending bindings of the full-screen effect stub's nested binding, if the stub
 * has already been inflated.
 */
package com.cydanix.member.info.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cydanix.member.common.view.MemberEmptyView;
import com.cydanix.member.info.R;
import com.daltavia.business.gift.common.widget.GiftTransparentVideoView;
import com.daltavia.core.uikit.view.UiKitAvatarView;
import com.daltavia.core.uikit.view.UikitGradientTextView;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

/**
 * All view references live in the parent class. This class supplies the id-to-slot table, the
 * construction steps and the rebind cycle.
 */
public class FragmentMemberInfoTtNoclickBindingImpl extends FragmentMemberInfoTtNoclickBinding {

    /**
     * No included layouts are bound through this binding, so mapBindings receives null for that
     * argument.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to indexes in the bindings array. Index 0 is absent because it holds the root
     * coordinator layout, and the highest index, 75, is the view stub.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-rebind marker: 1 after invalidateAll and 0 after executeBindings. Apart from the
     * constructor's initial -1, it is read and written only inside synchronized (this) blocks.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.appbarLayout, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.iv_member_bg, 3);
        sViewsWithIds.put(R.id.iv_mask, 4);
        sViewsWithIds.put(R.id.layout_top_member_info, 5);
        sViewsWithIds.put(R.id.fl_avatar_container, 6);
        sViewsWithIds.put(R.id.iv_avatar, 7);
        sViewsWithIds.put(R.id.iv_ai_flag, 8);
        sViewsWithIds.put(R.id.layout_nickname, 9);
        // Each put pairs an id with a fixed slot. For example, R.id.tv_nickname at 10 means
        // bindings[10] is later cast to UikitGradientTextView. Changing a number here without
        // changing the matching cast in the constructor would hand the wrong view to a field or
        // fail the cast.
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
        sViewsWithIds.put(R.id.ll_pay_to_relation, 62);
        sViewsWithIds.put(R.id.tv_add_relation, 63);
        sViewsWithIds.put(R.id.iv_gold_icon, 64);
        sViewsWithIds.put(R.id.tv_count, 65);
        sViewsWithIds.put(R.id.bottom_layout, 66);
        sViewsWithIds.put(R.id.ll_say_hi, 67);
        sViewsWithIds.put(R.id.tv_say_hi, 68);
        sViewsWithIds.put(R.id.empty_layout, 69);
        sViewsWithIds.put(R.id.titleBar_empty, 70);
        sViewsWithIds.put(R.id.iv_back_empty, 71);
        sViewsWithIds.put(R.id.tv_title_nickname_empty, 72);
        sViewsWithIds.put(R.id.iv_member_more_empty, 73);
        sViewsWithIds.put(R.id.empty_view, 74);
        sViewsWithIds.put(R.id.view_stub_member_fullscreen_effect, 75);
    }

    public FragmentMemberInfoTtNoclickBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 76 is the 75 mapped ids plus slot 0 for the root, so the array covers indexes 0
        // through 75.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 76, sIncludes, sViewsWithIds));
    }

    public FragmentMemberInfoTtNoclickBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Argument order must follow the parent constructor's field order. The 0 is the number of
        // locally observed fields, which is why onFieldChange has nothing to handle. The stub in
        // slot 75 is wrapped in a ViewStubProxy so it can be inflated later.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (FrameLayout) bindings[66], (CollapsingToolbarLayout) bindings[2], (CoordinatorLayout) bindings[0], (View) bindings[19], (LinearLayout) bindings[69], (MemberEmptyView) bindings[74], (FrameLayout) bindings[58], (FrameLayout) bindings[6], (FrameLayout) bindings[47], (FrameLayout) bindings[56], (FrameLayout) bindings[51], (FrameLayout) bindings[46], (FrameLayout) bindings[32], (FrameLayout) bindings[20], (FrameLayout) bindings[60], (FrameLayout) bindings[26], (GiftTransparentVideoView) bindings[40], (ImageView) bindings[8], (UiKitAvatarView) bindings[7], (ImageView) bindings[71], (ImageView) bindings[54], (ImageView) bindings[36], (ImageView) bindings[64], (ImageView) bindings[29], (ImageView) bindings[38], (ImageView) bindings[4], (ImageView) bindings[44], (ImageView) bindings[3], (ImageView) bindings[48], (ImageView) bindings[73], (ImageView) bindings[30], (ImageView) bindings[39], (ImageView) bindings[12], (ImageView) bindings[33], (ImageView) bindings[16], (ImageView) bindings[35], (ImageView) bindings[14], (ImageView) bindings[27], (LinearLayout) bindings[17], (LinearLayout) bindings[9], (LinearLayout) bindings[24], (ConstraintLayout) bindings[5], (LinearLayout) bindings[34], (LinearLayout) bindings[52], (LinearLayout) bindings[55], (StateLinearLayout) bindings[62], (LinearLayout) bindings[67], (LinearLayout) bindings[13], (LinearLayout) bindings[41], (ViewPager) bindings[50], (RecyclerView) bindings[49], (RecyclerView) bindings[31], (RelativeLayout) bindings[43], (RelativeLayout) bindings[70], (Toolbar) bindings[42], (TextView) bindings[59], (TextView) bindings[63], (TextView) bindings[11], (TextView) bindings[25], (TextView) bindings[65], (TextView) bindings[37], (TextView) bindings[57], (TextView) bindings[53], (TextView) bindings[18], (UikitGradientTextView) bindings[10], (TextView) bindings[21], (TextView) bindings[23], (TextView) bindings[68], (TextView) bindings[61], (TextView) bindings[15], (TextView) bindings[22], (TextView) bindings[45], (TextView) bindings[72], (TextView) bindings[28], new ViewStubProxy((ViewStub) bindings[75]));
        // Marks everything dirty first; invalidateAll then sets the flags to 1.
        this.mDirtyFlags = -1L;
        // Resets the coordinator layout's tag to null once the view array has been built.
        this.coordinatorLayout.setTag(null);
        // Links the stub proxy to this binding, so a binding created when the stub inflates is
        // attached to this one.
        this.viewStubMemberFullscreenEffect.setContainingBinding(this);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first executeBindings through requestRebind.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // Uses the same lock as invalidateAll and hasPendingBindings. Writes to a plain long are
        // not guaranteed atomic across threads without it.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // The stub's binding is null until the stub is inflated. Once it exists, its pending
        // bindings run here so the effect layout is refreshed together with this one.
        if (this.viewStubMemberFullscreenEffect.getBinding() != null) {
            executeBindingsOn(this.viewStubMemberFullscreenEffect.getBinding());
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so several
        // invalidations before the next frame lead to a single rebind.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Only this binding's own flags are checked; pending work in the inflated stub's binding
        // is not reported here.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No fields are observed, so there is never a field change to react to and no rebind is
     * requested.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
