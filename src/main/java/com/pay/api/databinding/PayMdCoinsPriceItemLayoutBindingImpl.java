/*
 * Binds a coin price item layout that has a ConstraintLayout root and four id-tagged views. It
 * binds no variables or observable fields, so its binding work comes down to setting and clearing
 * a dirty flag. The first constructor maps the inflated tree, and the second casts the slots into
 * the superclass fields and then requests a rebind.
 */
package com.pay.api.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pay.api.R;

public class PayMdCoinsPriceItemLayoutBindingImpl extends PayMdCoinsPriceItemLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers start at 1 because slot 0 of the bindings array holds the root view, which
        // is why mapBindings is sized 5.
        sViewsWithIds.put(R.id.ll_price, 1);
        sViewsWithIds.put(R.id.tv_coins_num, 2);
        sViewsWithIds.put(R.id.tv_coins_unit, 3);
        sViewsWithIds.put(R.id.tv_coins_price, 4);
    }
    /**
     * Starts with all bits set, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout4;

    public PayMdCoinsPriceItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PayMdCoinsPriceItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and follow the superclass parameter order rather than slot
        // order, so slot 4 (tv_coins_price) is passed ahead of slot 3 (tv_coins_unit).
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag the root view carried during mapping, and setRootTag then links
        // this binding to root.
        this.rootLayout4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The lock guards mDirtyFlags against invalidateAll on another thread; with nothing bound,
        // clearing the flag is the whole rebind.
        synchronized(this) {
                mDirtyFlags = 0L;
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
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // There is only a default branch, so every variable id is rejected with false.
        switch(variableId) {
            default: 
                variableSet = false;
        }
            return variableSet;
    }
}
