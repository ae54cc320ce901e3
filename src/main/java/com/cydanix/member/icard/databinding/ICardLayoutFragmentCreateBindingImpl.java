/*
 * Concrete binding for the icard create layout, built by the icard mapper once the root tag
 * matches. viewIdMap gives each child id a slot in the bindings array. mapBindings fills 11 slots,
 * 0 for the root and 1 to 10 for the children, and the second constructor casts them into the base
 * class fields. The binding has no variables or observable fields, so executeBindings only clears
 * the dirty flags.
 */
package com.cydanix.member.icard.databinding;

import com.cydanix.member.icard.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ICardLayoutFragmentCreateBindingImpl extends ICardLayoutFragmentCreateBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Slot 0 is left for the root view, which the constructor binds as contentPanel.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.titleBar, 1);
        viewIdMap.put(R.id.createPanel, 2);
        viewIdMap.put(R.id.backImage, 3);
        viewIdMap.put(R.id.shareImage, 4);
        viewIdMap.put(R.id.helpImage, 5);
        viewIdMap.put(R.id.cardList, 6);
        viewIdMap.put(R.id.hintText, 7);
        viewIdMap.put(R.id.optionList, 8);
        viewIdMap.put(R.id.titleText, 9);
        viewIdMap.put(R.id.loadingView, 10);
    }

    public ICardLayoutFragmentCreateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 = the root plus the ten ids mapped in viewIdMap, so every index used below lies
        // within the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }
    public ICardLayoutFragmentCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the viewIdMap slots. Note that submitText receives slot 9, the view with id
        // R.id.titleText, and hintText receives slot 7. The 0 says there are no observable local
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.daltavia.core.uikit.view.UiKitLoadingView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.cydanix.member.common.view.MemberTitleBar) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the plain tag string that the mapper checked. setRootTag then attaches this
        // binding to the root so it can be looked up later.
        this.contentPanel.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind right after construction.
        invalidateAll();
    }

    // dirty flag
    public  long dirtyFlags = -1L;

    /**
     * Sets dirtyFlags to 1 under the lock, then requests a rebind outside it. The field starts at
     * -1, so it is already non-zero before the first call.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so a binding pass only resets the flags to 0.
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no change is ever reported.
        return false;
    }
}
