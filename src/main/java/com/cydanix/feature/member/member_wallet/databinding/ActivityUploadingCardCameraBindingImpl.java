/*
 * Concrete binding for the card camera layout, which binds no expressions. It maps the root and
 * six id-bearing views into a 7-slot array, hands the typed views to
 * ActivityUploadingCardCameraBinding, and keeps the root FrameLayout itself. After that,
 * invalidateAll, hasPendingBindings and executeBindings only toggle mDirtyFlags.
 */
package com.cydanix.feature.member.member_wallet.databinding;

import com.cydanix.feature.member.member_wallet.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ActivityUploadingCardCameraBindingImpl extends ActivityUploadingCardCameraBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers 1 to 6 index the bindings array; slot 0 is reserved for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.CAMERA_PREVIEW, 1);
        sViewsWithIds.put(R.id.CARD_GUIDE_VIEW, 2);
        sViewsWithIds.put(R.id.FLASH_IMAGE, 3);
        sViewsWithIds.put(R.id.CAPTURE_BUTTON, 4);
        sViewsWithIds.put(R.id.TIP_TEXT, 5);
        sViewsWithIds.put(R.id.LOADING_VIEW, 6);
    }
    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to 0x1.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public ActivityUploadingCardCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityUploadingCardCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow sViewsWithIds. For example, CAPTURE_BUTTON was registered as slot 4, so
        // bindings[4] becomes captureButton. If a layout view does not match the expected type, a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (com.cydanix.feature.member.member_wallet.view.CameraSurfaceView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.daltavia.core.uikit.view.UiKitLoadingView) bindings[6]
            , (com.cydanix.feature.member.member_wallet.view.CameraTopRectView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Only resets the flags, because the layout has no binding expressions.
                mDirtyFlags = 0x0L;
        }
    }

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
        // Schedules executeBindings; with nothing bound, that pass only clears mDirtyFlags.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
