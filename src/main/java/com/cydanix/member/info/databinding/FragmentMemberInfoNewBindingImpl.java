/*
 * Concrete binding for the member-info layout: it finds the layout's views once, by id, and passes
 * them to FragmentMemberInfoNewBinding's constructor. A static table maps each view id to a slot.
 * mapBindings walks the inflated tree and fills an 81-slot array with the views it finds, and the
 * second constructor casts each slot to the view type the parent expects. No variables or
 * observable fields are bound, so the dirty flag only records whether a rebind is pending. The
 * only work executeBindings does is flushing the binding of the layout inflated from the view
 * stub, if there is one.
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
import com.daltavia.core.uikit.view.UiKitTabLayout;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

/**
 * Supplies the views to the abstract parent; construct it either with a root view or with an array
 * that mapBindings has already filled.
 */
public class FragmentMemberInfoNewBindingImpl extends FragmentMemberInfoNewBinding {

  /**
   * Null because the layout has no included-layout bindings, so mapBindings has nothing extra to
   * create for this tree.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  /**
   * Slot numbers run from 1 through 80 with no gaps or repeats, and slot 0 is kept for the tagged
   * root. The highest slot plus one gives the array size 81 passed to mapBindings. Adding an id
   * therefore means adding a slot here, raising that size and adding the matching cast in the
   * constructor.
   */
  @Nullable
  public static final SparseIntArray viewIdToIndex;

