/*
 * Binds the member mine fragment layout to typed view fields and holds no data variables. The
 * static table gives each identified view a slot in a 78-entry array. The first constructor fills
 * that array through mapBindings, and the second casts each slot into the superclass constructor's
 * fields, ties the view stub proxy to this binding and marks everything dirty. The only state is
 * mDirtyFlags, guarded by synchronizing on this instance: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it and then forwards to the stub's
 * binding once that binding exists.
 */
package com.cydanix.member.api.databinding;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.AppBarLayout;

import com.cydanix.member.api.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


/**
 * The concrete binding for this layout; the view fields it fills, including coordinatorLayout and
 * vsMemberEffect, are inherited from FragmentMemberMineTtBinding, so this class only supplies
 * their lookup and the rebind bookkeeping.
 */
public class FragmentMemberMineTtBindingImpl extends FragmentMemberMineTtBinding {

    /**
     * No included layouts are bound separately, so this stays null and mapBindings treats every
     * slot as a plain view.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slot 0 is left for the root, which
        // the constructor reads as bindings[0], so numbering runs from 1 to 77 and matches the 78
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.mineAppBarLayout goes to slot 1, and the second constructor casts
        // bindings[1] to AppBarLayout as the first view argument after the 0.
        sViewsWithIds.put(R.id.mineAppBarLayout, 1);
        sViewsWithIds.put(R.id.mineCollapsingToolbarLayout, 2);
        sViewsWithIds.put(R.id.mineImageViewEleventh, 3);
        sViewsWithIds.put(R.id.mineImageViewTenth, 4);
        sViewsWithIds.put(R.id.mineConstraintLayoutFirst, 5);
        sViewsWithIds.put(R.id.mineFrameLayoutFirst, 6);
        sViewsWithIds.put(R.id.mineAvatarView, 7);
        sViewsWithIds.put(R.id.mineLinearLayoutSixth, 8);
        sViewsWithIds.put(R.id.mineImageViewSixth, 9);
        sViewsWithIds.put(R.id.mineTextViewFifth, 10);
        sViewsWithIds.put(R.id.mineLinearLayoutThird, 11);
        sViewsWithIds.put(R.id.mineGradientTextView, 12);
        sViewsWithIds.put(R.id.mineTextViewFirst, 13);
        sViewsWithIds.put(R.id.mineLinearLayoutFifth, 14);
        sViewsWithIds.put(R.id.mineImageViewFourth, 15);
        sViewsWithIds.put(R.id.mineTextViewFourth, 16);
        sViewsWithIds.put(R.id.mineImageViewSeventeenth, 17);
        sViewsWithIds.put(R.id.mineLinearLayoutSecond, 18);
        sViewsWithIds.put(R.id.mineTextViewEighth, 19);
        sViewsWithIds.put(R.id.mineViewFirst, 20);
        sViewsWithIds.put(R.id.mineFrameLayoutThird, 21);
        sViewsWithIds.put(R.id.mineTextViewTenth, 22);
        sViewsWithIds.put(R.id.mineTextViewTwelfth, 23);
        sViewsWithIds.put(R.id.mineImageViewSecond, 24);
        sViewsWithIds.put(R.id.mineTextViewEleventh, 25);
        sViewsWithIds.put(R.id.mineLinearLayoutFourth, 26);
        sViewsWithIds.put(R.id.mineTextViewSecond, 27);
        sViewsWithIds.put(R.id.mineFrameLayoutFourth, 28);
        sViewsWithIds.put(R.id.mineImageViewTwentySecond, 29);
        sViewsWithIds.put(R.id.mineTextViewSixteenth, 30);
        sViewsWithIds.put(R.id.mineImageViewSeventh, 31);
        sViewsWithIds.put(R.id.mineImageViewFourteenth, 32);
        sViewsWithIds.put(R.id.mineRecyclerViewSecond, 33);
        sViewsWithIds.put(R.id.mineLinearLayoutEighth, 34);
        sViewsWithIds.put(R.id.mineTextViewSeventh, 35);
        sViewsWithIds.put(R.id.mineLinearLayoutSeventh, 36);
        sViewsWithIds.put(R.id.mineTextViewSixth, 37);
        sViewsWithIds.put(R.id.mineLinearLayoutTenth, 38);
        sViewsWithIds.put(R.id.mineTextViewNinth, 39);
        sViewsWithIds.put(R.id.mineLinearLayoutTwelfth, 40);
        sViewsWithIds.put(R.id.mineTextViewFourteenth, 41);
        sViewsWithIds.put(R.id.mineTextViewFifteenth, 42);
        sViewsWithIds.put(R.id.mineFrameLayoutSecond, 43);
        sViewsWithIds.put(R.id.mineImageViewSixteenth, 44);
        sViewsWithIds.put(R.id.mineConstraintLayoutSecond, 45);
        sViewsWithIds.put(R.id.mineSvgaImageView, 46);
        sViewsWithIds.put(R.id.mineLinearLayoutNinth, 47);
        sViewsWithIds.put(R.id.mineImageViewTwentieth, 48);
        sViewsWithIds.put(R.id.mineImageViewThird, 49);
        sViewsWithIds.put(R.id.mineTextViewThird, 50);
        sViewsWithIds.put(R.id.mineImageViewNinth, 51);
        sViewsWithIds.put(R.id.mineImageViewFifteenth, 52);
        sViewsWithIds.put(R.id.mineGiftVideoView, 53);
        sViewsWithIds.put(R.id.mineLinearLayoutThirteenth, 54);
        sViewsWithIds.put(R.id.mineStateLayoutFifth, 55);
        sViewsWithIds.put(R.id.mineImageViewNineteenth, 56);
        sViewsWithIds.put(R.id.mineStateLayoutFourth, 57);
        sViewsWithIds.put(R.id.mineImageViewEighth, 58);
        sViewsWithIds.put(R.id.mineStateLayoutFirst, 59);
        sViewsWithIds.put(R.id.mineImageViewFirst, 60);
        sViewsWithIds.put(R.id.mineStateLayoutSixth, 61);
        sViewsWithIds.put(R.id.mineImageViewTwentyFirst, 62);
        sViewsWithIds.put(R.id.mineStateLayoutSecond, 63);
        sViewsWithIds.put(R.id.mineImageViewFifth, 64);
        sViewsWithIds.put(R.id.mineStateLayoutThird, 65);
        sViewsWithIds.put(R.id.mineImageViewEighteenth, 66);
        sViewsWithIds.put(R.id.mineToolbar, 67);
        sViewsWithIds.put(R.id.mineViewSecond, 68);
        sViewsWithIds.put(R.id.mineRelativeLayout, 69);
        sViewsWithIds.put(R.id.mineTextViewThirteenth, 70);
        sViewsWithIds.put(R.id.mineImageViewTwelfth, 71);
        sViewsWithIds.put(R.id.mineImageViewThirteenth, 72);
        sViewsWithIds.put(R.id.mineLinearLayoutFirst, 73);
        sViewsWithIds.put(R.id.mineRecyclerViewFirst, 74);
        sViewsWithIds.put(R.id.mineViewPager, 75);
        sViewsWithIds.put(R.id.mineLinearLayoutEleventh, 76);
        // The stub takes the last slot, 77. The constructor wraps it in a ViewStubProxy instead of
        // casting it to a field type, because a ViewStub is replaced by its layout once inflated.
        sViewsWithIds.put(R.id.mineViewStub, 77);
    }

    /**
     * A bit set of pending rebinds. It starts at -1 (all bits set), so the binding counts as
     * pending even before invalidateAll narrows it to the single bit 0x1.
     */
    public long mDirtyFlags = -1L;

