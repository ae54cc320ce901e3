/*
 * Abstract binding for the recent-update person fragment layout: it holds the single RecyclerView
 * reference and offers static inflate entry points. inflate passes the default binding component
 * to inflateInternal, which inflates the layout and returns the matching binding.
 */
package com.briderix.square_peoplesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briderix.square_peoplesearch.R;

public abstract class SquareRecentUpdatePersonFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public SquareRecentUpdatePersonFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Set once here and never reassigned; a concrete binding supplies the view it found in the
        // layout.
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static SquareRecentUpdatePersonFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever component DataBindingUtil currently holds as its default, which may be
        // null when none was set.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SquareRecentUpdatePersonFragmentBinding inflateInternal(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is returned as this type, so the binding created for
        // square_recent_update_person_fragment must be a subclass of it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.square_recent_update_person_fragment, root, attachToRoot, component);
    }
}
