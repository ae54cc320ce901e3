/*
 * Binds the system permission settings layout: inflate builds it and hands the root to bind, which
 * finds the title bar, the tip text and the RecyclerView by id in turn and builds the binding only
 * when all three are there. The first null lookup throws a NullPointerException carrying that
 * view's resource name, and the root itself is cast to FrameLayout.
 */
package com.cydanix.member.setting.databinding;

import com.cydanix.member.setting.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cydanix.member.common.view.MemberTitleBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_system_permission_setting: one field per view the page uses, found by id when bound.
 */
public final class FragmentSystemPermissionSettingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final MemberTitleBar titleBar;
    @NonNull
    public final TextView tipView;
    @NonNull
    public final RecyclerView recyclerView;

    private FragmentSystemPermissionSettingBinding(@NonNull FrameLayout rootView, @NonNull MemberTitleBar titleBar, @NonNull TextView tipView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tipView = tipView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The view is inflated unattached and added to parent only when attachToParent is true, so
     * that case needs a non-null parent.
     */
    @NonNull
    public static FragmentSystemPermissionSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_system_permission_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSystemPermissionSettingBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so missing names the view whose lookup returned
        // null.
        int id;
        id = R.id.titleBar;
        MemberTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
        if (titleBar == null) throw missing(rootView, id);
        id = R.id.tipView;
        TextView tipView = ViewBindings.findChildViewById(rootView, id);
        if (tipView == null) throw missing(rootView, id);
        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) throw missing(rootView, id);
        return new FragmentSystemPermissionSettingBinding((FrameLayout) rootView, titleBar, tipView, recyclerView);
    }

    /**
     * Returns the exception for bind to throw; its message is the fixed prefix plus the id's full
     * resource name.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
