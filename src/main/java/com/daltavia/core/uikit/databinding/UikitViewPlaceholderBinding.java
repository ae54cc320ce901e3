/*
 * Declares the data binding base type for the placeholder layout. It holds the root
 * ConstraintLayout, an action button, title and description text, and left and right icons. The
 * constructor passes the component, root and local field count to ViewDataBinding and stores the
 * views as given. inflate without a component forwards to the deprecated overload with
 * DataBindingUtil's default component, which inflates uikit_view_placeholder through
 * ViewDataBinding.
 */
package com.daltavia.core.uikit.databinding;

import com.daltavia.core.uikit.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class UikitViewPlaceholderBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView descriptionText;

    public UikitViewPlaceholderBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout rootLayout, Button actionButton,
            TextView titleText, ImageView leftIcon, ImageView rightIcon,
            TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.descriptionText = descriptionText;
    }

    @NonNull
    public static UikitViewPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null if none was ever set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UikitViewPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot goes straight to the inflater, so no manual addView follows, and the
        // generic result is returned as this binding type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.uikit_view_placeholder, root, attachToRoot, component);
    }
}
