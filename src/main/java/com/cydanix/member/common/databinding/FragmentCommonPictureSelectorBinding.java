// Generated from its layout's views, as the view-binding compiler would.
package com.cydanix.member.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.member.common.R;

/** View binding for R.layout.fragment_common_picture_selector. */
public final class FragmentCommonPictureSelectorBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final android.widget.FrameLayout pictureContainer;

    private FragmentCommonPictureSelectorBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.FrameLayout pictureContainer) {
        this.rootView = rootView;
        this.pictureContainer = pictureContainer;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCommonPictureSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_common_picture_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCommonPictureSelectorBinding bind(@NonNull View rootView) {
        int id = R.id.pictureContainer;
        android.widget.FrameLayout pictureContainer = ViewBindings.findChildViewById(rootView, id);
        if (pictureContainer == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new FragmentCommonPictureSelectorBinding((android.widget.FrameLayout) rootView, pictureContainer);
    }
}
