/*
 * Declares typed, public final references to the seven views of the app update dialog layout, plus
 * static entry points that inflate that layout into a binding. A concrete subclass supplies the
 * views through the constructor. Both inflate overloads end in ViewDataBinding.inflateInternal
 * with the update_dialog_app_update layout.
 */
package com.daltavia.feature.update.databinding;

import com.daltavia.feature.update.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltavia.feature.update.view.YDScrollView;


public abstract class UpdateDialogAppUpdateBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeImageView;
    @NonNull
    public final TextView contentTextView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final YDScrollView scrollView;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final Button updateButton;
    @NonNull
    public final TextView versionTextView;
    /**
     * Passes the component, root and local field count to ViewDataBinding. It then stores each
     * view exactly as received, in whatever order the subclass supplies them.
     */
    public UpdateDialogAppUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeImageView, YDScrollView scrollView, TextView titleTextView, TextView contentTextView, TextView versionTextView, ImageView imageView, Button updateButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImageView = closeImageView;
        this.scrollView = scrollView;
        this.titleTextView = titleTextView;
        this.contentTextView = contentTextView;
        this.versionTextView = versionTextView;
        this.imageView = imageView;
        this.updateButton = updateButton;
    }

    @NonNull
    public static UpdateDialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses whatever default component DataBindingUtil holds, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UpdateDialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and attachToParent false mean the returned binding's root is not
        // attached to any view group. The caller must add it somewhere.
        return ViewDataBinding.inflateInternal(inflater, R.layout.update_dialog_app_update, null, false, component);
    }
}
