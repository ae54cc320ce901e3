/*
 * Gives typed access to the five views of the fragment_teen_model_limit layout: a LinearLayout
 * root holding a FrameLayout container, an icon, a title and a description. inflate builds the
 * view tree from the layout and passes it to bind, which looks up each required child by ID in a
 * fixed order. bind either returns a binding holding all of the children or throws, naming the
 * first ID it could not find. The fields are final and set once in the constructor, so a binding
 * keeps pointing at the tree it was bound to.
 */
package com.cydanix.member.setting.databinding;

import com.cydanix.member.setting.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentTeenModelLimitBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descText;

    /**
     * Stores the views it is given without checking them; bind is the path that first confirms
     * each one exists.
     */
    public FragmentTeenModelLimitBinding(@NonNull LinearLayout rootLayout,
                                         @NonNull FrameLayout containerLayout,
                                         @NonNull ImageView iconView,
                                         @NonNull TextView titleText,
                                         @NonNull TextView descText) {
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.iconView = iconView;
        this.titleText = titleText;
        this.descText = descText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view that bind was given, cast to LinearLayout, so this is the top of the
        // inflated tree.
        return rootLayout;
    }

    @NonNull
    public static FragmentTeenModelLimitBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        @NonNull
        View rootView = inflater.inflate(R.layout.fragment_teen_model_limit, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static FragmentTeenModelLimitBinding bind(@NonNull View view) {
        int id;
        // Each step stores its ID in id before searching, so a break leaves id holding the ID that
        // failed; for example, if icon_view is absent, id is R.id.icon_view when control reaches
        // the throw.
        missingId: {
            id = R.id.container_layout;
            FrameLayout containerLayout = ViewBindings.findChildViewById(view, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.icon_view;
            ImageView iconView = ViewBindings.findChildViewById(view, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.limit_title_text;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.desc_text;
            TextView descText = ViewBindings.findChildViewById(view, id);
            if (descText == null) {
                break missingId;
            }

            // Casts the given view itself to LinearLayout, so bind expects the layout's root and
            // not a parent of it; a root of another type throws ClassCastException.
            return new FragmentTeenModelLimitBinding((LinearLayout) view, containerLayout, iconView,
                    titleText, descText);
        }
        // Reached only through a break; getResourceName turns the failed numeric ID into its full
        // resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
