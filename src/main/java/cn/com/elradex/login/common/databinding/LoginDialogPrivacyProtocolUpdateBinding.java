/*
 * Abstract data-binding base for the privacy protocol update dialog layout, exposing six child
 * views including a divider. LoginDialogPrivacyProtocolUpdateBindingImpl supplies the view mapping
 * and dirty tracking, and DataBinderMapperImpl creates it after checking the root tag.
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
public abstract class LoginDialogPrivacyProtocolUpdateBinding extends ViewDataBinding {
    @NonNull
    public final TextView agreeText;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final View divider;
    @NonNull
    public final StateTextView linkText;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView titleText;

    @NonNull
    public static LoginDialogPrivacyProtocolUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component from DataBindingUtil so callers can leave it out.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginDialogPrivacyProtocolUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the mapper returning LoginDialogPrivacyProtocolUpdateBindingImpl for
        // this layout id; with a wrong tag the mapper throws instead.
        return (LoginDialogPrivacyProtocolUpdateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.login_dialog_privacy_protocol_update, root, attachToRoot, component);
    }

    /**
     * The parameter order differs from the field declaration order, and subclasses must pass the
     * views in this exact order. _localFieldCount is the count of observed fields, and the Impl
     * passes 0.
     */
    public LoginDialogPrivacyProtocolUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount, NestedScrollView scrollView, TextView bodyText, TextView titleText, StateTextView linkText, TextView agreeText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.bodyText = bodyText;
        this.titleText = titleText;
        this.linkText = linkText;
        this.agreeText = agreeText;
        this.divider = divider;
    }
}
