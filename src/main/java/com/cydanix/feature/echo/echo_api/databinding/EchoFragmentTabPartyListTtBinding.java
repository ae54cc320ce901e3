/*
 * Binds the views of a list-screen layout to typed fields. inflate builds the tree detached,
 * optionally attaches it, and delegates to bind, which resolves each child by id in order and
 * throws an exception naming the first id it cannot find. The root ConstraintLayout is stored
 * twice, as root and as contentLayout.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import com.cydanix.feature.echo.echo_api.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitRefreshLayout;


/**
 * Holds final view references only; once built, its fields never change.
 */
public final class EchoFragmentTabPartyListTtBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView shareImage;

    /**
     * Same object as root; bind assigns it from the cast rootView without a lookup.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final UiKitRefreshLayout refreshLayout;

    /**
     * Filled from the view with id headerLayout.
     */
    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    /**
     * Filled from the view with id subtitleText.
     */
    @NonNull
    public final TextView emptyText;

    /**
     * Assigns arguments without validation; bind only calls it once every lookup has returned
     * non-null.
     */
    public EchoFragmentTabPartyListTtBinding(@NonNull ConstraintLayout root,
            @NonNull LinearLayout listLayout, @NonNull ImageView backImage,
            @NonNull ImageView shareImage, @NonNull ConstraintLayout contentLayout,
            @NonNull UiKitRefreshLayout refreshLayout, @NonNull RelativeLayout titleLayout,
            @NonNull RecyclerView recyclerView, @NonNull TextView titleText,
            @NonNull TextView emptyText) {
        this.root = root;
        this.listLayout = listLayout;
        this.backImage = backImage;
        this.shareImage = shareImage;
        this.contentLayout = contentLayout;
        this.refreshLayout = refreshLayout;
        this.titleLayout = titleLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static EchoFragmentTabPartyListTtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only here; attachment, if any, is done by the addView
        // below.
        View root = inflater.inflate(R.layout.echo_fragment_tab_party_list_tt, parent, false);
        // A true attachToParent with a null parent throws from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout for the casts below, and each id must name a descendant
     * of the declared type, else a ClassCastException is thrown.
     */
    @NonNull
    public static EchoFragmentTabPartyListTtBinding bind(@NonNull View rootView) {
        int id;
        // A break from any failed lookup lands at the throw, with id still holding the id that
        // failed; if listLayout, backImage and shareImage resolve but refreshLayout does not, the
        // message names refreshLayout's id.
        missingId: {
            id = R.id.listLayout;
            LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }

            id = R.id.backImage;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.shareImage;
            ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
            if (shareImage == null) {
                break missingId;
            }

            // Taken from the root, so it has no lookup that could fail.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.refreshLayout;
            UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // Reached only after all eight lookups above succeed.
            return new EchoFragmentTabPartyListTtBinding((ConstraintLayout) rootView, listLayout,
                    backImage, shareImage, contentLayout, refreshLayout, titleLayout, recyclerView,
                    titleText, emptyText);
        }
        // Converts the numeric id to its full resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
