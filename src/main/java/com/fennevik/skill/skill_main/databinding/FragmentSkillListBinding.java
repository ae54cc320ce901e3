/*
 * Holds typed references to the views of the skill list layout: a FrameLayout root, a
 * NestedScrollView, a RecyclerView and a TextView. inflate builds the view tree from the layout
 * and passes it to bind. bind looks up the three children by id in a fixed order. It returns a
 * binding when all three are found, and otherwise throws, naming the first id it could not find.
 */
package com.fennevik.skill.skill_main.databinding;

import resources.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentSkillListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView skillRecyclerView;
    @NonNull
    public final TextView emptyTextView;

    /**
     * Stores the views as given, with no checks of its own; bind is the path that only reaches
     * this constructor after every lookup has succeeded.
     */
    public FragmentSkillListBinding(@NonNull FrameLayout rootLayout, @NonNull NestedScrollView scrollView,
            @NonNull RecyclerView skillRecyclerView, @NonNull TextView emptyTextView) {
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.skillRecyclerView = skillRecyclerView;
        this.emptyTextView = emptyTextView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentSkillListBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater use the parent's layout
        // params, while adding the view is left to the flag below.
        View root = inflater.inflate(R.layout.fragment_skill_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSkillListBinding bind(@NonNull View rootView) {
        NestedScrollView scrollView;
        RecyclerView skillRecyclerView;
        TextView emptyTextView;
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.scrollView;
            // A null result means no view under rootView carries this id; id keeps that value so
            // the exception after the block can name it.
            scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.skillRecyclerView;
            skillRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (skillRecyclerView == null) {
                break missingId;
            }

            id = R.id.emptyTextView;
            emptyTextView = ViewBindings.findChildViewById(rootView, id);
            if (emptyTextView == null) {
                break missingId;
            }

            // The cast runs only after all three lookups pass, so a root that is not a FrameLayout
            // throws ClassCastException instead of the missing-view error.
            return new FragmentSkillListBinding((FrameLayout) rootView, scrollView, skillRecyclerView,
                    emptyTextView);
        }
        // For example, with scrollView found but skillRecyclerView absent, id still holds
        // R.id.skillRecyclerView here, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
