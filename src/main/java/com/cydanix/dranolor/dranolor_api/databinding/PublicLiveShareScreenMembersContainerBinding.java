/*
 * Binds the share-screen members layout, a ConstraintLayout root holding a RecyclerView, ten mic
 * item views and a state text view. inflate creates the tree from the layout resource, may attach
 * it to a parent, and passes it to bind. bind resolves the twelve children in a fixed order: the
 * list, items one through ten, then the state text. Any missing child stops the chain and throws
 * with that child's resource name. Only when all are found is the holder built, with the root as
 * its thirteenth reference.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveEasyMicItemViewNew;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class PublicLiveShareScreenMembersContainerBinding implements ViewBinding {

    /**
     * The ten mic item fields are declared in name order, so micItem10 sits after micItem1, but
     * the constructor and bind fill them in numeric order.
     */
    @NonNull
    public final PublicLiveEasyMicItemViewNew micItem1;

    /**
     * The last mic item lookup in bind; its failure is reported before the state text is ever
     * searched for.
     */
    @NonNull
    public final PublicLiveEasyMicItemViewNew micItem10;

    @NonNull
    public final PublicLiveEasyMicItemViewNew micItem2;

    @NonNull
    public final PublicLiveEasyMicItemViewNew micItem3;

    @NonNull
    public final PublicLiveEasyMicItemViewNew micItem4;

    @NonNull
    public final PublicLiveEasyMicItemViewNew micItem5;

    @NonNull
    public final PublicLiveEasyMicItemViewNew micItem6;

    @NonNull
    public final PublicLiveEasyMicItemViewNew micItem7;

    @NonNull
    public final PublicLiveEasyMicItemViewNew micItem8;

    @NonNull
    public final PublicLiveEasyMicItemViewNew micItem9;

    /**
     * The first child looked up by bind, so a layout without it fails before any mic item is
     * checked.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The view passed to bind, cast to ConstraintLayout inside the constructor call.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Looked up after all ten mic items, so its failure is reported only when every other child is
     * present.
     */
    @NonNull
    public final StateTextView stateTextView;

    /**
     * Thirteen parameters: the root, the list, items one to ten in numeric order, then the state
     * text. The ten items share one type, so a swap in the call from bind compiles but binds the
     * wrong slot.
     */
    public PublicLiveShareScreenMembersContainerBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView, @NonNull PublicLiveEasyMicItemViewNew publicLiveEasyMicItemViewNew, @NonNull PublicLiveEasyMicItemViewNew publicLiveEasyMicItemViewNew2, @NonNull PublicLiveEasyMicItemViewNew publicLiveEasyMicItemViewNew3, @NonNull PublicLiveEasyMicItemViewNew publicLiveEasyMicItemViewNew4, @NonNull PublicLiveEasyMicItemViewNew publicLiveEasyMicItemViewNew5, @NonNull PublicLiveEasyMicItemViewNew publicLiveEasyMicItemViewNew6, @NonNull PublicLiveEasyMicItemViewNew publicLiveEasyMicItemViewNew7, @NonNull PublicLiveEasyMicItemViewNew publicLiveEasyMicItemViewNew8, @NonNull PublicLiveEasyMicItemViewNew publicLiveEasyMicItemViewNew9, @NonNull PublicLiveEasyMicItemViewNew publicLiveEasyMicItemViewNew10, @NonNull StateTextView stateTextView) {
        this.rootLayout = constraintLayout;
        this.recyclerView = recyclerView;
        // Item parameters map to fields by position: the first item argument goes to micItem1 and
        // the tenth to micItem10.
        this.micItem1 = publicLiveEasyMicItemViewNew;
        this.micItem2 = publicLiveEasyMicItemViewNew2;
        this.micItem3 = publicLiveEasyMicItemViewNew3;
        this.micItem4 = publicLiveEasyMicItemViewNew4;
        this.micItem5 = publicLiveEasyMicItemViewNew5;
        this.micItem6 = publicLiveEasyMicItemViewNew6;
        this.micItem7 = publicLiveEasyMicItemViewNew7;
        this.micItem8 = publicLiveEasyMicItemViewNew8;
        this.micItem9 = publicLiveEasyMicItemViewNew9;
        this.micItem10 = publicLiveEasyMicItemViewNew10;
        this.stateTextView = stateTextView;
    }

    @NonNull
    public static PublicLiveShareScreenMembersContainerBinding bind(@NonNull View view) {
        // Each lookup below is nested under the success of the one before, so at most twelve
        // lookups run and the first null ends the chain.
        int i = DranoLorApiConstants.membersRecyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
            // i is reassigned before every lookup, so it always names the child being searched for
            // when the chain stops.
            i = DranoLorApiConstants.micItem1;
            PublicLiveEasyMicItemViewNew publicLiveEasyMicItemViewNew = (PublicLiveEasyMicItemViewNew) ViewBindings.findChildViewById(view, i);
            if (publicLiveEasyMicItemViewNew != null) {
                i = DranoLorApiConstants.micItem2;
                PublicLiveEasyMicItemViewNew publicLiveEasyMicItemViewNew2 = (PublicLiveEasyMicItemViewNew) ViewBindings.findChildViewById(view, i);
                if (publicLiveEasyMicItemViewNew2 != null) {
                    i = DranoLorApiConstants.micItem3;
                    PublicLiveEasyMicItemViewNew publicLiveEasyMicItemViewNew3 = (PublicLiveEasyMicItemViewNew) ViewBindings.findChildViewById(view, i);
                    if (publicLiveEasyMicItemViewNew3 != null) {
                        i = DranoLorApiConstants.micItem4;
                        PublicLiveEasyMicItemViewNew publicLiveEasyMicItemViewNew4 = (PublicLiveEasyMicItemViewNew) ViewBindings.findChildViewById(view, i);
                        if (publicLiveEasyMicItemViewNew4 != null) {
                            i = DranoLorApiConstants.micItem5;
                            PublicLiveEasyMicItemViewNew publicLiveEasyMicItemViewNew5 = (PublicLiveEasyMicItemViewNew) ViewBindings.findChildViewById(view, i);
                            if (publicLiveEasyMicItemViewNew5 != null) {
                                i = DranoLorApiConstants.micItem6;
                                PublicLiveEasyMicItemViewNew publicLiveEasyMicItemViewNew6 = (PublicLiveEasyMicItemViewNew) ViewBindings.findChildViewById(view, i);
                                if (publicLiveEasyMicItemViewNew6 != null) {
                                    i = DranoLorApiConstants.micItem7;
                                    PublicLiveEasyMicItemViewNew publicLiveEasyMicItemViewNew7 = (PublicLiveEasyMicItemViewNew) ViewBindings.findChildViewById(view, i);
                                    if (publicLiveEasyMicItemViewNew7 != null) {
                                        i = DranoLorApiConstants.micItem8;
                                        PublicLiveEasyMicItemViewNew publicLiveEasyMicItemViewNew8 = (PublicLiveEasyMicItemViewNew) ViewBindings.findChildViewById(view, i);
                                        if (publicLiveEasyMicItemViewNew8 != null) {
                                            i = DranoLorApiConstants.micItem9;
                                            PublicLiveEasyMicItemViewNew publicLiveEasyMicItemViewNew9 = (PublicLiveEasyMicItemViewNew) ViewBindings.findChildViewById(view, i);
                                            if (publicLiveEasyMicItemViewNew9 != null) {
                                                // The tenth item lookup, reached only after items
                                                // one to nine were found.
                                                i = DranoLorApiConstants.micItem10;
                                                PublicLiveEasyMicItemViewNew publicLiveEasyMicItemViewNew10 = (PublicLiveEasyMicItemViewNew) ViewBindings.findChildViewById(view, i);
                                                if (publicLiveEasyMicItemViewNew10 != null) {
                                                    i = DranoLorApiConstants.membersStateText;
                                                    StateTextView stateTextView = (StateTextView) ViewBindings.findChildViewById(view, i);
                                                    if (stateTextView != null) {
                                                        // The root cast runs only after all twelve children
                                                        // were found; a root that is not a ConstraintLayout
                                                        // throws ClassCastException here instead of the
                                                        // missing-view message.
                                                        return new PublicLiveShareScreenMembersContainerBinding((ConstraintLayout) view, recyclerView, publicLiveEasyMicItemViewNew, publicLiveEasyMicItemViewNew2, publicLiveEasyMicItemViewNew3, publicLiveEasyMicItemViewNew4, publicLiveEasyMicItemViewNew5, publicLiveEasyMicItemViewNew6, publicLiveEasyMicItemViewNew7, publicLiveEasyMicItemViewNew8, publicLiveEasyMicItemViewNew9, publicLiveEasyMicItemViewNew10, stateTextView);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if micItem7 is absent, items one to six succeed and i holds the micItem7 id.
        // Items eight to ten and the state text are never looked up, and the message names the
        // micItem7 resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static PublicLiveShareScreenMembersContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated without attaching so the parent provides layout params; attachment, if any,
        // follows.
        View inflate = layoutInflater.inflate(DranolorApiResourceIds.publicLiveShareScreenMembersContainer, viewGroup, false);
        // When z is true the parent must be non-null, since addView is called on it.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
