/*
 * Connects the views of the fragment_member_cp_relation_wall layout, whose root is a LinearLayout,
 * to typed final fields. inflate builds the view tree from the layout and hands its root to bind.
 * bind looks up eight child views by id, one after another, and builds the binding only when every
 * one of them is found. Callers then reach the views through the fields, and getRoot returns the
 * LinearLayout that the fragment shows.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.business.moment.view.CpRelationWallHeaderView;
import com.daltavia.core.uikit.view.UiKitTitleBar;
import com.daltavia.core.uikit.view.stateview.StateTextView;


public final class FragmentMemberCpRelationWallBinding implements ViewBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final CpRelationWallHeaderView headerView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final StateTextView stateTextView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final UiKitTitleBar titleBar;
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Stores the views as given and checks nothing. bind only calls this after each argument has
     * been found and tested against null.
     */
    public FragmentMemberCpRelationWallBinding(@NonNull LinearLayout rootLayout,
            @NonNull CpRelationWallHeaderView headerView, @NonNull FrameLayout container,
            @NonNull ImageView imageView, @NonNull RecyclerView recyclerView,
            @NonNull UiKitTitleBar titleBar, @NonNull TextView textView,
            @NonNull StateTextView stateTextView, @NonNull TextView footerText) {
        this.rootLayout = rootLayout;
        this.headerView = headerView;
        this.container = container;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.textView = textView;
        this.stateTextView = stateTextView;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // When the binding comes from bind, this is rootView itself, cast to LinearLayout: the top
        // view of the inflated layout.
        return rootLayout;
    }

    @NonNull
    public static FragmentMemberCpRelationWallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply the root's layout
        // params. Attaching is left to the check below, and parent may be null when attachToParent
        // is false.
        View root = inflater.inflate(R.layout.fragment_member_cp_relation_wall, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMemberCpRelationWallBinding bind(@NonNull View rootView) {
        // id always holds the id of the view being looked up. When a lookup returns null and the
        // nested ifs fall through, id therefore still names that view for the exception below.
        int id;
        id = R.id.headerView;
        CpRelationWallHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
        if (headerView != null) {
            // Several fields are found under ids unlike their names: container under
            // wallContainer, imageView under backgroundImage, recyclerView under wallRecyclerView
            // and textView under wallTextView. headerView, titleBar, stateTextView and footerText
            // use matching ids.
            id = R.id.wallContainer;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                id = R.id.backgroundImage;
                ImageView imageView = ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    id = R.id.wallRecyclerView;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        id = R.id.titleBar;
                        UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
                        if (titleBar != null) {
                            id = R.id.wallTextView;
                            TextView textView = ViewBindings.findChildViewById(rootView, id);
                            if (textView != null) {
                                id = R.id.stateTextView;
                                StateTextView stateTextView = ViewBindings.findChildViewById(rootView, id);
                                if (stateTextView != null) {
                                    id = R.id.footerText;
                                    TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                    if (footerText != null) {
                                        // rootView is cast to LinearLayout, so a root of any other
                                        // type fails with ClassCastException, but only after all
                                        // eight lookups succeed.
                                        return new FragmentMemberCpRelationWallBinding((LinearLayout) rootView,
                                                headerView, container, imageView, recyclerView, titleBar, textView,
                                                stateTextView, footerText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if headerView through titleBar are found but wallTextView is missing, id is
        // R.id.wallTextView. getResourceName turns it into its package:type/entry name for the
        // message, and stateTextView and footerText are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
