/*
 * Builds a FragmentTakeShotBinding from the inflated take-shot layout. A static table maps 31 view
 * ids to slots 1 to 31, mapBindings fills a 32-entry array with the root in slot 0, and the
 * constructor casts each slot into the superclass's parameter order. The root ConstraintLayout
 * lands in the inherited layoutShotBottom field instead of a field of its own. A single dirty-flag
 * word tracks pending work: invalidateAll sets it and requests a rebind, hasPendingBindings reads
 * it, and executeBindings only clears it.
 */
package com.daltavia.business.moment.publish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltavia.business.moment.publish.R;

public class FragmentTakeShotBindingImpl extends FragmentTakeShotBinding {

    /**
     * Null because the layout includes no other layouts that need their own bindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each slot from 1 to 31 is used once. Several ids differ from the field they feed:
        // imageView1 goes to ivBeauty, borderBlurView to blurView, tvShotTitle to tvTitle, and
        // takeLoadingView to loadingView.
        sViewsWithIds.put(R.id.imageView1, 1);
        sViewsWithIds.put(R.id.ivFilter, 2);
        sViewsWithIds.put(R.id.ivSticker, 3);
        sViewsWithIds.put(R.id.tvCountdown, 4);
        sViewsWithIds.put(R.id.viewMaskTop, 5);
        sViewsWithIds.put(R.id.cardContainer, 6);
        sViewsWithIds.put(R.id.surfaceView, 7);
        sViewsWithIds.put(R.id.previewView, 8);
        sViewsWithIds.put(R.id.ivConfirm, 9);
        sViewsWithIds.put(R.id.svgaEffect, 10);
        sViewsWithIds.put(R.id.llProgress, 11);
        sViewsWithIds.put(R.id.ivCloseButton, 12);
        sViewsWithIds.put(R.id.ivSwitchCamera, 13);
        sViewsWithIds.put(R.id.borderBlurView, 14);
        sViewsWithIds.put(R.id.tvHint, 15);
        sViewsWithIds.put(R.id.dividerView, 16);
        sViewsWithIds.put(R.id.layoutPreview, 17);
        sViewsWithIds.put(R.id.tvTip, 18);
        sViewsWithIds.put(R.id.tvTimer, 19);
        sViewsWithIds.put(R.id.constraintContainer, 20);
        sViewsWithIds.put(R.id.ivRetake, 21);
        sViewsWithIds.put(R.id.tvShotTitle, 22);
        sViewsWithIds.put(R.id.llTop, 23);
        sViewsWithIds.put(R.id.ivFlashToggle, 24);
        sViewsWithIds.put(R.id.progressBar, 25);
        sViewsWithIds.put(R.id.viewMaskBottom, 26);
        sViewsWithIds.put(R.id.ivPreviewThumb, 27);
        sViewsWithIds.put(R.id.llBottom, 28);
        sViewsWithIds.put(R.id.ivGallery, 29);
        sViewsWithIds.put(R.id.viewMask, 30);
        sViewsWithIds.put(R.id.takeLoadingView, 31);
    }

    public FragmentTakeShotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the highest slot, 31, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    public FragmentTakeShotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow FragmentTakeShotBinding's constructor order. For example, the ninth
        // argument, ivBeauty, is slot 1, which sViewsWithIds gives to imageView1, and the fifth,
        // layoutShotBottom, is slot 0, the root.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.view.View) bindings[16]
            , (androidx.camera.view.PreviewView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[9]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[28]
            , (com.daltavia.core.uikit.view.UiKitLoadingView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[26]
            , (android.view.SurfaceView) bindings[7]
            , (com.daltavia.core.uikit.view.UiKitBorderRoundBlurView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (com.daltavia.business.moment.publish.ui.view.CircleProgressBar) bindings[25]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            );
        // layoutShotBottom is the root here, so this clears the root's tag before setRootTag
        // stores the binding on that same view.
        this.layoutShotBottom.setTag(null);
        setRootTag(root);
        // Replaces the all-ones flags from the field initializer with the single bit 0x1 and
        // queues the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to schedule a pass that will reach executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag word counts as pending, so this is true between invalidateAll and
            // the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked: the superclass was given a count
        // of 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is updated; clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
