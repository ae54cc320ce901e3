package com.cydanix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The data-binding form of dialog_quality_user_gift that the module's DataBinderMapperImpl hands out for a root tagged
 * "layout/dialog_quality_user_gift_0". The layout binds no variables, so there is nothing to execute; its views are
 * reached through DialogQualityUserGiftBinding.
 */
public class DialogQualityUserGiftBindingImpl extends ViewDataBinding {

    public DialogQualityUserGiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
