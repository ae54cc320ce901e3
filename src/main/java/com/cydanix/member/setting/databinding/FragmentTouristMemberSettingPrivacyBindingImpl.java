/*
 * Implements data binding for a fragment layout that binds nine views but has no binding variables
 * or expressions. The second constructor receives the views as a nine-slot array and passes them
 * to the superclass, then tags the root and schedules a rebind. executeBindings only clears the
 * dirty flag, so hasPendingBindings turns false after the first pass.
 */
package com.cydanix.member.setting.databinding;

import com.cydanix.member.setting.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


public class FragmentTouristMemberSettingPrivacyBindingImpl extends FragmentTouristMemberSettingPrivacyBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // View id -> index in the mapped bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is left for the root LinearLayout, and the ids here fill slots 1 to 8; the second
        // constructor casts each slot to the type its superclass expects.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.privacyTitleBar, 1);
        sViewsWithIds.put(R.id.privacyContainer, 2);
        sViewsWithIds.put(R.id.privacyText, 3);
        sViewsWithIds.put(R.id.privacySwitch, 4);
        sViewsWithIds.put(R.id.privacyDivider, 5);
        sViewsWithIds.put(R.id.privacyItemLayout, 6);
        sViewsWithIds.put(R.id.privacyTip, 7);
        sViewsWithIds.put(R.id.privacyImage, 8);
    }

    public FragmentTouristMemberSettingPrivacyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 9 is the root plus the eight ids above; sIncludes is null because the
        // layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentTouristMemberSettingPrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (com.daltavia.core.uikit.view.UiKitSwitchButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (com.cydanix.member.common.view.MemberTitleBar) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[5]
            );
        // Clears the tag left on the root layout, then setRootTag stores this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and setting it marks everything for rebinding before
                // requestRebind schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist, so nothing is stored and true is returned for any id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
