/*
 * Concrete binding for dialog_uploading_card_item. The first constructor has mapBindings collect
 * the layout's views into a four-slot array, and the second assigns those slots to fields. No
 * variables or observables exist, so the rebind cycle only toggles dirtyFlags: invalidateAll marks
 * it and requests a rebind, and executeBindings clears it without touching any view.
 */
package com.cydanix.feature.member.member_wallet.databinding;

import com.cydanix.feature.member.member_wallet.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;


public class DialogUploadingCardItemBindingImpl extends DialogUploadingCardItemBinding  {


    public DialogUploadingCardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: slot 0 holds the root, and slots 1 to 3 hold the views at the
        // indexes given in VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    public DialogUploadingCardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. titleText takes slot 2 (id itemTitleText),
        // subtitleText takes slot 3, and amountText takes slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag so that setRootTag can store this binding on the root view
        // instead.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    static {
        INCLUDES = null;
    }
    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();
    static {
        VIEW_IDS.put(R.id.amountText, 1);
        VIEW_IDS.put(R.id.itemTitleText, 2);
        VIEW_IDS.put(R.id.subtitleText, 3);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * Starts at -1 (all bits set), so hasPendingBindings is true even before invalidateAll narrows
     * it to 0x1.
     */
    public long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        // dirtyFlags is only read or written under this object's lock: here, in hasPendingBindings
        // and in executeBindings.
        synchronized(this) {
                dirtyFlags = 0x1L;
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
        // No observable fields are registered, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
