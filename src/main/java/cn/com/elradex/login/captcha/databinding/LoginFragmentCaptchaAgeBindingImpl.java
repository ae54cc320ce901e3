/*
 * Concrete binding for the captcha age layout, which has no bound variables. Its constructor maps
 * the root and nine id-tagged views into a ten-slot array, casts each slot into the superclass,
 * then marks itself dirty. executeBindings only clears the dirty flags, and hasPendingBindings
 * reports whether they are set.
 */
package cn.com.elradex.login.captcha.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.login.captcha.R;
import cn.com.elradex.login.captcha.view.DatePickerView;

import com.daltavia.core.uikit.view.stateview.StateButton;

public class LoginFragmentCaptchaAgeBindingImpl extends LoginFragmentCaptchaAgeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids take 1
     * through 9.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;

    /**
     * Nonzero while a rebind is pending; read and written only under this object's monitor.
     */
    public long dirtyFlags;

    public LoginFragmentCaptchaAgeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIdMap));
    }

    public LoginFragmentCaptchaAgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow viewIdMap: login_back_btn maps to 2, so bindings[2] is passed as the
        // ImageButton, and buttonNext maps to 9.
        super(bindingComponent, root, 0, (StateButton) bindings[9], (ConstraintLayout) bindings[0],
                (DatePickerView) bindings[7], (LinearLayout) bindings[6], (ImageButton) bindings[2],
                (LinearLayout) bindings[4], (RelativeLayout) bindings[1], (TextView) bindings[3],
                (TextView) bindings[5], (TextView) bindings[8]);
        // Set to all ones before invalidateAll, which replaces it with 1 and requests a rebind.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        // Stores this binding on the root so data binding can find it from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count passed up is 0, so no
        // change triggers a rebind.
        return false;
    }

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.login_rl_title, 1);
        viewIdMap.put(R.id.login_back_btn, 2);
        viewIdMap.put(R.id.login_title, 3);
        viewIdMap.put(R.id.login_ll_register_step, 4);
        viewIdMap.put(R.id.login_tv_title, 5);
        viewIdMap.put(R.id.layoutDesc, 6);
        viewIdMap.put(R.id.datePickerView, 7);
        viewIdMap.put(R.id.textConstellation, 8);
        viewIdMap.put(R.id.buttonNext, 9);
    }
}
