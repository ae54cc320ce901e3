/*
 * Binds the views of one fragment layout for a parent binding class. A static table maps each
 * listed view id to a slot number. mapBindings walks the inflated tree and fills an 87-slot array,
 * and the second constructor casts those slots and passes them in a fixed order to the superclass.
 * No variables or observed fields are declared, so a rebind only clears a dirty-flag word and,
 * once the view stub has produced a binding of its own, runs that inner binding. The flag word is
 * the shared state, and every method below touches it only inside synchronized(this).
 */
package com.cydanix.member.api.databinding;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.AppBarLayout;

import com.cydanix.member.api.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


public class FragmentMemberMineBindingImpl extends FragmentMemberMineBinding {

    /**
     * Null, so mapBindings gets no included-layout table and fills slots 1 and up only from
     * sViewsWithIds.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each listed R.id to its slot in the bindings array. The values run from 1 to 86 with no
     * gaps or repeats, and slot 0 is not in the table. The size passed to mapBindings (87) must
     * stay one more than the largest value, and a new id needs a fresh slot plus a matching cast
     * in the constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, appBar maps to 1, so the view with that id lands in bindings[1], which the
        // constructor casts to AppBarLayout and passes first after the local field count.
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.collapsingToolbar, 2);
        sViewsWithIds.put(R.id.iv_icon_4, 3);
        sViewsWithIds.put(R.id.iv_icon_3, 4);
        sViewsWithIds.put(R.id.cl_info, 5);
        sViewsWithIds.put(R.id.fl_top_container, 6);
        sViewsWithIds.put(R.id.avatarView, 7);
        sViewsWithIds.put(R.id.ll_follow, 8);
        sViewsWithIds.put(R.id.gradientText, 9);
        sViewsWithIds.put(R.id.ll_like, 10);
        sViewsWithIds.put(R.id.iv_vip, 11);
        sViewsWithIds.put(R.id.tv_title4, 12);
        sViewsWithIds.put(R.id.ll_visitor, 13);
        sViewsWithIds.put(R.id.iv_level, 14);
        sViewsWithIds.put(R.id.tv_title5, 15);
        sViewsWithIds.put(R.id.cl_medal, 16);
        sViewsWithIds.put(R.id.tv_title1, 17);
        sViewsWithIds.put(R.id.tv_title2, 18);
        sViewsWithIds.put(R.id.fl_avatar, 19);
        sViewsWithIds.put(R.id.iv_icon_16, 20);
        sViewsWithIds.put(R.id.tv_extra_6, 21);
        sViewsWithIds.put(R.id.iv_icon_1, 22);
        sViewsWithIds.put(R.id.iv_icon_7, 23);
        sViewsWithIds.put(R.id.ll_privilege, 24);
        sViewsWithIds.put(R.id.stateTextB, 25);
        sViewsWithIds.put(R.id.tv_extra7, 26);
        sViewsWithIds.put(R.id.iv_settings, 27);
        sViewsWithIds.put(R.id.tv_title_14, 28);
        sViewsWithIds.put(R.id.ll_fans, 29);
        sViewsWithIds.put(R.id.tv_extra8, 30);
        sViewsWithIds.put(R.id.iv_icon_12, 31);
        sViewsWithIds.put(R.id.constraintTop, 32);
        sViewsWithIds.put(R.id.tv_title_7, 33);
        sViewsWithIds.put(R.id.fl_container, 34);
        sViewsWithIds.put(R.id.iv_gender, 35);
        sViewsWithIds.put(R.id.tv_title_6, 36);
        sViewsWithIds.put(R.id.tv_title_12, 37);
        sViewsWithIds.put(R.id.tv_title_9, 38);
        sViewsWithIds.put(R.id.tv_title_11, 39);
        sViewsWithIds.put(R.id.tv_title_8, 40);
        sViewsWithIds.put(R.id.tv_title_10, 41);
        sViewsWithIds.put(R.id.tv_extra5, 42);
        sViewsWithIds.put(R.id.iv_background, 43);
        sViewsWithIds.put(R.id.stateLayout, 44);
        sViewsWithIds.put(R.id.iv_icon_9, 45);
        sViewsWithIds.put(R.id.ll_stat2, 46);
        sViewsWithIds.put(R.id.tv_extra2, 47);
        sViewsWithIds.put(R.id.tv_extra3, 48);
        sViewsWithIds.put(R.id.tv_extra1, 49);
        sViewsWithIds.put(R.id.stateContent, 50);
        sViewsWithIds.put(R.id.ll_stat4, 51);
        sViewsWithIds.put(R.id.tv_extra9, 52);
        sViewsWithIds.put(R.id.iv_icon_11, 53);
        sViewsWithIds.put(R.id.iv_icon_14, 54);
        sViewsWithIds.put(R.id.tv_title_13, 55);
        sViewsWithIds.put(R.id.tv_extra10, 56);
        sViewsWithIds.put(R.id.iv_icon_10, 57);
        sViewsWithIds.put(R.id.tv_extra4, 58);
        sViewsWithIds.put(R.id.flowTags, 59);
        sViewsWithIds.put(R.id.ll_root, 60);
        sViewsWithIds.put(R.id.svgaView, 61);
        sViewsWithIds.put(R.id.ll_stat1, 62);
        sViewsWithIds.put(R.id.iv_icon_13, 63);
        sViewsWithIds.put(R.id.iv_message, 64);
        sViewsWithIds.put(R.id.tv_title3, 65);
        sViewsWithIds.put(R.id.iv_icon_2, 66);
        sViewsWithIds.put(R.id.iv_icon_8, 67);
        sViewsWithIds.put(R.id.giftVideoView, 68);
        sViewsWithIds.put(R.id.ll_wallet, 69);
        sViewsWithIds.put(R.id.recyclerView, 70);
        sViewsWithIds.put(R.id.toolbar, 71);
        sViewsWithIds.put(R.id.dividerView, 72);
        sViewsWithIds.put(R.id.headerLayout, 73);
        sViewsWithIds.put(R.id.rl_titleBar, 74);
        sViewsWithIds.put(R.id.stateTextA, 75);
        sViewsWithIds.put(R.id.viewLine, 76);
        sViewsWithIds.put(R.id.stateTextC, 77);
        sViewsWithIds.put(R.id.tv_extra11, 78);
        sViewsWithIds.put(R.id.fl_banner, 79);
        sViewsWithIds.put(R.id.iv_icon_15, 80);
        sViewsWithIds.put(R.id.iv_icon_5, 81);
        sViewsWithIds.put(R.id.iv_icon_6, 82);
        sViewsWithIds.put(R.id.tabLayout, 83);
        sViewsWithIds.put(R.id.viewPager, 84);
        sViewsWithIds.put(R.id.ll_stat3, 85);
        // The highest slot, 86, is not passed as a raw view: the constructor wraps it in a
        // ViewStubProxy.
        sViewsWithIds.put(R.id.viewStub, 86);
    }

    /**
     * mapBindings walks the tree under root and puts each view whose id is in sViewsWithIds into
     * the slot the table gives. Any slot with no matching view stays null, and the filled array
     * goes to the second constructor.
     */
    public FragmentMemberMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 87, sIncludes, sViewsWithIds));
    }
    /**
     * Needs an array of at least 87 entries, or bindings[86] throws
     * ArrayIndexOutOfBoundsException. Slot 0 is not in sViewsWithIds, yet it is cast to
     * CoordinatorLayout and dereferenced below, so mapBindings must have put a view there.
     */
    public FragmentMemberMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, so moving a cast line hands a different view to that
        // superclass parameter. The 0 is the local field count. A slot holding a view of another
        // type throws ClassCastException, and slot 75 (stateTextA) is cast to UiKitSVGAImageView,
        // so the cast, not the id name, sets what the layout must hold.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[73]
            , (com.daltavia.core.uikit.view.stateview.StateConstraintLayout) bindings[44]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[34]
            , (android.widget.FrameLayout) bindings[79]
            , (android.widget.FrameLayout) bindings[19]
            , (com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2) bindings[68]
            , (android.widget.ImageView) bindings[43]
            , (com.daltavia.core.uikit.view.UiKitAvatarView) bindings[7]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[81]
            , (android.widget.ImageView) bindings[82]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[80]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[8]
            , (com.daltavia.core.uikit.view.stateview.StateConstraintLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[85]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[69]
            , (com.cydanix.member.common.view.BaseFlowLayout) bindings[59]
            , (com.daltavia.core.uikit.view.UiKitTabLayout) bindings[83]
            , (androidx.viewpager.widget.ViewPager) bindings[84]
            , (androidx.recyclerview.widget.RecyclerView) bindings[70]
            , (android.view.View) bindings[72]
            , (com.daltavia.core.uikit.view.UiKitSVGAImageView) bindings[61]
            , (android.widget.RelativeLayout) bindings[74]
            , (androidx.appcompat.widget.Toolbar) bindings[71]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[28]
            , (com.daltavia.core.uikit.view.UikitGradientTextView) bindings[9]
            , (com.daltavia.core.uikit.view.UiKitSVGAImageView) bindings[75]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (com.daltavia.core.uikit.view.stateview.StateTextView) bindings[25]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[52]
            , (com.daltavia.core.uikit.view.stateview.StateTextView) bindings[77]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[76]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[86])
            );
        // A null in slot 0 fails here with NullPointerException. mapBindings has already finished
        // reading the tree, so clearing this plain tag does not disturb slot lookup.
        this.coordinatorLayout.setTag(null);
        // Links the proxy to this binding so that a binding created when the stub inflates is
        // reachable through viewStub.getBinding(), which executeBindings relies on.
        this.viewStub.setContainingBinding(this);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can return it,
        // before any rebind is scheduled.
        setRootTag(root);
        // Comes after every field is set. It replaces the all-ones value from the mDirtyFlags
        // initializer with 0x1 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
        // getBinding() stays null until the stub has inflated with a binding, so until then a pass
        // only resets the flags.
        if (viewStub.getBinding() != null) {
            executeBindingsOn(viewStub.getBinding());
        }
    }

    /**
     * Reports only this binding's flag word: true for any nonzero value, such as 0x1 right after
     * invalidateAll, and false for 0 after executeBindings. The stub's inner binding is not
     * consulted.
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Runs outside the lock; requestRebind schedules a later executePendingBindings pass
        // instead of binding right away.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Returns false because with a local field count of 0 no field is observed, so no field
        // change can mark this binding dirty.
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
