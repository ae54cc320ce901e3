/*
 * Connects the sex-selection layout's views to the abstract binding's constructor and tracks a
 * dirty flag. mapBindings fills an 18-slot array from the inflated tree: slot 0 is the
 * MotionLayout root and slots 1 to 17 come from the id table. The three-argument constructor casts
 * each slot to its view type and passes them in the parent's parameter order. It then tags the
 * root with this binding and calls invalidateAll. executeBindings, invalidateAll and
 * hasPendingBindings all work on mDirtyFlags under this object's lock, so flag reads and writes
 * from different threads do not interleave.
 */
package cn.com.elradex.login.captcha.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.login.captcha.view.SpaceTextView;

public class LoginFragmentCaptchaSexBindingImpl extends LoginFragmentCaptchaSexBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow insertion order, 1 to 17. For example, captcha_sex_male is slot 12, and the
        // constructor passes bindings[12] as the captchaSexMale RelativeLayout, which the parent
        // stores in maleRow.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.com.elradex.login.captcha.R.id.login_rl_title, 1);
        sViewsWithIds.put(cn.com.elradex.login.captcha.R.id.login_back_btn, 2);
        sViewsWithIds.put(cn.com.elradex.login.captcha.R.id.login_title, 3);
        sViewsWithIds.put(cn.com.elradex.login.captcha.R.id.login_ll_register_step, 4);
        sViewsWithIds.put(cn.com.elradex.login.captcha.R.id.login_tv_title, 5);
        sViewsWithIds.put(cn.com.elradex.login.captcha.R.id.login_tv_subtitle, 6);
        sViewsWithIds.put(cn.com.elradex.login.captcha.R.id.daltavia_login_edit_layout, 7);
        sViewsWithIds.put(cn.com.elradex.login.captcha.R.id.captcha_ll_sex_notice, 8);
        sViewsWithIds.put(cn.com.elradex.login.captcha.R.id.captcha_ll_sex_right, 9);
        sViewsWithIds.put(cn.com.elradex.login.captcha.R.id.imageView, 10);
        sViewsWithIds.put(cn.com.elradex.login.captcha.R.id.linearLayout, 11);
        sViewsWithIds.put(cn.com.elradex.login.captcha.R.id.captcha_sex_male, 12);
        sViewsWithIds.put(cn.com.elradex.login.captcha.R.id.captcha_iv_sex_icon, 13);
        sViewsWithIds.put(cn.com.elradex.login.captcha.R.id.captcha_sex_male_tv, 14);
        sViewsWithIds.put(cn.com.elradex.login.captcha.R.id.captcha_sex_female, 15);
        sViewsWithIds.put(cn.com.elradex.login.captcha.R.id.captcha_iv_sex_female, 16);
        sViewsWithIds.put(cn.com.elradex.login.captcha.R.id.captcha_sex_female_tv, 17);
    }

    public LoginFragmentCaptchaSexBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 covers the root at slot 0 plus the 17 table slots. A smaller count would put
        // bindings[17] out of range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public LoginFragmentCaptchaSexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in the parent's parameter order, not slot order: slot 16 comes first
        // because captchaIvSexFemale is the first view parameter. Each cast must match the view
        // actually found at that id, otherwise construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (SpaceTextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // bindings[0] is the root itself. Its tag is cleared first, then setRootTag records this
        // binding on that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // No data is bound here, so the only work is marking the binding clean. Doing it under
            // the lock pairs with the read in hasPendingBindings.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-bits-set starting value to 1, which hasPendingBindings still
                // reports as pending until executeBindings clears it.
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
