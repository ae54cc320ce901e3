/*
 * Creates a data-binding object for the auth input layout that only looks up views and binds no
 * variables. The constructor has the library fill a 17-slot array from the view tree. It passes
 * slots 1 to 16 to the superclass as typed view fields and keeps slot 0 as the root
 * ConstraintLayout. mDirtyFlags is the only shared state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under a lock on this binding.
 */
package com.daltavia.feature.auth.databinding;

import com.daltavia.feature.auth.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AuthApiFragmentAuthInputBindingImpl extends AuthApiFragmentAuthInputBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id's number is its slot in the bindings array that the constructor reads, so the
        // table and the casts must change together; for example, submit_button maps to 16 and is
        // cast to Button from bindings[16].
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
        sViewsWithIds.put(R.id.icon_image, 11);
        sViewsWithIds.put(R.id.action_label, 12);
        sViewsWithIds.put(R.id.footer_label, 13);
        sViewsWithIds.put(R.id.agreement_check_box, 14);
        sViewsWithIds.put(R.id.notice_label, 15);
        sViewsWithIds.put(R.id.submit_button, 16);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AuthApiFragmentAuthInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: slot 0 for the root plus the 16 numbered ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public AuthApiFragmentAuthInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // react to; the casts after it must follow the superclass constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[14]
            , (android.widget.Button) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flags at 1 and asks for a rebind, so hasPendingBindings reports true until
        // executeBindings has run once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no variables to push into views, so clearing the flags is the whole
            // rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
