/*
 * Abstract data-binding base for the privacy hint dialog layout, exposing its five child views.
 * LoginDialogPrivacyHintBindingImpl does the view mapping and dirty tracking, and
 * DataBinderMapperImpl creates it after checking the layout tag.
 */
package cn.com.elradex.login.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.view.stateview.StateTextView;

import cn.com.elradex.login.common.R;
public abstract class LoginDialogPrivacyHintBinding extends ViewDataBinding {
    @NonNull
    public final TextView agreeText;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final StateTextView linkText;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView titleText;

    @NonNull
    public static LoginDialogPrivacyHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginDialogPrivacyHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while the registered mapper returns
        // LoginDialogPrivacyHintBindingImpl for this layout id; on a wrong root tag the mapper
        // throws instead.
        return (LoginDialogPrivacyHintBinding) ViewDataBinding.inflateInternal(inflater, R.layout.login_dialog_privacy_hint, root, attachToRoot, component);
    }

    /**
     * Subclasses must pass the views in exactly this parameter order. _localFieldCount is the
     * number of observed fields, and the Impl passes 0.
     */
    public LoginDialogPrivacyHintBinding(Object _bindingComponent, View _root, int _localFieldCount, NestedScrollView scrollView, StateTextView linkText, TextView titleText, TextView bodyText, TextView agreeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.linkText = linkText;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.agreeText = agreeText;
    }
}
