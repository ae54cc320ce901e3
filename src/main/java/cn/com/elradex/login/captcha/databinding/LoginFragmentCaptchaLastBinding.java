/*
 * Declares the data-binding class for the captcha final step layout, exposing the root, title
 * text, list, submit text and loading view. A concrete subclass passes the layout's views to the
 * constructor. inflate creates an instance from login_fragment_captcha_last using the default
 * binding component unless one is supplied.
 */
package cn.com.elradex.login.captcha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elradex.login.captcha.R;

import com.elradex.login.common.view.Loading;

public abstract class LoginFragmentCaptchaLastBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView submitText;

    @NonNull
    public final Loading loadingView;

    /**
     * Hands the binding component, root and observable-field count to ViewDataBinding, then stores
     * the view references.
     */
    public LoginFragmentCaptchaLastBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           TextView subtitleText, ConstraintLayout rootLayout, ImageView imageBack,
                                           RelativeLayout layoutBottom, TextView tipsText, TextView titleText,
                                           RecyclerView recyclerView, TextView submitText, TextView textStep,
                                           TextView textSubTitle, Loading loadingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.submitText = submitText;
        this.loadingView = loadingView;
    }

    @NonNull
    public static LoginFragmentCaptchaLastBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // Uses DataBindingUtil's default component, so both overloads inflate the same layout the
        // same way.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated; lets callers supply a binding component instead of the default.
     */
    @Deprecated
    @NonNull
    public static LoginFragmentCaptchaLastBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent,
                                                          @Nullable Object component) {
        // inflateInternal inflates through DataBindingUtil and returns the binding for the new
        // root, attaching to parent only when attachToParent is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.login_fragment_captcha_last,
                parent, attachToParent, component);
    }
}
