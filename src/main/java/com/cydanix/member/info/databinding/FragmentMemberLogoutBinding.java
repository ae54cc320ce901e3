/*
 * Binds the fragment_member_logout layout, whose root must be a ConstraintLayout containing a view
 * with id ivLogout. inflate builds the view tree without attaching it and optionally adds it to
 * parent; bind then looks up ivLogout and wraps both views, failing at once if the id is absent.
 */
package com.cydanix.member.info.databinding;

import com.cydanix.member.info.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * 注销页面 Binding 对象
 * */
public final class FragmentMemberLogoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivLogout;

    @NonNull
    public static FragmentMemberLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean actionBar) {
        // attachToParent false makes inflate return the layout's own root rather than parent.
        // actionBar then decides whether it is added, and parent must be non-null when it is true.
        View root = inflater.inflate(R.layout.fragment_member_logout, parent, false);
        if (actionBar) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMemberLogoutBinding bind(@NonNull View root) {
        int viewId;
        String missingId;

        viewId    = R.id.ivLogout;
        ImageView ivLogout = ViewBindings.findChildViewById(root /* root */, viewId /* viewId */);
        if (ivLogout == null) {
            missingId = root.getResources().getResourceName(viewId);
            // getResourceName gives the full name, in package:id/entry form, so the message names
            // the missing view.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new FragmentMemberLogoutBinding((ConstraintLayout) root /* root */, ivLogout /* ivLogout */);
    }


    public FragmentMemberLogoutBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView ivLogout
    ) {
    super();
        this.root = root;
        this.ivLogout = ivLogout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

}
