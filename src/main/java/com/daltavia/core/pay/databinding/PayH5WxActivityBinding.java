/*
 * Holds typed references to the FrameLayout root and its WebView from the pay_h5_wx_activity
 * layout. Both inflate overloads end in bind. bind finds the WebView by id, throws if it is
 * missing, and wraps root and WebView in a new instance.
 */
package com.daltavia.core.pay.databinding;

import com.daltavia.core.uikit.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * 微信 H5 支付页面布局的 ViewBinding
 */
public final class PayH5WxActivityBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final WebView webView;

    public PayH5WxActivityBinding(@NonNull FrameLayout rootView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayH5WxActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is not attached, and no parent layout params are applied to
        // it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayH5WxActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflates with attach false and adds the view manually, so root stays the inflated layout
        // root instead of the parent that an attaching inflate would return.
        View root = inflater.inflate(R.layout.pay_h5_wx_activity, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayH5WxActivityBinding bind(@NonNull View rootView) {
        int id = R.id.web_view;
        WebView webView = ViewBindings.findChildViewById(rootView, id);
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The cast assumes the layout root is a FrameLayout; any other root type throws
        // ClassCastException.
        return new PayH5WxActivityBinding((FrameLayout) rootView, webView);
    }
}
