/*
 * Binds the echo_fragment_recommend_friend_rooms layout: a ConstraintLayout root with a
 * FrameLayout content area and a UI kit title bar. inflate creates the tree and defers to bind.
 * bind requires both children and otherwise throws, naming the missing id. The container is
 * exposed as a plain FrameLayout, and nothing here puts content into it.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import com.cydanix.feature.echo.echo_api.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitTitleBar;


public final class EchoFragmentRecommendFriendRoomsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found through recommendContentContainer; any descendant of the root with that id qualifies.
     */
    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final UiKitTitleBar titleBar;

    public EchoFragmentRecommendFriendRoomsBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout contentContainer, @NonNull UiKitTitleBar titleBar) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EchoFragmentRecommendFriendRoomsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout's own root, which bind then casts.
        View root = inflater.inflate(R.layout.echo_fragment_recommend_friend_rooms, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, or this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EchoFragmentRecommendFriendRoomsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        missingId: {
            // Checked before the title bar, so a layout missing both reports
            // recommendContentContainer.
            id = R.id.recommendContentContainer;
            FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.recommendTitleBar;
            UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast requires the view given to bind to be a ConstraintLayout, and it runs only
            // after both lookups succeed.
            return new EchoFragmentRecommendFriendRoomsBinding((ConstraintLayout) rootView,
                    contentContainer, titleBar);
        }
        // id names the lookup that failed, and the message carries that full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
