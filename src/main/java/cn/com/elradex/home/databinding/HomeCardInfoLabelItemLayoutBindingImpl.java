/*
 * Concrete binding for a layout that is a lone TextView. With no includes and no id table,
 * mapBindings returns a one-slot array whose slot 0 is the root, and that same view becomes
 * tvLabel. The dirty-flag methods only mark, report and clear a requested rebind, since nothing is
 * observed.
 */
package cn.com.elradex.home.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class HomeCardInfoLabelItemLayoutBindingImpl extends HomeCardInfoLabelItemLayoutBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public HomeCardInfoLabelItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,  @androidx.annotation.NonNull View root) {
        // The count 1 covers only the root. sViewsWithIds is null because no child ids are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public HomeCardInfoLabelItemLayoutBindingImpl( androidx.databinding.DataBindingComponent bindingComponent,  View root,  Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // tvLabel is bindings[0], the root itself, so this clears the root's tag before
        // setRootTag(root) tags it with this binding.
        this.tvLabel.setTag(null);
        setRootTag(root);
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
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
