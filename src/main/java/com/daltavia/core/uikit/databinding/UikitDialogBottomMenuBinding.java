/*
 * Gives typed access to the bottom menu dialog layout. inflateWithParent inflates
 * R.layout.uikit_dialog_bottom_menu, adds it to parent when isAttach is true, and passes the root
 * to bind. bind finds the StateLinearLayout under R.id.menu_list and wraps it with the root. The
 * root FrameLayout is stored twice, as rootLayout and as menuContainer, so both fields always
 * refer to the same view.
 */
package com.daltavia.core.uikit.databinding;

import com.daltavia.core.uikit.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateLinearLayout;


public final class UikitDialogBottomMenuBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final StateLinearLayout menuList;

    @NonNull
    public final FrameLayout menuContainer;

    public UikitDialogBottomMenuBinding(@NonNull FrameLayout rootView,
            @NonNull StateLinearLayout menuList, @NonNull FrameLayout menuContainer) {
        this.rootLayout = rootView;
        this.menuList = menuList;
        this.menuContainer = menuContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * No one-argument inflate exists; callers pass null and false to inflate without a parent, and
     * isAttach true needs a non-null parent.
     */
    @NonNull
    public static UikitDialogBottomMenuBinding inflateWithParent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean isAttach) {
        View root = inflater.inflate(R.layout.uikit_dialog_bottom_menu, parent, false);
        if (isAttach) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UikitDialogBottomMenuBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.menu_list;
            StateLinearLayout menuList = ViewBindings.findChildViewById(rootView, id);
            if (menuList == null) {
                break missingId;
            }

            // Not looked up: the root itself fills menuContainer, so it can never be the missing
            // view.
            FrameLayout menuContainer = (FrameLayout) rootView;

            return new UikitDialogBottomMenuBinding((FrameLayout) rootView, menuList,
                    menuContainer);
        }
        // Reached only when menu_list is absent, so id always names R.id.menu_list here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
