/*
 * Concrete binding for login_fragment_captcha. The first constructor has mapBindings walk the
 * inflated tree into a 32-slot array, using sViewsWithIds to place each view that has an id in its
 * slot and reserving slot 0 for the root. The second constructor then casts those slots into the
 * parent's fields by position. The layout declares no variables, so executeBindings only clears
 * mDirtyFlags and onFieldChange never reports a change. The dirty flags are read and written under
 * the instance lock.
 */
package cn.com.elradex.login.captcha.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.view.UiKitHrefTextView;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.stateview.StateButton;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

import cn.com.elradex.login.captcha.R;
public class LoginFragmentCaptchaBindingImpl extends LoginFragmentCaptchaBinding  {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each R.id maps to a slot in the bindings array. For example, R.id.btn_submit goes to
        // slot 21, which the second constructor casts to StateButton for btnSubmit. Slots 1 to 31
        // are used, leaving slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_captcha_input, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.tv_countdown, 3);
        sViewsWithIds.put(R.id.ll_phone, 4);
        sViewsWithIds.put(R.id.iv_phone_icon, 5);
        sViewsWithIds.put(R.id.tv_subtitle, 6);
        sViewsWithIds.put(R.id.tv_switch, 7);
        sViewsWithIds.put(R.id.rl_phone_input, 8);
        sViewsWithIds.put(R.id.tv_agreement, 9);
        sViewsWithIds.put(R.id.tv_hint, 10);
        sViewsWithIds.put(R.id.state_layout_body, 11);
        sViewsWithIds.put(R.id.state_layout_captcha, 12);
        sViewsWithIds.put(R.id.state_layout_main, 13);
        sViewsWithIds.put(R.id.tv_title, 14);
        sViewsWithIds.put(R.id.et_captcha, 15);
        sViewsWithIds.put(R.id.iv_captcha, 16);
        sViewsWithIds.put(R.id.ll_container, 17);
        sViewsWithIds.put(R.id.et_phone, 18);
        sViewsWithIds.put(R.id.iv_clear, 19);
        sViewsWithIds.put(R.id.state_tv_send, 20);
        sViewsWithIds.put(R.id.btn_submit, 21);
        sViewsWithIds.put(R.id.cl_root, 22);
        sViewsWithIds.put(R.id.cb_agree, 23);
        sViewsWithIds.put(R.id.tv_privacy, 24);
        sViewsWithIds.put(R.id.group_captcha, 25);
        sViewsWithIds.put(R.id.ll_agreement, 26);
        sViewsWithIds.put(R.id.divider, 27);
        sViewsWithIds.put(R.id.tv_error, 28);
        sViewsWithIds.put(R.id.view_line, 29);
        sViewsWithIds.put(R.id.iv_logo, 30);
        sViewsWithIds.put(R.id.loading_view, 31);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 1, and it stays
     * non-zero until executeBindings clears it.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LoginFragmentCaptchaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is one more than the highest slot in sViewsWithIds, so the array holds slot 0 for the
        // root plus all 31 views that have ids. Adding another such view needs both this count and
        // the table raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    /**
     * The flags are cleared under the same lock that hasPendingBindings reads, so a check on another thread
     * never sees a half-done update.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    /**
     * Reads under the same lock as executeBindings and invalidateAll; any non-zero bit, including
     * the initial -1, counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * The flags are reset to bit 0 alone before requestRebind() runs, so that call sees pending work.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Always false: with a local field count of 0 no observable is registered, so no change can
     * call for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public LoginFragmentCaptchaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers come from sViewsWithIds, and the casts must follow the parent constructor's
        // parameter order; a mismatch gives a ClassCastException or puts a view in the wrong
        // field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[17]
            , (StateButton) bindings[21]
            , (StateConstraintLayout) bindings[13]
            , (TextView) bindings[14]
            , (ImageView) bindings[30]
            , (View) bindings[27]
            , (ImageButton) bindings[2]
            , (StateConstraintLayout) bindings[11]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (EditText) bindings[18]
            , (StateTextView) bindings[20]
            , (ImageView) bindings[19]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[26]
            , (CheckBox) bindings[23]
            , (ConstraintLayout) bindings[22]
            , (Group) bindings[25]
            , (UiKitHrefTextView) bindings[24]
            , (View) bindings[29]
            , (TextView) bindings[28]
            , (UiKitLoadingView) bindings[31]
            , (StateConstraintLayout) bindings[12]
            , (ImageView) bindings[16]
            , (EditText) bindings[15]
            );
        // Slot 0 is the root ConstraintLayout found by mapBindings.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the "layout/login_fragment_captcha_0" tag that the mapper checked;
        // setRootTag(root) then registers this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first pass runs even though no
        // variables are set.
        invalidateAll();
    }
}
