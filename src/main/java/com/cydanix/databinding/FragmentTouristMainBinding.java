/*
 * Binds the two required child views of R.layout.fragment_tourist_main, a
 * TouristUiKitBottomNavigationBar and an ImageView, under a ConstraintLayout root. inflate
 * inflates without attaching, optionally adds the root to parent, and passes it to bind. bind
 * looks up bottom_navigation_bar and then publish_button, and either builds the binding or throws
 * a NullPointerException naming the first id it could not find.
 */
package com.cydanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.elradex.R;
import com.cydanix.tourist.view.TouristUiKitBottomNavigationBar;

/**
 * Holds the views of the guest home layout R.layout.fragment_tourist_main (the tab host with its
 * bottom bar and the publish button).
 */
public final class FragmentTouristMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TouristUiKitBottomNavigationBar bottomNavigationBar;

    @NonNull
    public final ImageView publishButton;

    public FragmentTouristMainBinding(@NonNull ConstraintLayout root,
            @NonNull TouristUiKitBottomNavigationBar bottomNavigationBar, @NonNull ImageView publishButton) {
        this.root = root;
        this.bottomNavigationBar = bottomNavigationBar;
        this.publishButton = publishButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentTouristMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false limits parent to supplying layout parameters; with attachToParent
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_tourist_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTouristMainBinding bind(@NonNull View rootView) {
        int id;
        // A break jumps past the return to the exception, and id still holds the failed lookup's
        // id, e.g. R.id.publish_button when only that view is missing.
        missingId: {
            id = R.id.bottom_navigation_bar;
            TouristUiKitBottomNavigationBar bottomNavigationBar =
                    (TouristUiKitBottomNavigationBar) ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigationBar == null) {
                break missingId;
            }
            id = R.id.publish_button;
            ImageView publishButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (publishButton == null) {
                break missingId;
            }
            // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
            return new FragmentTouristMainBinding((ConstraintLayout) rootView, bottomNavigationBar, publishButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
