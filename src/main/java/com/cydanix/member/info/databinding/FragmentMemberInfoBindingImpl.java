package com.cydanix.member.info.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import member.route.MemberViewIds;

/**
 * Maps the inflated views into an array once and hands them to the base constructor. It keeps a
 * single dirty bit. The layout has no binding expressions of its own, so running bindings only
 * clears that bit and forwards to the ViewStub's inner binding once it exists.
 */
public class FragmentMemberInfoBindingImpl extends FragmentMemberInfoBinding {
    /**
     * No included layout carries its own binding, so mapBindings resolves views from VIEW_INDEXES
     * alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEW_INDEXES;
    /**
     * Starts with every bit set, so the binding already counts as pending before the constructor's
     * invalidateAll narrows it to 1.
     */
    public long dirtyFlags = -1L;
    // Maps each view id to its index in the bindings array
    static {
        // Index 0 is absent on purpose: mapBindings puts the tagged root there, and the
        // constructor reads it as the CoordinatorLayout. Indexes 1 to 82 must each appear once.
        // Reusing an index makes two views share a slot, and putting the same id twice keeps only
        // the last index.
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(MemberViewIds.appBarLayout, 1);
        VIEW_INDEXES.put(MemberViewIds.collapsingToolbar, 2);
        VIEW_INDEXES.put(MemberViewIds.imageViewJ, 3);
        VIEW_INDEXES.put(MemberViewIds.imageViewH, 4);
        VIEW_INDEXES.put(MemberViewIds.constraintLayoutB, 5);
        VIEW_INDEXES.put(MemberViewIds.frameLayoutC, 6);
        VIEW_INDEXES.put(MemberViewIds.avatarView, 7);
        VIEW_INDEXES.put(MemberViewIds.linearLayoutC, 8);
        VIEW_INDEXES.put(MemberViewIds.gradientTextView, 9);
        VIEW_INDEXES.put(MemberViewIds.linearLayoutE, 10);
        VIEW_INDEXES.put(MemberViewIds.imageViewD, 11);
        VIEW_INDEXES.put(MemberViewIds.textViewF, 12);
        VIEW_INDEXES.put(MemberViewIds.linearLayoutJ, 13);
        VIEW_INDEXES.put(MemberViewIds.imageViewQ, 14);
        VIEW_INDEXES.put(MemberViewIds.textViewT, 15);
        VIEW_INDEXES.put(MemberViewIds.linearLayoutD, 16);
        VIEW_INDEXES.put(MemberViewIds.imageViewO, 17);
        VIEW_INDEXES.put(MemberViewIds.textViewB, 18);
        VIEW_INDEXES.put(MemberViewIds.textViewD, 19);
        VIEW_INDEXES.put(MemberViewIds.textViewC, 20);
        VIEW_INDEXES.put(MemberViewIds.frameLayoutK, 21);
        VIEW_INDEXES.put(MemberViewIds.imageViewR, 22);
        VIEW_INDEXES.put(MemberViewIds.textViewY, 23);
        VIEW_INDEXES.put(MemberViewIds.imageViewF, 24);
        VIEW_INDEXES.put(MemberViewIds.imageViewM, 25);
        VIEW_INDEXES.put(MemberViewIds.linearLayoutB, 26);
        VIEW_INDEXES.put(MemberViewIds.stateTextView, 27);
        VIEW_INDEXES.put(MemberViewIds.textViewU, 28);
        VIEW_INDEXES.put(MemberViewIds.textViewP, 29);
        VIEW_INDEXES.put(MemberViewIds.constraintLayoutA, 30);
        VIEW_INDEXES.put(MemberViewIds.textViewH, 31);
        VIEW_INDEXES.put(MemberViewIds.frameLayoutE, 32);
        VIEW_INDEXES.put(MemberViewIds.imageViewE, 33);
        VIEW_INDEXES.put(MemberViewIds.textViewG, 34);
        VIEW_INDEXES.put(MemberViewIds.textViewM, 35);
        VIEW_INDEXES.put(MemberViewIds.textViewJ, 36);
        VIEW_INDEXES.put(MemberViewIds.textViewI, 37);
        VIEW_INDEXES.put(MemberViewIds.textViewL, 38);
        VIEW_INDEXES.put(MemberViewIds.textViewK, 39);
        VIEW_INDEXES.put(MemberViewIds.textViewQ, 40);
        VIEW_INDEXES.put(MemberViewIds.linearLayoutF, 41);
        VIEW_INDEXES.put(MemberViewIds.imageViewP, 42);
        VIEW_INDEXES.put(MemberViewIds.imageViewC, 43);
        VIEW_INDEXES.put(MemberViewIds.textViewE, 44);
        VIEW_INDEXES.put(MemberViewIds.imageViewG, 45);
        VIEW_INDEXES.put(MemberViewIds.imageViewN, 46);
        VIEW_INDEXES.put(MemberViewIds.giftVideoView, 47);
        VIEW_INDEXES.put(MemberViewIds.linearLayoutK, 48);
        VIEW_INDEXES.put(MemberViewIds.frameLayoutJ, 49);
        VIEW_INDEXES.put(MemberViewIds.linearLayoutL, 50);
        VIEW_INDEXES.put(MemberViewIds.textViewX, 51);
        VIEW_INDEXES.put(MemberViewIds.recyclerView, 52);
        VIEW_INDEXES.put(MemberViewIds.toolbar, 53);
        VIEW_INDEXES.put(MemberViewIds.relativeLayoutA, 54);
        VIEW_INDEXES.put(MemberViewIds.imageViewI, 55);
        VIEW_INDEXES.put(MemberViewIds.textViewV, 56);
        VIEW_INDEXES.put(MemberViewIds.frameLayoutH, 57);
        VIEW_INDEXES.put(MemberViewIds.frameLayoutD, 58);
        VIEW_INDEXES.put(MemberViewIds.imageViewK, 59);
        VIEW_INDEXES.put(MemberViewIds.tabLayout, 60);
        VIEW_INDEXES.put(MemberViewIds.viewPager, 61);
        VIEW_INDEXES.put(MemberViewIds.frameLayoutG, 62);
        VIEW_INDEXES.put(MemberViewIds.linearLayoutG, 63);
        VIEW_INDEXES.put(MemberViewIds.textViewO, 64);
        VIEW_INDEXES.put(MemberViewIds.imageViewB, 65);
        VIEW_INDEXES.put(MemberViewIds.linearLayoutH, 66);
        VIEW_INDEXES.put(MemberViewIds.frameLayoutF, 67);
        VIEW_INDEXES.put(MemberViewIds.textViewN, 68);
        VIEW_INDEXES.put(MemberViewIds.frameLayoutB, 69);
        VIEW_INDEXES.put(MemberViewIds.textViewA, 70);
        VIEW_INDEXES.put(MemberViewIds.frameLayoutI, 71);
        VIEW_INDEXES.put(MemberViewIds.textViewS, 72);
        VIEW_INDEXES.put(MemberViewIds.frameLayoutA, 73);
        VIEW_INDEXES.put(MemberViewIds.linearLayoutI, 74);
        VIEW_INDEXES.put(MemberViewIds.textViewR, 75);
        VIEW_INDEXES.put(MemberViewIds.linearLayoutA, 76);
        VIEW_INDEXES.put(MemberViewIds.relativeLayoutB, 77);
        VIEW_INDEXES.put(MemberViewIds.imageViewA, 78);
        VIEW_INDEXES.put(MemberViewIds.textViewW, 79);
        VIEW_INDEXES.put(MemberViewIds.imageViewL, 80);
        VIEW_INDEXES.put(MemberViewIds.memberEmptyView, 81);
        VIEW_INDEXES.put(MemberViewIds.viewStub, 82);
    }
    public FragmentMemberInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 83 is the array length: the root at 0 plus the 82 mapped indexes. Adding a view to
        // VIEW_INDEXES requires raising this count and adding a matching cast below. An index at
        // or beyond the length falls outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 83, INCLUDES, VIEW_INDEXES));
    }
    public FragmentMemberInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable fields are tracked, which is why
        // onFieldChange never reports a change. Each cast must match the view class used in the
        // layout, or construction fails with ClassCastException. A slot mapBindings left empty
        // reaches its field as null.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[73]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[76]
            , (com.cydanix.member.common.view.MemberEmptyView) bindings[81]
            , (android.widget.FrameLayout) bindings[69]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[58]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.FrameLayout) bindings[67]
            , (android.widget.FrameLayout) bindings[62]
            , (android.widget.FrameLayout) bindings[57]
            , (android.widget.FrameLayout) bindings[71]
            , (android.widget.FrameLayout) bindings[49]
            , (android.widget.FrameLayout) bindings[21]
            , (com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2) bindings[47]
            , (com.daltavia.core.uikit.view.UiKitAvatarView) bindings[7]
            , (android.widget.ImageView) bindings[78]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[80]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[74]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[48]
            , (com.daltavia.core.uikit.view.UiKitTabLayout) bindings[60]
            , (androidx.viewpager.widget.ViewPager) bindings[61]
            , (androidx.recyclerview.widget.RecyclerView) bindings[52]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.RelativeLayout) bindings[77]
            , (androidx.appcompat.widget.Toolbar) bindings[53]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[29]
            , (com.daltavia.core.uikit.view.UikitGradientTextView) bindings[9]
            , (com.daltavia.core.uikit.view.stateview.StateTextView) bindings[27]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[23]
            , new ViewStubProxy((ViewStub) bindings[82])
            );
        // Clears the root's plain view tag once mapBindings has read it. setRootTag below stores
        // the binding under its own key, so the two do not clash.
        this.coordinatorLayout.setTag(null);
        // Links the binding the stub produces on inflation back to this one.
        this.viewStub.setContainingBinding(this);
        // Lets this binding be found again from the root view.
        setRootTag(root);
        // Must stay last because it schedules the first executeBindings, which reads viewStub.
        // Every field has to be assigned before that pass can run.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set; the stub's inner binding is not consulted, so its
        // pending work is not reflected here.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Called after the lock is released, so scheduling the rebind never happens while holding
        // this monitor.
        requestRebind();
    }
    @Override
    public void executeBindings() {
         // Flags are cleared before forwarding, so an invalidateAll arriving mid-pass sets the bit
         // again and is not lost. Before the stub is inflated, getBinding is null and the pass
         // does nothing beyond clearing the flags.
         synchronized(this) { dirtyFlags = 0L; } if (this.viewStub.getBinding() != null) { ViewDataBinding.executeBindingsOn(this.viewStub.getBinding()); }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty or
        // requests a rebind.
        return false ;
    }

}
