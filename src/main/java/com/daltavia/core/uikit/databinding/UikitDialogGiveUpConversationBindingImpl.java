/*
 * Concrete binding for the give-up conversation dialog. mapBindings gathers the RelativeLayout
 * root and the three TextViews into a four-slot array indexed by sViewsWithIds, and the
 * constructor passes them up in the parent's parameter order. With no variables or observables in
 * the layout, executeBindings only clears the dirty flag that invalidateAll sets.
 */
package com.daltavia.core.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.R;

public class UikitDialogGiveUpConversationBindingImpl extends UikitDialogGiveUpConversationBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;
    @NonNull
    public final RelativeLayout mboundView0;

    static {
        // Slot numbers for the description, positive and negative texts. Slot 0 is the root, which
        // is why mapBindings is given a size of 4.
        sViewsWithIds.put(R.id.give_up_chat_desc_tv, 1);
        sViewsWithIds.put(R.id.give_up_chat_positive_tv, 2);
        sViewsWithIds.put(R.id.give_up_chat_negative_tv, 3);
    }

    public UikitDialogGiveUpConversationBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, includes, sViewsWithIds));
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
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public UikitDialogGiveUpConversationBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots are reordered so the parent receives description (1), negative (3) and positive
        // (2), matching its textView, textView2 and textView3 parameters.
        super(dataBindingComponent, view, 0, (TextView) objArr[1], (TextView) objArr[3], (TextView) objArr[2]);
        // Every bit is set until invalidateAll below replaces the value with 1 and schedules a
        // rebind; executeBindings later resets it to 0.
        this.dirtyFlags = -1;
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
}
