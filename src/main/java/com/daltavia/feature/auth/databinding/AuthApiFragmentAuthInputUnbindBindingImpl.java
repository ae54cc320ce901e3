/*
 * Builds the concrete binding for the unbind variant of the auth input layout; it looks up views
 * once and binds no variables. The constructor taking a root view has the library fill a 19-slot
 * array. The second constructor casts slots 1 to 18 into the superclass fields, keeps slot 0 as
 * the root, then calls invalidateAll to mark the binding dirty. mDirtyFlags is guarded by a lock
 * on this binding: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears
 * it.
 */
package com.daltavia.feature.auth.databinding;

import com.daltavia.feature.auth.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AuthApiFragmentAuthInputUnbindBindingImpl extends AuthApiFragmentAuthInputUnbindBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers here differ from the plain input binding's table (icon_image is 12 here, 11
        // there), so each must be checked against the casts below; for example, logo_image is 14
        // and bindings[14] becomes logoImage.
        sViewsWithIds.put(R.id.third_label, 1);
        sViewsWithIds.put(R.id.end_guideline, 2);
        sViewsWithIds.put(R.id.start_guideline, 3);
        sViewsWithIds.put(R.id.second_label, 4);
        sViewsWithIds.put(R.id.second_edit_text, 5);
        sViewsWithIds.put(R.id.hint_label, 6);
        sViewsWithIds.put(R.id.first_label, 7);
        sViewsWithIds.put(R.id.first_edit_text, 8);
        sViewsWithIds.put(R.id.title_label, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.action_label, 11);
        sViewsWithIds.put(R.id.icon_image, 12);
        sViewsWithIds.put(R.id.footer_label, 13);
        sViewsWithIds.put(R.id.logo_image, 14);
        sViewsWithIds.put(R.id.bottom_label, 15);
        sViewsWithIds.put(R.id.agreement_check_box, 16);
        sViewsWithIds.put(R.id.notice_label, 17);
        sViewsWithIds.put(R.id.submit_button, 18);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AuthApiFragmentAuthInputUnbindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 covers slot 0 for the root plus the 18 numbered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public AuthApiFragmentAuthInputUnbindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[16]
            , (android.widget.Button) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; 1 is enough because this binding has no
                // variables whose changes need separate bits.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed change ever schedules a rebind; the superclass was
        // given zero local fields.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags, after which hasPendingBindings returns false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
