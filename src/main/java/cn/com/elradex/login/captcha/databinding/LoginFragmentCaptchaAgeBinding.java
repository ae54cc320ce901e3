/*
 * Declares the data-binding class for the captcha age step layout, exposing the next button, root,
 * date picker and constellation text. A concrete subclass supplies the views through the
 * constructor. Callers obtain an instance through inflate, which uses the default binding
 * component unless one is passed.
 */
package cn.com.elradex.login.captcha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.login.captcha.R;
import cn.com.elradex.login.captcha.view.DatePickerView;

import com.daltavia.core.uikit.view.stateview.StateButton;

public abstract class LoginFragmentCaptchaAgeBinding extends ViewDataBinding {

    @NonNull
    public final StateButton buttonNext;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final DatePickerView datePickerView;

    @NonNull
    public final TextView constellationText;

    /**
     * Passes the binding component, root and observable-field count to ViewDataBinding before
     * storing the view references.
     */
    public LoginFragmentCaptchaAgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          StateButton buttonNext, ConstraintLayout rootLayout,
                                          DatePickerView datePickerView, LinearLayout layoutDesc,
                                          ImageButton loginBackBtn, LinearLayout loginLlRegisterStep,
                                          RelativeLayout loginRlTitle, TextView loginTitle, TextView loginTvTitle,
                                          TextView constellationText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonNext = buttonNext;
        this.rootLayout = rootLayout;
        this.datePickerView = datePickerView;
        this.constellationText = constellationText;
    }

    @NonNull
    public static LoginFragmentCaptchaAgeBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates to the four-argument overload with DataBindingUtil's default component, so
        // both paths inflate the same layout.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginFragmentCaptchaAgeBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent,
                                                         @Nullable Object component) {
        // inflateInternal inflates login_fragment_captcha_age through DataBindingUtil and returns
        // the binding created for it, attaching to the parent according to attachToParent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.login_fragment_captcha_age, parent,
                attachToParent, component);
    }
}
