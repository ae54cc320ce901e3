/*
 * Supplies the concrete binding for fragment_tourist_member_setting, which has no binding
 * variables to apply. The first constructor has ViewDataBinding.mapBindings collect the root and
 * the two ID-tagged children into a three-slot array, and the second constructor unpacks that
 * array into the superclass fields. dirtyFlags is the only state, read and written under the
 * instance lock. invalidateAll marks it dirty and asks for a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is still set.
 */
package com.cydanix.member.setting.databinding;

import com.cydanix.member.setting.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydanix.member.common.view.MemberTitleBar;
import com.cydanix.member.common.view.MoreCommonItem;


public class FragmentTouristMemberSettingBindingImpl extends FragmentTouristMemberSettingBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    /**
     * Maps view IDs to slots in the bindings array: title_bar to slot 1 and more_item to slot 2,
     * with slot 0 left for the root.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts at -1, so the binding counts as pending before the constructor calls invalidateAll,
     * which sets it to 1.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.title_bar, 1);
        viewIdMap.put(R.id.more_item, 2);
    }

    public FragmentTouristMemberSettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                   @NonNull View root) {
        // The 3 is the array size: one slot for the root plus the two IDs in viewIdMap.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    public FragmentTouristMemberSettingBindingImpl(DataBindingComponent bindingComponent,
                                                   View root,
                                                   Object[] bindings) {
        // Slot indices follow viewIdMap: 2 is the MoreCommonItem, 1 is the title bar, and 0 is the
        // root, which is used as the content LinearLayout.
        super(bindingComponent, root, 0,
                (MoreCommonItem) bindings[2],
                (LinearLayout) bindings[0],
                (MemberTitleBar) bindings[1]);
        // Clears the tag on the content layout before setRootTag, so the root carries only the
        // binding's own tag.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No variables are bound, so applying bindings amounts to marking everything clean.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a nonzero flag so hasPendingBindings returns true until executeBindings runs;
            // requestRebind is called outside the lock.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, since the local field count
        // passed to the superclass is 0.
        return false;
    }
}
