/*
 * Creates the concrete certification item binding. Three view ids get slots 1 to 3, and
 * mapBindings fills a four-slot array with the ConstraintLayout root at slot 0. The constructor
 * hands slots 1, 3 and 2 to the superclass and keeps slot 0 in its own root field. With no
 * variables, invalidateAll() only sets a dirty bit and executeBindings() only clears it, under one
 * lock.
 */
package cn.com.elradex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.elradex.home.R;

public class HomeCardInfoCertificationItemLayoutBindingImpl extends HomeCardInfoCertificationItemLayoutBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_certification_type, 1);
        sViewsWithIds.put(R.id.tv_certification_value, 2);
        sViewsWithIds.put(R.id.tv_certification_des, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public HomeCardInfoCertificationItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,  @androidx.annotation.NonNull View root) {
        // The count 4 is the root slot plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public HomeCardInfoCertificationItemLayoutBindingImpl( androidx.databinding.DataBindingComponent bindingComponent,  View root,  Object[] bindings) {
        // These arguments are not in slot order: tv_certification_des is slot 3 and
        // tv_certification_value is slot 2, matching the parameter order tvCertificationDes then
        // tvCertificationValue.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // This root is the View constructor parameter, which shadows the field of the same name
        // assigned two lines above.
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
