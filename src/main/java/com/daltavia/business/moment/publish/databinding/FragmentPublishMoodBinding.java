/*
 * Gives typed access to the views of the publish_mood_layout layout, so callers can reach each one
 * without looking up ids again. inflate builds the view tree from that layout, adds it to a parent
 * if asked, and hands the root to bind. bind looks up each required view by id in a fixed order.
 * It then either passes them all to the constructor or throws, naming the first id it could not
 * find. The resulting object only holds references, and getRoot returns the root ConstraintLayout
 * that the lookups started from.
 */
package com.daltavia.business.moment.publish.databinding;

import com.daltavia.business.moment.publish.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.business.moment.publish.ui.publish.view.ScrollEditText;
import com.daltavia.core.uikit.view.UiKitLoadingView;


/**
 * Each instance is tied to one inflated view tree. To get references for another copy of the
 * layout, call bind or inflate again rather than reusing an instance.
 */
public final class FragmentPublishMoodBinding implements ViewBinding {
    /**
     * Every field is assigned once in the constructor. When the object comes from bind, each field
     * holds a view that was found under the root, so none of them is null.
     */
    @NonNull
    public final UiKitLoadingView loadingView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ScrollEditText scrollEditText;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final ImageView imageView7;

    @NonNull
    public final ImageView imageView8;

    @NonNull
    public final ImageView imageView9;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final ConstraintLayout constraintLayout2;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final UiKitLoadingView loadingView2;

    @NonNull
    public final RecyclerView recyclerView1;

    /**
     * bind passes the root view itself for this field, so rootConstraintLayout and rootLayout
     * refer to the same ConstraintLayout object.
     */
    @NonNull
    public final ConstraintLayout rootConstraintLayout;

    @NonNull
    public final RecyclerView recyclerView2;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    /**
     * This is the root view that bind received, cast to ConstraintLayout. getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentPublishMoodBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull UiKitLoadingView loadingView,
            @NonNull CardView cardView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ScrollEditText scrollEditText,
            @NonNull FrameLayout frameLayout,
            @NonNull ImageView imageView1,
            @NonNull ImageView imageView2,
            @NonNull ImageView imageView3,
            @NonNull ImageView imageView4,
            @NonNull ImageView imageView5,
            @NonNull ImageView imageView6,
            @NonNull ImageView imageView7,
            @NonNull ImageView imageView8,
            @NonNull ImageView imageView9,
            @NonNull LinearLayout linearLayout1,
            @NonNull LinearLayout linearLayout2,
            @NonNull ConstraintLayout constraintLayout2,
            @NonNull LinearLayout linearLayout3,
            @NonNull UiKitLoadingView loadingView2,
            @NonNull RecyclerView recyclerView1,
            @NonNull ConstraintLayout rootConstraintLayout,
            @NonNull RecyclerView recyclerView2,
            @NonNull TextView textView1,
            @NonNull TextView textView2,
            @NonNull TextView textView3,
            @NonNull TextView textView4,
            @NonNull TextView textView5,
            @NonNull TextView textView6) {
        this.rootLayout = rootLayout;
        this.loadingView = loadingView;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.scrollEditText = scrollEditText;
        this.frameLayout = frameLayout;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.constraintLayout2 = constraintLayout2;
        this.linearLayout3 = linearLayout3;
        this.loadingView2 = loadingView2;
        this.recyclerView1 = recyclerView1;
        this.rootConstraintLayout = rootConstraintLayout;
        this.recyclerView2 = recyclerView2;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root view the lookups were made against, so adding it to a window or
        // parent shows all the bound views.
        return rootLayout;
    }

    /**
     * Creates a new view tree from publish_mood_layout and binds it. If any required id is absent
     * from that layout, the NullPointerException from bind comes out of this call.
     */
    @NonNull
    public static FragmentPublishMoodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params for the
        // root from the parent without adding it there. Adding is left to the explicit step below.
        View root = inflater.inflate(R.layout.publish_mood_layout, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root may already sit inside parent at this point. That does not matter to bind,
        // which only searches below the root.
        return bind(root);
    }

    /**
     * Resolves all required views under rootView before building the binding, so a layout missing
     * any of them fails here rather than later when a field is used.
     */
    @NonNull
    public static FragmentPublishMoodBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step assigns id before calling findChildViewById, so when a lookup returns null and
        // breaks out, id names exactly the view that was missing. The checks run in a fixed order
        // and stop at the first failure. For example, if loadingView is found but cardView is not,
        // the error names cardView and the later views are never looked up.
        missingId: {
            id = R.id.loadingView;
            UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.scrollEditText;
            ScrollEditText scrollEditText = ViewBindings.findChildViewById(rootView, id);
            if (scrollEditText == null) {
                break missingId;
            }
            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }
            id = R.id.imageView1;
            ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }
            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }
            id = R.id.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }
            id = R.id.imageView4;
            ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }
            id = R.id.imageView5;
            ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }
            id = R.id.imageView6;
            ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }
            id = R.id.imageView7;
            ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
            if (imageView7 == null) {
                break missingId;
            }
            id = R.id.imageView8;
            ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
            if (imageView8 == null) {
                break missingId;
            }
            id = R.id.imageView9;
            ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
            if (imageView9 == null) {
                break missingId;
            }
            id = R.id.linearLayout1;
            LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
                break missingId;
            }
            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }
            id = R.id.constraintLayout2;
            ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2 == null) {
                break missingId;
            }
            id = R.id.linearLayout3;
            LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }
            id = R.id.loadingView2;
            UiKitLoadingView loadingView2 = ViewBindings.findChildViewById(rootView, id);
            if (loadingView2 == null) {
                break missingId;
            }
            id = R.id.recyclerView1;
            RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView1 == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout. If it is not, this cast throws
            // ClassCastException after the first eighteen lookups succeed, instead of the
            // missing-view error.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.recyclerView2;
            RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView2 == null) {
                break missingId;
            }
            id = R.id.textView1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }
            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }
            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }
            id = R.id.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }
            id = R.id.textView5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }
            id = R.id.textView6;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            // rootView, cast, goes into the rootLayout parameter, while the local rootLayout,
            // which is the same object, fills rootConstraintLayout.
            return new FragmentPublishMoodBinding((ConstraintLayout) rootView, loadingView, cardView, contentLayout, scrollEditText, frameLayout, imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, linearLayout1, linearLayout2, constraintLayout2, linearLayout3, loadingView2, recyclerView1, rootLayout, recyclerView2, textView1, textView2, textView3, textView4, textView5, textView6);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // says which view is missing rather than printing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
