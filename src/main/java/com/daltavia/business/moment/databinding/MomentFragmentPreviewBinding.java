/*
 * Declares the data binding for the media preview page's layout, which has no bound views or
 * variables beyond its root. Both inflate overloads end in ViewDataBinding.inflateInternal on
 * moment_fragment_preview.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of moment_fragment_preview, the media preview page: the layout holds only its root, which the page fills itself.
 */
public abstract class MomentFragmentPreviewBinding extends ViewDataBinding {

    /**
     * The int is the number of observed local fields handed to ViewDataBinding; the concrete
     * binding passes 0, as nothing here is observed.
     */
    public MomentFragmentPreviewBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    @NonNull
    public static MomentFragmentPreviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The short overload supplies the library's default binding component.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MomentFragmentPreviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // When the boolean is true the inflated root is also attached to the given parent; the
        // returned binding is cast to this type.
        return (MomentFragmentPreviewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.moment_fragment_preview, viewGroup, z, obj);
    }
}
