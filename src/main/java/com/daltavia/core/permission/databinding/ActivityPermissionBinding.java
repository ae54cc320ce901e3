/*
 * Abstract data binding for activity_permission that exposes its StateLinearLayout child.
 * ActivityPermissionBindingImpl locates that view and passes it in through the constructor,
 * together with the local field count for the superclass.
 */
package com.daltavia.core.permission.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

public abstract class ActivityPermissionBinding
        extends ViewDataBinding {

    @NonNull
    public final StateLinearLayout stateLayout;

    public ActivityPermissionBinding(Object bindingComponent, View root, int localFieldCount,
                                     StateLinearLayout stateLayout) {
        super(bindingComponent, root, localFieldCount);
        this.stateLayout = stateLayout;
    }
}
