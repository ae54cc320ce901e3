/*
 * Concrete binding for the app update dialog layout, which has no variables or expressions.
 * Construction collects the tagged views through mapBindings into an array and hands the slots to
 * the abstract parent's fields. The pending-binding cycle then reduces to a single dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package com.daltavia.feature.update.databinding;

import com.daltavia.feature.update.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltavia.feature.update.view.YDScrollView;


public class UpdateDialogAppUpdateBindingImpl extends UpdateDialogAppUpdateBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps each view ID to its slot in the bindings array, 1 through 7; slot 0 is reserved for the
     * root.
     */
    @Nullable
    public static final SparseIntArray viewIdsMap;
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;
    static {
        includedLayouts = null;
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.imageViewId, 1);
        viewIdsMap.put(R.id.closeImageViewId, 2);
        viewIdsMap.put(R.id.versionTextViewId, 3);
        viewIdsMap.put(R.id.scrollViewId, 4);
        viewIdsMap.put(R.id.titleTextViewId, 5);
        viewIdsMap.put(R.id.contentTextViewId, 6);
        viewIdsMap.put(R.id.updateButtonId, 7);
    }

    public UpdateDialogAppUpdateBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // 8 slots is the root in slot 0 plus the seven mapped IDs in slots 1–7.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, includedLayouts, viewIdsMap));
    }

    public UpdateDialogAppUpdateBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slots are unpacked according to viewIdsMap. For example, bindings[2] comes from
        // closeImageViewId and becomes closeImageView, and bindings[1] from imageViewId becomes
        // imageView.
        super(component, root, 0, (ImageView) bindings[2], (YDScrollView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[3], (ImageView) bindings[1], (Button) bindings[7]);
        // -1 sets every bit; invalidateAll below immediately narrows the flags to 1.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag that getDataBinder checked; setRootTag then associates the root
        // view with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting the single flag bit marks the whole binding as pending, and requestRebind
            // asks the runtime to run executeBindings.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, executing only clears the flag, after which
            // hasPendingBindings returns false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }
}
