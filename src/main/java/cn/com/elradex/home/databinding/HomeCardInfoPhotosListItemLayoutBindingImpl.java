/*
 * Concrete binding for a photo list item. iv_life_photo gets slot 1, and mapBindings fills a
 * two-slot array with the ConstraintLayout root at slot 0. The constructor passes slot 1 up as
 * ivLifePhoto and keeps slot 0 in its own root field. With no variables, the remaining methods
 * only set, report and clear a dirty bit under the instance lock.
 */
package cn.com.elradex.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.elradex.home.R;

public class HomeCardInfoPhotosListItemLayoutBindingImpl extends HomeCardInfoPhotosListItemLayoutBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_life_photo, 1);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public HomeCardInfoPhotosListItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,  @androidx.annotation.NonNull View root) {
        // The count 2 is the root slot plus the one mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public HomeCardInfoPhotosListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,  View root,  Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared so setRootTag(root) can tag it with this binding. The root
        // passed there is the View parameter, which shadows the field.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Clears every dirty bit under the same lock that hasPendingBindings() and invalidateAll() use.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock makes a concurrent invalidateAll() or executeBindings() visible here. The
        // result is true from construction until a binding pass clears the flags.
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
