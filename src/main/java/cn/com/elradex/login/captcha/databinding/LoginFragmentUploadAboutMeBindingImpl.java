/*
 * Feeds the upload-about-me layout's views into the abstract binding and keeps a dirty flag that
 * executeBindings only clears. mapBindings fills a 10-slot array from the inflated tree: slot 0 is
 * the root ConstraintLayout and slots 1 to 9 come from the id table. The constructor casts the
 * slots into the parent's parameter order, clears the root's tag, records this binding on the root
 * and calls invalidateAll. After that, hasPendingBindings stays true until executeBindings runs.
 */
package cn.com.elradex.login.captcha.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.login.captcha.view.CustomProgressBar;

public class LoginFragmentUploadAboutMeBindingImpl extends LoginFragmentUploadAboutMeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Table order fixes slots 1 to 9. For example, buttonNext is slot 9, which is cast to
        // StateButton and passed second to the parent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.com.elradex.login.captcha.R.id.customProgressBar, 1);
        sViewsWithIds.put(cn.com.elradex.login.captcha.R.id.tv_declaration_title, 2);
        sViewsWithIds.put(cn.com.elradex.login.captcha.R.id.et_declaration_content, 3);
        sViewsWithIds.put(cn.com.elradex.login.captcha.R.id.tv_length, 4);
        sViewsWithIds.put(cn.com.elradex.login.captcha.R.id.tv_love_des_demo, 5);
        sViewsWithIds.put(cn.com.elradex.login.captcha.R.id.tv_demo_title, 6);
        sViewsWithIds.put(cn.com.elradex.login.captcha.R.id.tv_demo_content, 7);
        sViewsWithIds.put(cn.com.elradex.login.captcha.R.id.mine_loading_ll, 8);
        sViewsWithIds.put(cn.com.elradex.login.captcha.R.id.buttonNext, 9);
    }

    public LoginFragmentUploadAboutMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root slot plus the nine table slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public LoginFragmentUploadAboutMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root ConstraintLayout in slot 0 is passed first as constraintLayout, and slot 8 is
        // cast to UikitLoading for the mineLoadingLl parameter. A view of another type at any id
        // fails its cast during construction.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.daltavia.core.uikit.view.stateview.StateButton) bindings[9]
            , (CustomProgressBar) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (com.daltavia.core.uikit.view.common.UikitLoading) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        // This runs after the super call, so rootLayout is already assigned. It is the same view
        // as root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A fresh instance starts with all bits set; this narrows the flag to 1, which
                // still counts as pending.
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
        // No local fields are observed here, so every field change is ignored.
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
