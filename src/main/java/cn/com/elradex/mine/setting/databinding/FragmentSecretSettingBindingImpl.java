/*
 * Maps the secret setting layout into its binding. Two ids fill slots 1 and 2 of a 3-slot array,
 * and slot 0 is the root ConstraintLayout. The constructor hands the row and the toolbar to the
 * parent, tags the root and calls invalidateAll. The dirty flag it sets is cleared by
 * executeBindings and tested by hasPendingBindings, each under this object's lock.
 */
package cn.com.elradex.mine.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.elradex.mine.setting.R;

public class FragmentSecretSettingBindingImpl extends FragmentSecretSettingBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.setting_topBar, 1);
        sViewsWithIds.put(R.id.personalRecom, 2);
    }
    /**
     * -1 sets all bits, so pending work shows even before the constructor's invalidateAll sets the
     * value to 1.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentSecretSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, setting_topBar at 1 and personalRecom at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentSecretSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the row first, so slot 2 leads and slot 1 follows. A missing toolbar
        // view yields null rather than a bind call.
        super(bindingComponent, root, 0
            , (cn.com.elradex.mine.commom.widget.MineFragMeLineItem) bindings[2]
            , (bindings[1] != null) ? cn.com.elradex.mine.common.databinding.IncludeCommonToolbarBinding.bind((View) bindings[1]) : null
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Returns false because no observable field is registered.
        return false;
    }
}
