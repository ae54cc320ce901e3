/*
 * Implements the AI-reply binding for a layout that binds no variables, so its only work is
 * mapping the inflated tree into the parent's fields and tracking whether a rebind is pending. The
 * constructor maps the views, clears the root's tag, registers itself on the root, then calls
 * invalidateAll. invalidateAll sets the dirty flag to 1 and requests a rebind. executeBindings
 * later just resets the flag to 0, which is what hasPendingBindings reports.
 */
package com.cydanix.msg.msg_api.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydanix.member.common.view.MemberTitleBar;
import com.cydanix.member.common.view.MoreCommonSwitchItem;


public class FragmentConvetrsationAiReplyBindingImpl extends FragmentConvetrsationAiReplyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Pending-change bits: -1 during construction, 1 after invalidateAll, 0 after executeBindings;
     * the three overrides read and write it under this object's monitor.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each ID maps to its slot in the array built by mapBindings; slot 0 holds the root
        // LinearLayout, which has no entry here.
        sparseIntArray.put(R.id.ai_reply_title_bar, 1);
        sparseIntArray.put(R.id.ai_reply_content_layout, 2);
        sparseIntArray.put(R.id.ai_reply_second_text, 3);
        sparseIntArray.put(R.id.ai_reply_first_text, 4);
        sparseIntArray.put(R.id.ai_reply_recycler_view, 5);
        sparseIntArray.put(R.id.ai_reply_first_switch, 6);
        sparseIntArray.put(R.id.ai_reply_second_switch, 7);
    }

    public FragmentConvetrsationAiReplyBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 8 is the array length, the root at slot 0 plus the seven IDs above in slots 1 to 7.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, includes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // No variables or expressions are bound, so nothing is written to views; clearing the
            // flags is the whole effect and makes hasPendingBindings return false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Asks ViewDataBinding to schedule executeBindings, which will then clear the flag set
        // just above.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // With a local field count of 0 no observable is ever registered, so no field change is
        // reported.
        return false;
    }

    public FragmentConvetrsationAiReplyBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots follow sViewsWithIds; for example slot 2 (ai_reply_content_layout) becomes
        // contentLayout, slot 6 (ai_reply_first_switch) becomes firstSwitchItem, and slot 0
        // becomes rootLayout.
        super(dataBindingComponent, view, 0, (ConstraintLayout) objArr[2], (MoreCommonSwitchItem) objArr[6], (MoreCommonSwitchItem) objArr[7], (RecyclerView) objArr[5], (LinearLayout) objArr[0], (MemberTitleBar) objArr[1], (TextView) objArr[4], (TextView) objArr[3]);
        this.mDirtyFlags = -1L;
        // Clears the tag the layout left on the root, then setRootTag stores this binding on the
        // view passed in.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Moves mDirtyFlags from -1 to 1 and requests the first rebind.
        invalidateAll();
    }
}
