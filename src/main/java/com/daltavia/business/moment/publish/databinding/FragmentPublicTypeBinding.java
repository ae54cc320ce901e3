/*
 * Gives typed access to the fragment_public_type layout, whose root is a RelativeLayout containing
 * a linear layout, a recycler view, a ScrollerSelectIndicationTextView, a text view and a
 * ViewPager2. inflate builds the view tree and passes its root to bind. bind resolves the five
 * children by id and either returns the holder or throws naming the first missing id.
 */
package com.daltavia.business.moment.publish.databinding;

import com.daltavia.business.moment.publish.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltavia.business.moment.publish.ui.view.ScrollerSelectIndicationTextView;


/**
 * Unlike the other bindings here, the root type is RelativeLayout, so both the root field and the
 * return type of getRoot are RelativeLayout.
 */
public final class FragmentPublicTypeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ScrollerSelectIndicationTextView indicationTextView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ViewPager2 viewPager2;

    /**
     * The references are kept as passed and never reassigned, so the binding reflects the views
     * that existed when bind ran.
     */
    public FragmentPublicTypeBinding(@NonNull RelativeLayout root, @NonNull LinearLayout linearLayout,
                                     @NonNull RecyclerView recyclerView,
                                     @NonNull ScrollerSelectIndicationTextView indicationTextView,
                                     @NonNull TextView textView, @NonNull ViewPager2 viewPager2) {
        this.root = root;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.indicationTextView = indicationTextView;
        this.textView = textView;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentPublicTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView so that inflate returns the new root, which bind needs,
        // instead of the parent; the parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_public_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPublicTypeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // id tracks the current lookup; for example, if the linear layout and recycler view
            // are found but typeIndicationTextView is missing, the exception names
            // typeIndicationTextView and typeTextView and typeViewPager2 are never searched.
            id = R.id.typeLinearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.typeRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.typeIndicationTextView;
            // The lookup is typed by assignment, so a view with this id that is not a
            // ScrollerSelectIndicationTextView raises ClassCastException instead of being reported
            // as missing.
            ScrollerSelectIndicationTextView indicationTextView = ViewBindings.findChildViewById(rootView, id);
            if (indicationTextView == null) {
                break missingId;
            }

            id = R.id.typeTextView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.typeViewPager2;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            // The cast to RelativeLayout fails with ClassCastException if the layout's root is of
            // any other type.
            return new FragmentPublicTypeBinding((RelativeLayout) rootView, linearLayout, recyclerView,
                    indicationTextView, textView, viewPager2);
        }
        // The exception message carries the readable resource name of the failing id, not its
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
