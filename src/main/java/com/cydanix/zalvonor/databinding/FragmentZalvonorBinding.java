/*
 * Binds the outer zalvonor layout: a FrameLayout root holding two sections, each wrapped in its
 * own binding. inflate builds the layout detached and passes it to bind. bind finds the
 * becomeRelation child and binds it, then finds the bindSection child and binds it through
 * FragmentZalvonorBindBinding.bind. A missing section id throws here, while a missing id inside a
 * section throws from that section's bind.
 */
package com.cydanix.zalvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Binding for the outer zalvonor fragment. It holds two nested section bindings and the root
 * frame.
 */
public final class FragmentZalvonorBinding implements ViewBinding {
    @NonNull
    public final FragmentZalvonorBecomeRelationBinding becomeRelation;

    /**
     * Not a separate child: bind passes the root FrameLayout here, so container and rootLayout are
     * the same object.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FragmentZalvonorBindBinding bindSection;

    @NonNull
    public final FrameLayout rootLayout;

    public FragmentZalvonorBinding(@NonNull FrameLayout rootLayout,
                                   @NonNull FragmentZalvonorBecomeRelationBinding becomeRelation,
                                   @NonNull FrameLayout container,
                                   @NonNull FragmentZalvonorBindBinding bindSection) {
        this.rootLayout = rootLayout;
        this.becomeRelation = becomeRelation;
        this.container = container;
        this.bindSection = bindSection;
    }


    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentZalvonorBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.becomeRelation;
        View becomeRelation = ViewBindings.findChildViewById(rootView, id);
        if (becomeRelation != null) {
            FragmentZalvonorBecomeRelationBinding fragmentZalvonorBecomeRelationBinding = FragmentZalvonorBecomeRelationBinding.bind(becomeRelation);
            // This cast runs only after becomeRelation is found and bound, so a root of the wrong
            // type fails with ClassCastException at this point rather than before.
            FrameLayout frameLayout = (FrameLayout) rootView;
            id = R.id.bindSection;
            View bindSection = ViewBindings.findChildViewById(rootView, id);
            if (bindSection != null) {
                // The bind section must pass FragmentZalvonorBindBinding.bind: a LinearLayout
                // holding all of its own children. Otherwise that call throws, naming its own
                // missing id.
                FragmentZalvonorBindBinding fragmentZalvonorBindBinding = FragmentZalvonorBindBinding.bind(bindSection);
                return new FragmentZalvonorBinding((FrameLayout) rootView,
                        fragmentZalvonorBecomeRelationBinding, frameLayout,
                        fragmentZalvonorBindBinding);
            }
        }
        // Reached when becomeRelation or bindSection is absent; id holds whichever was tried last.
        // For example, with becomeRelation present and bindSection absent, the message names
        // bindSection.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentZalvonorBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the FrameLayout root that bind expects,
        // not the parent. The parent still supplies layout params, and the view is added
        // afterwards if requested.
        View root = inflater.inflate(R.layout.fragment_zalvonor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
