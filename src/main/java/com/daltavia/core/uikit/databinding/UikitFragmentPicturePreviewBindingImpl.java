/*
 * Concrete picture preview binding over a ConstraintLayout root. mapBindings fills five slots, the
 * root plus four ids, and the constructor passes the bar container, back icon, pager and dots up
 * in the parent's order. The dirty flag only tracks requested rebinds, because the layout declares
 * no variables to bind.
 */
package com.daltavia.core.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.daltavia.core.uikit.R;

public class UikitFragmentPicturePreviewBindingImpl extends UikitFragmentPicturePreviewBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        // Slot order is 1 bar container, 2 back icon, 3 pager and 4 dot row. The size 5 given to
        // mapBindings must stay one more than the highest slot.
        sViewsWithIds.put(R.id.uikit_preview_bar_fl, 1);
        sViewsWithIds.put(R.id.uikit_preview_bar_back_iv, 2);
        sViewsWithIds.put(R.id.uikit_preview_picture_vp, 3);
        sViewsWithIds.put(R.id.uikit_preview_dot_ll, 4);
    }

    public UikitFragmentPicturePreviewBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, includes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A binding is pending while any dirty bit is set: 1 after invalidateAll and 0 once
            // executeBindings has run.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public UikitFragmentPicturePreviewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots are mapped so that barBackIv gets slot 2, dotLl slot 4 and pictureVp slot 3, with
        // the bar container from slot 1 passed between them.
        super(dataBindingComponent, view, 0, (ImageView) objArr[2], (FrameLayout) objArr[1], (LinearLayout) objArr[4], (ViewPager) objArr[3]);
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        // The root's layout tag is cleared and setRootTag records the binding on it, before
        // invalidateAll requests the first rebind.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
}
