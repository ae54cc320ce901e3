/*
 * Maps the nickname layout's views into the abstract binding and keeps a dirty flag, because
 * executeBindings evaluates nothing. mapBindings walks the inflated tree and fills an 11-slot
 * array: slot 0 is the MotionLayout root and slots 1 to 10 come from the id table. The constructor
 * passes those slots in the parent's parameter order, clears the root's tag, attaches itself to
 * the root and marks itself dirty. executeBindings then only has the flag to reset.
 */
package cn.com.elradex.login.captcha.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LoginFragmentCaptchaNicknameBindingImpl extends LoginFragmentCaptchaNicknameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Insertion order fixes each view's slot. For example, login_verify_code is slot 9, which
        // the constructor casts to EditText and passes as the loginVerifyCode argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.com.elradex.login.captcha.R.id.login_rl_title, 1);
        sViewsWithIds.put(cn.com.elradex.login.captcha.R.id.login_back_btn, 2);
        sViewsWithIds.put(cn.com.elradex.login.captcha.R.id.login_title, 3);
        sViewsWithIds.put(cn.com.elradex.login.captcha.R.id.login_ll_register_step, 4);
        sViewsWithIds.put(cn.com.elradex.login.captcha.R.id.login_tv_title, 5);
        sViewsWithIds.put(cn.com.elradex.login.captcha.R.id.daltavia_login_edit_layout, 6);
        sViewsWithIds.put(cn.com.elradex.login.captcha.R.id.captcha_ll_nickname_right, 7);
        sViewsWithIds.put(cn.com.elradex.login.captcha.R.id.linearLayout2, 8);
        sViewsWithIds.put(cn.com.elradex.login.captcha.R.id.login_verify_code, 9);
        sViewsWithIds.put(cn.com.elradex.login.captcha.R.id.login_nickname_send, 10);
    }

    public LoginFragmentCaptchaNicknameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the highest table slot (10) plus the root slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public LoginFragmentCaptchaNicknameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        // rootLayout is bindings[0], the same view passed in as root. Its tag is cleared before
        // setRootTag stores this binding on that view, so the binding can later be found from the
        // root.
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
                // The value 1 keeps hasPendingBindings true until the next executeBindings, which
                // sets the flag to 0 under the same lock.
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
        // Always returns false, because the local field count passed to the parent is 0 and so
        // there are no local fields to observe.
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