    /**
     * The inflation entry point. mapBindings walks root, stores each view whose ID is in
     * sViewsWithIds at its mapped slot of a new 78-element array, and passes that array to the
     * second constructor.
     */
    public FragmentMemberMineTtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 78, sIncludes, sViewsWithIds));
    }
    public FragmentMemberMineTtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor's parameter order exactly, and
        // each index must match sViewsWithIds. Swapping two indices of the same type compiles but
        // binds the wrong view, while a wrong type fails with ClassCastException at inflation. The
        // 0 is the count of observable local fields, which is why onFieldChange has nothing to
        // track.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[73]
            , (com.daltavia.core.uikit.view.stateview.StateConstraintLayout) bindings[59]
            , (com.daltavia.core.uikit.view.stateview.StateConstraintLayout) bindings[63]
            , (com.daltavia.core.uikit.view.stateview.StateConstraintLayout) bindings[65]
            , (com.daltavia.core.uikit.view.stateview.StateConstraintLayout) bindings[57]
            , (com.daltavia.core.uikit.view.stateview.StateConstraintLayout) bindings[55]
            , (com.daltavia.core.uikit.view.stateview.StateConstraintLayout) bindings[61]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.view.View) bindings[20]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[43]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[28]
            , (com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2) bindings[53]
            , (com.daltavia.core.uikit.view.UiKitAvatarView) bindings[7]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[76]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[54]
            , (androidx.viewpager.widget.ViewPager) bindings[75]
            , (androidx.recyclerview.widget.RecyclerView) bindings[74]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (android.view.View) bindings[68]
            , (com.daltavia.core.uikit.view.UiKitSVGAImageView) bindings[46]
            , (android.widget.RelativeLayout) bindings[69]
            , (androidx.appcompat.widget.Toolbar) bindings[67]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[19]
            , (com.daltavia.core.uikit.view.UikitGradientTextView) bindings[12]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[30]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[77])
            );
        // Clears the coordinator's tag; setRootTag below then stores this binding against root so
        // it can be retrieved from the view later.
        this.coordinatorLayout.setTag(null);
        // Lets the stub proxy report back to this binding, so the binding created when the stub
        // inflates is attached here and reachable through getBinding in executeBindings.
        vsMemberEffect.setContainingBinding(this);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind. This has to come last so that
        // every field is already set before executeBindings can run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as executeBindings and hasPendingBindings, so a rebind request cannot
        // be lost between a read and the clear.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings to run later instead of binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // False only after executeBindings has reset the flags to 0 and nothing has invalidated
        // them since.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This binding keeps no variables: the value is dropped and true is returned for every
        // variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields registered, no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before binding, so an invalidate that arrives during the rest of
            // this method leaves a nonzero value and schedules another pass.
            mDirtyFlags = 0;
        }
        // getBinding stays null until the stub has been inflated with a bound layout; until then
        // there is nothing further to bind.
        if (vsMemberEffect.getBinding() != null) {
            // executeBindingsOn runs the nested binding's pending work as part of this pass.
            executeBindingsOn(vsMemberEffect.getBinding());
        }
    }
}
