/*
 * Concrete binding for the matched chat card. Thirteen view ids get slots 1 to 13, and mapBindings
 * fills a fourteen-slot array with the root at slot 0. The constructor casts each slot into the
 * position the superclass constructor expects. With no variables, invalidateAll() sets bit 1 and
 * requests a rebind, executeBindings() clears it, and hasPendingBindings() reports it, all under
 * the instance lock.
 */
package cn.com.elradex.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.elradex.home.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.daltavia.core.uikit.view.UiKitCustomLoadingButton;

public class HomeCardMatchedChatBindingImpl extends HomeCardMatchedChatBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow this put order, not the superclass parameter order. For example, btn_say_hi
        // is slot 12 but the first view argument, while view_bg0 is slot 1 and the last.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_bg0, 1);
        sViewsWithIds.put(R.id.iv_blur_bg, 2);
        sViewsWithIds.put(R.id.view_bg, 3);
        sViewsWithIds.put(R.id.iv_locked, 4);
        sViewsWithIds.put(R.id.tv_locked, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_subtitle, 7);
        sViewsWithIds.put(R.id.siv_male, 8);
        sViewsWithIds.put(R.id.siv_female, 9);
        sViewsWithIds.put(R.id.iv_read_heart, 10);
        sViewsWithIds.put(R.id.tv_tips, 11);
        sViewsWithIds.put(R.id.btn_say_hi, 12);
        sViewsWithIds.put(R.id.tv_cancel, 13);
    }

    public HomeCardMatchedChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,  @androidx.annotation.NonNull View root) {
        // The count 14 is slot 0 for the root plus the thirteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public HomeCardMatchedChatBindingImpl( androidx.databinding.DataBindingComponent bindingComponent,  View root,  Object[] bindings) {
        super(bindingComponent, root, 0
            , (UiKitCustomLoadingButton) bindings[12]
            , (ConstraintLayout) bindings[0]
            , (ShapeableImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[10]
            , (ShapeableImageView) bindings[9]
            , (ShapeableImageView) bindings[8]
            , (TextView) bindings[13]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            , (View) bindings[3]
            , (View) bindings[1]
            );
        // this.root is the field filled from bindings[0]. Its tag is cleared before
        // setRootTag(root), where root is the View parameter.
        this.root.setTag(null);
        setRootTag(root);
        // Field initializers have run by now, so mDirtyFlags drops from all ones to 1 and a first
        // rebind is requested.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId,  Object object, int fieldId) {
        // The constructor registers no observable fields (localFieldCount 0), so this returns
        // false for every change notification.
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
