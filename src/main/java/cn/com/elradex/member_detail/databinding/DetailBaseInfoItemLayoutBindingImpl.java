/*
 * Concrete binding for the base-info item. mapBindings walks the inflated tree into a three-slot
 * array: root at 0, icon at 1, text at 2. The second constructor casts those slots into the
 * parent's fields, and the dirty-flag methods track whether a rebind is pending. The layout
 * declares no variables, so executeBindings only clears the flag and onFieldChange never reports a
 * change.
 */
package cn.com.elradex.member_detail.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.member_detail.R;

public class DetailBaseInfoItemLayoutBindingImpl extends DetailBaseInfoItemLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each slot number here must match the index cast in the array constructor; a mismatch
        // would hand the wrong view to ivInfoType or tvBaseInfo, or fail the cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_info_type, 1);
        sViewsWithIds.put(R.id.tv_base_info, 2);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public DetailBaseInfoItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array length: slot 0 for the root plus the two ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds)
        );
    }
    public DetailBaseInfoItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // The root comes from slot 0. Its layout tag has already been read by mapBindings, so it
        // is cleared here, and setRootTag then links the root back to this binding.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to 1. hasPendingBindings() stays true until executeBindings() clears them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags are written under this binding's monitor, the same lock hasPendingBindings() and executeBindings() take.
        synchronized(this) {
                mDirtyFlags = 1;
        }
        // requestRebind schedules executeBindings for a later frame rather than running it here.
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so false tells the framework no rebind is
        // needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 under the lock makes hasPendingBindings() return false; no views are
            // written because the layout has no bound expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
