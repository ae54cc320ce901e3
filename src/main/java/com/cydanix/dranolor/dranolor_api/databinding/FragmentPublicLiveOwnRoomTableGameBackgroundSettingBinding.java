/*
 * Binds a layout with a LinearLayout root to its two required children, a RecyclerView and a title
 * bar. inflate builds the view tree and passes its root to bind. bind looks up rv_background and
 * then title_bar, and throws a NullPointerException naming the first one missing. getRoot returns
 * the same root.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.UiKitTitleBar;

public final class FragmentPublicLiveOwnRoomTableGameBackgroundSettingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final UiKitTitleBar titleBar;

    public FragmentPublicLiveOwnRoomTableGameBackgroundSettingBinding(@NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView, @NonNull UiKitTitleBar uiKitTitleBar) {
        this.rootView = linearLayout;
        this.recyclerView = recyclerView;
        this.titleBar = uiKitTitleBar;
    }

    /**
     * resId is set only on a failure path, to the id whose lookup returned null; for example, a
     * found RecyclerView with no title bar gives resId = title_bar. A RecyclerView miss stops
     * before the title bar is searched for.
     */
    @NonNull
    public static FragmentPublicLiveOwnRoomTableGameBackgroundSettingBinding bind(@NonNull View view) {
        int resId;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, DranoLorApiConstants.rv_background);
        if (recyclerView != null) {
            UiKitTitleBar uiKitTitleBar = (UiKitTitleBar) ViewBindings.findChildViewById(view, DranoLorApiConstants.title_bar);
            if (uiKitTitleBar != null) {
                // The root is cast to LinearLayout, so any other root type throws
                // ClassCastException here.
                return new FragmentPublicLiveOwnRoomTableGameBackgroundSettingBinding((LinearLayout) view, recyclerView, uiKitTitleBar);
            }
            resId = DranoLorApiConstants.title_bar;
        } else {
            resId = DranoLorApiConstants.rv_background;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
    }

    @NonNull
    public static FragmentPublicLiveOwnRoomTableGameBackgroundSettingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params, but the view is not attached, so the inflater returns
        // the new root. When attachToParent is true, viewGroup must be non-null for addView.
        View inflate = layoutInflater.inflate(DranolorApiResourceIds.fragment_public_live_own_room_table_game_background_setting, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
