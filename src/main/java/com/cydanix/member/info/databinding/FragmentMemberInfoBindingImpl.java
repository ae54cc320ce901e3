/*
 * Concrete binding for the same layout. A static table assigns view ids to slots of an 83-element
 * array; ViewDataBinding.mapBindings fills that array by walking the inflated root, and the second
 * constructor passes each slot to the base class in parameter order. Afterwards it clears the
 * root's tag, links the view stub, records itself on the root and marks itself dirty. One long,
 * dirtyFlags, guarded by this object's monitor, records whether a rebind is pending: invalidateAll
 * sets it, executeBindings clears it and forwards to the stub's inflated binding, and
 * hasPendingBindings reports it. No variables or observable fields are bound, so onFieldChange
 * never requests a rebind.
 */
package com.cydanix.member.info.databinding;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.AppBarLayout;

import com.cydanix.member.info.R;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;


public class FragmentMemberInfoBindingImpl extends FragmentMemberInfoBinding {
    /**
     * Null because no included layout is mapped, so mapBindings has no includes to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Table from view id to bindings index, shared by all instances and filled once when the class
     * loads.
     */
    @Nullable
    public static final SparseIntArray VIEW_INDEXES;
    /**
     * Starts at -1 with all bits set, so the object reads as dirty even before the constructor's
     * invalidateAll sets it to 1; 0 means no bindings are pending.
     */
    public long dirtyFlags = -1L;
    // Maps each view id to its index in the bindings array
    static {
        // Indexes run from 1 to 82 and each id appears once; index 0 is left for the root, which
        // bindings[0] yields as the CoordinatorLayout. A repeated id would replace its earlier
        // entry, because SparseIntArray.put overwrites an existing key, and the old index would
        // stay null. The highest index, 82 for R.id.viewStub, must stay below the array size of 83
        // passed to mapBindings.
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.appBarLayout, 1);
        VIEW_INDEXES.put(R.id.collapsingToolbar, 2);
        VIEW_INDEXES.put(R.id.imageViewJ, 3);
        VIEW_INDEXES.put(R.id.imageViewH, 4);
        VIEW_INDEXES.put(R.id.constraintLayoutB, 5);
        VIEW_INDEXES.put(R.id.frameLayoutC, 6);
        VIEW_INDEXES.put(R.id.avatarView, 7);
        VIEW_INDEXES.put(R.id.linearLayoutC, 8);
        VIEW_INDEXES.put(R.id.gradientTextView, 9);
        VIEW_INDEXES.put(R.id.linearLayoutE, 10);
        VIEW_INDEXES.put(R.id.imageViewD, 11);
        VIEW_INDEXES.put(R.id.textViewF, 12);
        VIEW_INDEXES.put(R.id.linearLayoutJ, 13);
        VIEW_INDEXES.put(R.id.imageViewQ, 14);
        VIEW_INDEXES.put(R.id.textViewT, 15);
        VIEW_INDEXES.put(R.id.linearLayoutD, 16);
        VIEW_INDEXES.put(R.id.imageViewO, 17);
        VIEW_INDEXES.put(R.id.textViewB, 18);
        VIEW_INDEXES.put(R.id.textViewD, 19);
        VIEW_INDEXES.put(R.id.textViewC, 20);
        VIEW_INDEXES.put(R.id.frameLayoutK, 21);
        VIEW_INDEXES.put(R.id.imageViewR, 22);
        VIEW_INDEXES.put(R.id.textViewY, 23);
        VIEW_INDEXES.put(R.id.imageViewF, 24);
        VIEW_INDEXES.put(R.id.imageViewM, 25);
        VIEW_INDEXES.put(R.id.linearLayoutB, 26);
        VIEW_INDEXES.put(R.id.stateTextView, 27);
        VIEW_INDEXES.put(R.id.textViewU, 28);
        VIEW_INDEXES.put(R.id.textViewP, 29);
        VIEW_INDEXES.put(R.id.constraintLayoutA, 30);
        VIEW_INDEXES.put(R.id.textViewH, 31);
        VIEW_INDEXES.put(R.id.frameLayoutE, 32);
        VIEW_INDEXES.put(R.id.imageViewE, 33);
        VIEW_INDEXES.put(R.id.textViewG, 34);
        VIEW_INDEXES.put(R.id.textViewM, 35);
        VIEW_INDEXES.put(R.id.textViewJ, 36);
        VIEW_INDEXES.put(R.id.textViewI, 37);
        VIEW_INDEXES.put(R.id.textViewL, 38);
        VIEW_INDEXES.put(R.id.textViewK, 39);
        VIEW_INDEXES.put(R.id.textViewQ, 40);
        VIEW_INDEXES.put(R.id.linearLayoutF, 41);
        VIEW_INDEXES.put(R.id.imageViewP, 42);
        VIEW_INDEXES.put(R.id.imageViewC, 43);
        VIEW_INDEXES.put(R.id.textViewE, 44);
        VIEW_INDEXES.put(R.id.imageViewG, 45);
        VIEW_INDEXES.put(R.id.imageViewN, 46);
        VIEW_INDEXES.put(R.id.giftVideoView, 47);
        VIEW_INDEXES.put(R.id.linearLayoutK, 48);
        VIEW_INDEXES.put(R.id.frameLayoutJ, 49);
        VIEW_INDEXES.put(R.id.linearLayoutL, 50);
        VIEW_INDEXES.put(R.id.textViewX, 51);
        VIEW_INDEXES.put(R.id.recyclerView, 52);
        VIEW_INDEXES.put(R.id.toolbar, 53);
        VIEW_INDEXES.put(R.id.relativeLayoutA, 54);
        VIEW_INDEXES.put(R.id.imageViewI, 55);
        VIEW_INDEXES.put(R.id.textViewV, 56);
        VIEW_INDEXES.put(R.id.frameLayoutH, 57);
        VIEW_INDEXES.put(R.id.frameLayoutD, 58);
        VIEW_INDEXES.put(R.id.imageViewK, 59);
        VIEW_INDEXES.put(R.id.tabLayout, 60);
        VIEW_INDEXES.put(R.id.viewPager, 61);
        VIEW_INDEXES.put(R.id.frameLayoutG, 62);
        VIEW_INDEXES.put(R.id.linearLayoutG, 63);
        VIEW_INDEXES.put(R.id.textViewO, 64);
        VIEW_INDEXES.put(R.id.imageViewB, 65);
        VIEW_INDEXES.put(R.id.linearLayoutH, 66);
        VIEW_INDEXES.put(R.id.frameLayoutF, 67);
        VIEW_INDEXES.put(R.id.textViewN, 68);
        VIEW_INDEXES.put(R.id.frameLayoutB, 69);
        VIEW_INDEXES.put(R.id.textViewA, 70);
        VIEW_INDEXES.put(R.id.frameLayoutI, 71);
        VIEW_INDEXES.put(R.id.textViewS, 72);
        VIEW_INDEXES.put(R.id.frameLayoutA, 73);
        VIEW_INDEXES.put(R.id.linearLayoutI, 74);
        VIEW_INDEXES.put(R.id.textViewR, 75);
        VIEW_INDEXES.put(R.id.linearLayoutA, 76);
        VIEW_INDEXES.put(R.id.relativeLayoutB, 77);
        VIEW_INDEXES.put(R.id.imageViewA, 78);
        VIEW_INDEXES.put(R.id.textViewW, 79);
        VIEW_INDEXES.put(R.id.imageViewL, 80);
        VIEW_INDEXES.put(R.id.memberEmptyView, 81);
        VIEW_INDEXES.put(R.id.viewStub, 82);
    }
    public FragmentMemberInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks root once with the table and returns 83 slots, each holding the view found for its
        // index. A slot whose view is not found stays null, and the other constructor then passes
        // null for that field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 83, INCLUDES, VIEW_INDEXES));
    }
    public FragmentMemberInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as localFieldCount because no observable fields are tracked. Each index comes
        // from VIEW_INDEXES: R.id.frameLayoutA maps to 73, so bindings[73] goes second, matching
        // frameLayoutA's place in the base parameter list, which this order must match exactly.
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
        // Clears the root's plain tag, which the mapping used to place the root at bindings[0], so
        // that string does not remain for code reading getTag().
        this.coordinatorLayout.setTag(null);
        // Gives the stub proxy this binding, so a layout inflated from the stub is bound with this
        // binding's component; executeBindings then finds it through viewStub.getBinding().
        this.viewStub.setContainingBinding(this);
        // Records this binding on the root view so that DataBindingUtil.getBinding(root) can
        // return it.
        setRootTag(root);
        // Runs last, after every field is assigned, because it sets dirtyFlags to 1 and requests a
        // rebind that ends in executeBindings.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // Reads dirtyFlags under the same lock that invalidateAll and executeBindings use, so a
        // change made on another thread is seen. Returns true from construction until the first
        // executeBindings.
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
            // Sets only bit 1; with no variables, no other bit is used.
            dirtyFlags = 1L;
        }
        // Called after the lock is released; the base class decides when executeBindings runs.
        requestRebind();
    }
    @Override
    public void executeBindings() {
         // Clears the flag under the lock first, then, outside it, runs the pending bindings of
         // the stub's inflated layout. getBinding returns null until the stub has inflated, so
         // before that only the flag is cleared.
         synchronized(this) { dirtyFlags = 0L; } if (this.viewStub.getBinding() != null) { ViewDataBinding.executeBindingsOn(this.viewStub.getBinding()); }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0 no observable is registered, so no change notice is acted on and
        // nothing is marked dirty.
        return false ;
    }

}
