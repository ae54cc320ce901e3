/*
 * Connects the fragment_member_ralrirel_friend layout, whose root is a FrameLayout, to seven child
 * views: an image, a container, a nested scroll view, a recycler view, two text views and a linear
 * layout. inflate turns the layout into a view tree and hands its root to bind. bind checks the
 * views one at a time in the order imageView, container, scrollView, recyclerView, firstText,
 * secondText, linearLayout. It either returns a binding holding all of them or throws, naming the
 * first id it could not find.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Holds the views of the fragmentMemberRalrirelFriend layout. Every field is set once, from bind, and
 * is never null afterwards.
 */
public final class FragmentMemberRalrirelFriendBinding implements ViewBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * The parameter order differs from the field declaration order. Callers passing views by
     * position must follow this list, not the field order.
     */
    public FragmentMemberRalrirelFriendBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView imageView,
            @NonNull FrameLayout container, @NonNull NestedScrollView scrollView, @NonNull RecyclerView recyclerView,
            @NonNull TextView firstText, @NonNull TextView secondText, @NonNull LinearLayout linearLayout) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.container = container;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.linearLayout = linearLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentMemberRalrirelFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the root. A non-null parent still shapes
        // the root's layout params, and parent must be non-null when attachToParent is true, since
        // addView is called on it below.
        View root = inflater.inflate(R.layout.fragment_member_ralrirel_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMemberRalrirelFriendBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. Each field here is found under an id with the same
        // name as the field.
        int id;
        id = R.id.imageView;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                id = R.id.scrollView;
                NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                if (scrollView != null) {
                    id = R.id.recyclerView;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        id = R.id.firstText;
                        TextView firstText = ViewBindings.findChildViewById(rootView, id);
                        if (firstText != null) {
                            id = R.id.secondText;
                            TextView secondText = ViewBindings.findChildViewById(rootView, id);
                            if (secondText != null) {
                                id = R.id.linearLayout;
                                LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
                                if (linearLayout != null) {
                                    // The root is cast to FrameLayout, so a layout with another
                                    // root type throws ClassCastException once all seven lookups
                                    // succeed.
                                    return new FragmentMemberRalrirelFriendBinding((FrameLayout) rootView, imageView,
                                            container, scrollView, recyclerView, firstText, secondText, linearLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if imageView is missing, no later id is checked and the message names
        // imageView. A missing linearLayout is only reported after the six lookups before it
        // succeed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