  static {
    includedLayouts = null;
    viewIdToIndex = new SparseIntArray();
    // Example: iv_member_bg is stored as 3, so mapBindings puts the view with that id into
    // bindings[3]. The constructor then casts that slot to ImageView and hands it over as
    // ivMemberBg.
    viewIdToIndex.put(R.id.appbarLayout, 1);
    viewIdToIndex.put(R.id.collapsing_toolbar, 2);
    viewIdToIndex.put(R.id.iv_member_bg, 3);
    viewIdToIndex.put(R.id.iv_mask, 4);
    viewIdToIndex.put(R.id.layout_top_member_info, 5);
    viewIdToIndex.put(R.id.fl_avatar_container, 6);
    viewIdToIndex.put(R.id.iv_avatar, 7);
    viewIdToIndex.put(R.id.layout_nickname, 8);
    viewIdToIndex.put(R.id.tv_nickname, 9);
    viewIdToIndex.put(R.id.ll_status, 10);
    viewIdToIndex.put(R.id.iv_status, 11);
    viewIdToIndex.put(R.id.tv_status, 12);
    viewIdToIndex.put(R.id.iv_official_tag, 13);
    viewIdToIndex.put(R.id.layout_tags, 14);
    viewIdToIndex.put(R.id.iv_new_flag, 15);
    viewIdToIndex.put(R.id.tv_age_sex, 16);
    viewIdToIndex.put(R.id.tv_constellation, 17);
    viewIdToIndex.put(R.id.fl_wealth, 18);
    viewIdToIndex.put(R.id.iv_wealth_class, 19);
    viewIdToIndex.put(R.id.tv_wealth_level, 20);
    viewIdToIndex.put(R.id.iv_honor_star, 21);
    viewIdToIndex.put(R.id.layout_id, 22);
    viewIdToIndex.put(R.id.tv_pretty_id, 23);
    viewIdToIndex.put(R.id.tv_cydanix_id, 24);
    viewIdToIndex.put(R.id.tv_ip_area, 25);
    viewIdToIndex.put(R.id.layout_family_info, 26);
    viewIdToIndex.put(R.id.tv_family_nickname, 27);
    viewIdToIndex.put(R.id.fl_family_nameplate, 28);
    viewIdToIndex.put(R.id.iv_family_plate, 29);
    viewIdToIndex.put(R.id.tv_family_nameplates, 30);
    viewIdToIndex.put(R.id.tv_family_role, 31);
    viewIdToIndex.put(R.id.tv_family_num_desc, 32);
    viewIdToIndex.put(R.id.tv_family_num, 33);
    viewIdToIndex.put(R.id.tv_family_rank_desc, 34);
    viewIdToIndex.put(R.id.tv_family_rank, 35);
    viewIdToIndex.put(R.id.tv_profile, 36);
    viewIdToIndex.put(R.id.fl_official_banner, 37);
    viewIdToIndex.put(R.id.iv_official_banner, 38);
    viewIdToIndex.put(R.id.ll_intimacy, 39);
    viewIdToIndex.put(R.id.iv_ring, 40);
    viewIdToIndex.put(R.id.iv_cp_level, 41);
    viewIdToIndex.put(R.id.tv_cp_level, 42);
    viewIdToIndex.put(R.id.iv_intimacy_friend, 43);
    viewIdToIndex.put(R.id.iv_mount, 44);
    viewIdToIndex.put(R.id.gtv_mount, 45);
    viewIdToIndex.put(R.id.member_info_layout, 46);
    viewIdToIndex.put(R.id.fl_ttcard_container, 47);
    viewIdToIndex.put(R.id.ttcard_empty_layout, 48);
    viewIdToIndex.put(R.id.rv_tt_cards, 49);
    viewIdToIndex.put(R.id.view_divider_gray, 50);
    viewIdToIndex.put(R.id.toolbar, 51);
    viewIdToIndex.put(R.id.titleBar, 52);
    viewIdToIndex.put(R.id.iv_member_back, 53);
    viewIdToIndex.put(R.id.tv_title_nickname, 54);
    viewIdToIndex.put(R.id.fl_invite_friend, 55);
    viewIdToIndex.put(R.id.fl_edit_info, 56);
    viewIdToIndex.put(R.id.iv_member_more, 57);
    viewIdToIndex.put(R.id.momentTabLayout, 58);
    viewIdToIndex.put(R.id.momentViewPager, 59);
    viewIdToIndex.put(R.id.fl_intimacy_score_num, 60);
    viewIdToIndex.put(R.id.ll_intimacy_score_content, 61);
    viewIdToIndex.put(R.id.tv_intimacy_score_content, 62);
    viewIdToIndex.put(R.id.iv_become_friend, 63);
    viewIdToIndex.put(R.id.ll_operate_bottom, 64);
    viewIdToIndex.put(R.id.fl_send_msg, 65);
    viewIdToIndex.put(R.id.tv_send_msg, 66);
    viewIdToIndex.put(R.id.ll_add_partner, 67);
    viewIdToIndex.put(R.id.tv_add_partner, 68);
    viewIdToIndex.put(R.id.iv_add_partner_gold_icon, 69);
    viewIdToIndex.put(R.id.tv_add_partner_count, 70);
    viewIdToIndex.put(R.id.tv_add_partner_discount, 71);
    viewIdToIndex.put(R.id.fl_applying, 72);
    viewIdToIndex.put(R.id.tv_applying, 73);
    viewIdToIndex.put(R.id.empty_layout, 74);
    viewIdToIndex.put(R.id.titleBar_empty, 75);
    viewIdToIndex.put(R.id.iv_back_empty, 76);
    viewIdToIndex.put(R.id.tv_title_nickname_empty, 77);
    viewIdToIndex.put(R.id.iv_member_more_empty, 78);
    viewIdToIndex.put(R.id.empty_view, 79);
    // The stub's own id takes slot 80, the last one; mapBindings records the ViewStub itself, and
    // the constructor wraps it in a ViewStubProxy.
    viewIdToIndex.put(R.id.view_stub_member_fullscreen_effect, 80);
  }

  /**
   * Starts at -1, with every bit set, so hasPendingBindings reports true even before the
   * constructor's invalidateAll replaces it with 1. Bit 0 is the only flag this class sets.
   */
  public long dirtyFlags = -1;

