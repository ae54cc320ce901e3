/*
 * Exposes typed references to the views of one layout and tracks whether a rebind is pending.
 * mapBindings fills a 12-slot array: slot 0 is the root ConstraintLayout and slots 1 to 11 come
 * from the id table. The three-argument constructor casts each slot into the parent constructor's
 * order, then marks the binding dirty. mDirtyFlags is the only state. invalidateAll sets it to 1
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero.
 */
package cn.com.elradex.login.captcha.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LoginFragmentCaptchaLastBindingImpl extends LoginFragmentCaptchaLastBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry pairs a view id with its slot in the bindings array. Index 0 is reserved for
        // the root, so the slots run from 1 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.com.elradex.login.captcha.R.id.login_avatar_title_rl, 1);
        sViewsWithIds.put(cn.com.elradex.login.captcha.R.id.tv_login_skip, 2);
        sViewsWithIds.put(cn.com.elradex.login.captcha.R.id.captcha_ll_sex_notice, 3);
        sViewsWithIds.put(cn.com.elradex.login.captcha.R.id.recyclerView, 4);
        sViewsWithIds.put(cn.com.elradex.login.captcha.R.id.login_tv_show_pop, 5);
        sViewsWithIds.put(cn.com.elradex.login.captcha.R.id.clayout_storage_des, 6);
        sViewsWithIds.put(cn.com.elradex.login.captcha.R.id.iv_storage_des, 7);
        sViewsWithIds.put(cn.com.elradex.login.captcha.R.id.tv_storage_des_title, 8);
        sViewsWithIds.put(cn.com.elradex.login.captcha.R.id.tv_storage_des_value, 9);
        sViewsWithIds.put(cn.com.elradex.login.captcha.R.id.login_tv_des, 10);
        sViewsWithIds.put(cn.com.elradex.login.captcha.R.id.view_loading, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;

    public LoginFragmentCaptchaLastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 must be one more than the highest slot in sViewsWithIds (11). With a smaller
        // size, reading bindings[11] in the other constructor would go out of range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public LoginFragmentCaptchaLastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // handle. The casts follow the parent constructor's parameter order, not slot order, so
        // reordering either side hands views to the wrong parameters.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.elradex.login.common.view.Loading) bindings[11]
            );
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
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
                // Setting 1 rather than 0 keeps hasPendingBindings true until executeBindings
                // runs. For example, a fresh instance goes from all bits set, to 1 here, to 0
                // after binding.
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

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
