/*
 * Binds the placeholder layout's root ConstraintLayout, two ImageViews, two TextViews and a
 * Button. It maps the inflated tree into six slots and hands each slot, cast to its view type, to
 * the parent constructor. The layout has no variables, so the only binding state is dirtyFlags.
 * Construction marks it dirty through invalidateAll, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package com.daltavia.core.uikit.databinding;

import com.daltavia.core.uikit.R;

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


public class UikitViewPlaceholderBindingImpl extends UikitViewPlaceholderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    /**
     * Starts non-zero so the binding counts as pending until executeBindings first runs.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndexMap.put(R.id.leftIcon, 1);
        viewIndexMap.put(R.id.rightIcon, 2);
        viewIndexMap.put(R.id.descriptionText, 3);
        viewIndexMap.put(R.id.placeholderTitleText, 4);
        viewIndexMap.put(R.id.placeholderActionButton, 5);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are bound, so no change is ever handled here.
        return false;
    }

    public UikitViewPlaceholderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIndexMap));
    }

    public UikitViewPlaceholderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot number comes from viewIndexMap. For example, R.id.placeholderActionButton maps
        // to 5, so bindings[5] is cast to Button; the map and these casts must change together.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (Button) bindings[5]
                , (TextView) bindings[4]
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
        );
        // Clears the root's tag and then attaches this binding to the root; invalidateAll
        // afterwards sets dirtyFlags to 1 and requests a rebind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
