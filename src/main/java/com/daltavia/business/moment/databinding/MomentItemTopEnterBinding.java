/*
 * The root is itself a single ImageView, returned as-is by getRoot to meet the ViewBinding
 * contract.
 */
package com.daltavia.business.moment.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MomentItemTopEnterBinding implements ViewBinding {
    @NonNull
    public ImageView rootView;

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }
}
