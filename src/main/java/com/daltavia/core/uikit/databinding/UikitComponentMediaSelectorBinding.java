/*
 * Abstract data-binding base for the media selector layout. Its static methods inflate
 * R.layout.uikit_component_media_selector with no parent and without attaching, then cast the
 * ViewDataBinding.inflateInternal result to this type.
 */
package com.daltavia.core.uikit.databinding;

import com.daltavia.core.uikit.R;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class UikitComponentMediaSelectorBinding extends ViewDataBinding {

    public UikitComponentMediaSelectorBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static UikitComponentMediaSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes whatever default DataBindingComponent DataBindingUtil currently holds.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UikitComponentMediaSelectorBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (UikitComponentMediaSelectorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.uikit_component_media_selector, null, false, component);
    }
}
