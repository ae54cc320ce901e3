/*
 * Serves a RelativeLayout as the ViewBinding root; getRoot hands back the non-final rootView
 * field, which stays null until set.
 */
package com.cydanix.feature.report.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemReportCenterNewBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
