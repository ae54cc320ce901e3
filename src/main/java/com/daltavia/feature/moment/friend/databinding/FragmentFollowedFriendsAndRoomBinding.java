/*
 * Turns the friends-and-room fragment layout into a typed holder whose root is a LinearLayout with
 * a header, a pager and two texts. inflate builds the view tree and passes its root to bind. bind
 * resolves each child by id in a fixed order, then either builds the holder through the
 * constructor or throws, naming the first id it could not find. getRoot returns that same root, so
 * callers attach it and reach the children through the final fields.
 */
package com.daltavia.feature.moment.friend.databinding;

import com.daltavia.feature.moment.friend.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;


/**
 * Holds the views of R.layout.fragment_followed_friends_and_room. Every field is set once by the
 * constructor and is never null after bind succeeds.
 */
public final class FragmentFollowedFriendsAndRoomBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    public FragmentFollowedFriendsAndRoomBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout headerLayout,
            @NonNull ViewPager viewPager,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText
    ) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.viewPager = viewPager;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks only among rootView's descendants, so rootView itself is never matched. id always
     * holds the last id tried: if header_layout is found but view_pager is not, control falls
     * through with id equal to R.id.view_pager.
     */
    @NonNull
    public static FragmentFollowedFriendsAndRoomBinding bind(@NonNull View rootView) {
        int id = R.id.header_layout;
        LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
        if (headerLayout != null) {
            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager != null) {
                id = R.id.title_text;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = R.id.subtitle_text;
                    TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        // The cast needs rootView to be a LinearLayout and throws
                        // ClassCastException otherwise, even after all four children were found.
                        return new FragmentFollowedFriendsAndRoomBinding(
                                (LinearLayout) rootView,
                                headerLayout,
                                viewPager,
                                titleText,
                                subtitleText
                        );
                    }
                }
            }
        }
        // getResourceName gives the full package:id/name form, so the message ends in something
        // like id/view_pager.
        String idName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }

    @NonNull
    public static FragmentFollowedFriendsAndRoomBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // With attachToRoot false, inflate returns the layout's own root instead of parent, and
        // that root is the view bind must receive; parent still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_followed_friends_and_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
