/*
 * Concrete binding for fragment_edit_profile that declares no variables, so executeBindings,
 * invalidateAll and hasPendingBindings only manage mDirtyFlags. Construction maps the inflated
 * tree into seven slots, with the root in slot 0 and the six ids of sViewsWithIds in slots 1 to 6.
 * The slots are then passed to the base fields by position.
 */
package com.cydanix.member.edit.databinding;

import com.cydanix.member.edit.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class FragmentEditProfileBindingImpl extends FragmentEditProfileBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    @NonNull
    public final LinearLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title_image, 1);
        sparseIntArray.put(R.id.title_text, 2);
        sparseIntArray.put(R.id.name_edit, 3);
        sparseIntArray.put(R.id.height_text, 4);
        sparseIntArray.put(R.id.birthday_text, 5);
        sparseIntArray.put(R.id.hint_text, 6);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag to 1 before requestRebind keeps hasPendingBindings true until the
            // scheduled executeBindings resets the flag to 0.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change notification never triggers a rebind.
        return false;
    }

    public FragmentEditProfileBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    public FragmentEditProfileBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots map by position: 3 name_edit to nameEdit, 1 title_image to avatarImage, 2
        // title_text to genderText, 5 birthday_text to birthdayText, 4 height_text to heightText
        // and 6 hint_text to saveText.
        super(dataBindingComponent, view, 0, (EditText) objArr[3], (ImageView) objArr[1], (TextView) objArr[2], (TextView) objArr[5], (TextView) objArr[4], (TextView) objArr[6]);
        // The initial -1 is replaced with 1 by invalidateAll at the end of this constructor.
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
