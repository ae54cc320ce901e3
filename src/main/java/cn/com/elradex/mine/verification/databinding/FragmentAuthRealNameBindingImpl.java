/*
 * Concrete binding for the real-name layout, which has no binding expressions. mapBindings fills a
 * seven-slot array from the id table and the root's binding tag. The constructor passes those
 * slots to the parent in its argument order. The dirty-flag methods only record and clear a
 * pending rebind.
 */
package cn.com.elradex.mine.verification.databinding;

import cn.com.elradex.mine.verification.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.mine.common.databinding.IncludeCommonToolbarBinding;

import com.daltavia.core.uikit.view.common.UikitLoading;

public class FragmentAuthRealNameBindingImpl extends FragmentAuthRealNameBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps ids to slots 1 to 6; slot 0 is the root. For example, R.id.et_input_id_card lands in
     * slot 3, which is passed as the first EditText and so becomes idCardInput.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.topBar, 1);
        sViewsWithIds.put(R.id.et_input_name, 2);
        sViewsWithIds.put(R.id.et_input_id_card, 3);
        sViewsWithIds.put(R.id.tv_privacy_policy_des, 4);
        sViewsWithIds.put(R.id.tv_next, 5);
        sViewsWithIds.put(R.id.mine_loading_ll, 6);
    }

    public FragmentAuthRealNameBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 7 must exceed the largest slot index, which is 6.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, includedLayouts, sViewsWithIds));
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
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Setting the flag before requestRebind keeps hasPendingBindings true until executeBindings
     * runs and resets it to 0.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public FragmentAuthRealNameBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The toolbar include in slot 1 is wrapped only when found; a missing one is passed as
        // null.
        super(dataBindingComponent, view, 0, (EditText) objArr[3], (EditText) objArr[2], (UikitLoading) objArr[6], objArr[1] != null ? IncludeCommonToolbarBinding.bind((View) objArr[1]) : null, (TextView) objArr[5], (TextView) objArr[4]);
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        setRootTag(view);
        // Replaces the -1 above with 1 and schedules the first executeBindings, which does nothing
        // but clear it.
        invalidateAll();
    }
}
