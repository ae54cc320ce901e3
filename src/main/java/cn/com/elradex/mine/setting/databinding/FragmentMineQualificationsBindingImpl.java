/*
 * Binds fragment_mine_qualifications by mapping its ConstraintLayout root and two id-tagged views
 * into three slots. It casts them for the abstract class and marks the binding dirty.
 * executeBindings only clears the dirty flag, since the layout binds no expressions.
 */
package cn.com.elradex.mine.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.mine.common.databinding.IncludeCommonToolbarBinding;
import cn.com.elradex.mine.setting.R;

import com.welridor.library.PhotoView;

public class FragmentMineQualificationsBindingImpl extends FragmentMineQualificationsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Toolbar include in slot 1, PhotoView in slot 2; slot 0 is the root.
        sViewsWithIds.put(R.id.Qualifications_topBar, 1);
        sViewsWithIds.put(R.id.photoView, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMineQualificationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 3 is the two ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FragmentMineQualificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // If slot 1 is empty, null goes in place of the toolbar binding.
        super(bindingComponent, root, 0,
                bindings[1] != null ? IncludeCommonToolbarBinding.bind((View) bindings[1]) : null,
                (PhotoView) bindings[2]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's mapping tag is cleared and this binding is recorded on the root, so the
        // binding can be retrieved from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so false is returned for every field change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