  /**
   * Maps the tree under root into an 81-element array using the id table, then hands that array to
   * the other constructor.
   */
  public FragmentMemberInfoNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 81, includedLayouts, viewIdToIndex));
  }

  public FragmentMemberInfoNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 as the local field count because no observable fields are tracked. Each argument is
    // one slot cast to the parent's parameter type, in the parent's order. A slot whose id is
    // absent from the tree stays null, and a view of another class throws ClassCastException here.
    // bindings[0] is the root, so the layout's root must be a CoordinatorLayout.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (CollapsingToolbarLayout) bindings[2]
        , (CoordinatorLayout) bindings[0]
        , (LinearLayout) bindings[74]
        , (MemberEmptyView) bindings[79]
        , (FrameLayout) bindings[72]
        , (FrameLayout) bindings[6]
        , (FrameLayout) bindings[56]
        , (FrameLayout) bindings[28]
        , (FrameLayout) bindings[60]
        , (FrameLayout) bindings[55]
        , (FrameLayout) bindings[37]
        , (FrameLayout) bindings[65]
        , (FrameLayout) bindings[47]
        , (FrameLayout) bindings[18]
        , (GiftTransparentVideoView) bindings[45]
        , (ImageView) bindings[69]
        , (UiKitAvatarView) bindings[7]
        , (ImageView) bindings[76]
        , (ImageView) bindings[63]
        , (ImageView) bindings[41]
        , (ImageView) bindings[29]
        , (ImageView) bindings[21]
        , (ImageView) bindings[43]
        , (ImageView) bindings[4]
        , (ImageView) bindings[53]
        , (ImageView) bindings[3]
        , (ImageView) bindings[57]
        , (ImageView) bindings[78]
        , (ImageView) bindings[44]
        , (ImageView) bindings[15]
        , (ImageView) bindings[38]
        , (ImageView) bindings[13]
        , (ImageView) bindings[40]
        , (ImageView) bindings[11]
        , (ImageView) bindings[19]
        , (ConstraintLayout) bindings[26]
        , (LinearLayout) bindings[22]
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[14]
        , (ConstraintLayout) bindings[5]
        , (StateLinearLayout) bindings[67]
        , (LinearLayout) bindings[39]
        , (LinearLayout) bindings[61]
        , (FrameLayout) bindings[64]
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[46]
        , (UiKitTabLayout) bindings[58]
        , (ViewPager) bindings[59]
        , (RecyclerView) bindings[49]
        , (RelativeLayout) bindings[52]
        , (RelativeLayout) bindings[75]
        , (Toolbar) bindings[51]
        , (LinearLayout) bindings[48]
        , (TextView) bindings[68]
        , (TextView) bindings[70]
        , (TextView) bindings[71]
        , (TextView) bindings[16]
        , (TextView) bindings[73]
        , (TextView) bindings[17]
        , (TextView) bindings[42]
        , (TextView) bindings[30]
        , (TextView) bindings[27]
        , (TextView) bindings[33]
        , (TextView) bindings[32]
        , (TextView) bindings[35]
        , (TextView) bindings[34]
        , (TextView) bindings[31]
        , (TextView) bindings[62]
        , (TextView) bindings[25]
        , (TextView) bindings[9]
        , (StateTextView) bindings[23]
        , (TextView) bindings[36]
        , (TextView) bindings[66]
        , (TextView) bindings[12]
        , (TextView) bindings[24]
        , (TextView) bindings[54]
        , (TextView) bindings[77]
        , (TextView) bindings[20]
        , (View) bindings[50]
        , new ViewStubProxy((ViewStub) bindings[80])
        );
    // Clears the root's plain tag, which held the layout marker that mapBindings read to find slot
    // 0, so no leftover marker is visible to app code.
    this.coordinatorLayout.setTag(null);
    // Gives the proxy its owning binding, so that when the stub inflates, the inflated layout is
    // bound with this binding's component.
    this.viewStubMemberFullscreenEffect.setContainingBinding(this);
    // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it
    // later.
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings pass.
    invalidateAll();
  }

  /**
   * Sets the flags to the single bit and asks ViewDataBinding to run executeBindings on a later
   * frame. The lock keeps this write from interleaving with the clear in executeBindings.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * True whenever any flag is set, including the initial -1; it does not look at the stub's child
   * binding.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  /**
   * No variable ids exist here, so nothing is stored, yet the method returns true for any id and
   * any value, null included.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * No fields are observed, since the local field count is 0, so a change notification never leads
   * to a rebind.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Runs on the pass scheduled by requestRebind, or when executePendingBindings is called.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
        // Flags are cleared first, under the lock. There are no expressions to evaluate, so
        // clearing them is all the local work.
        this.dirtyFlags = 0;
    }
    // getBinding stays null until the stub is inflated and its layout has a binding. Once that
    // binding exists, executeBindingsOn flushes its pending bindings as part of this pass.
    if (this.viewStubMemberFullscreenEffect.getBinding() != null) {
        executeBindingsOn(viewStubMemberFullscreenEffect.getBinding());
    }
  }
}
