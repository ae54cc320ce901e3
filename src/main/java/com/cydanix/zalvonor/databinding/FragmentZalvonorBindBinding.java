/*
 * Wraps an already inflated bind-section view in a binding whose fields cover two nested bindings,
 * three lists, a title bar, a divider, a content layout and eight text views. bind searches below
 * the given root for each id in turn. It builds the nested bindings as soon as their views turn
 * up, and builds the instance only once every lookup has succeeded. FragmentZalvonorBinding calls
 * bind for its bind section, and any failure here surfaces from that call.
 */
package com.cydanix.zalvonor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.business.moment.databinding.ItemMemberRalrirelFriendCpBinding;
import com.daltavia.core.uikit.view.UiKitTitleBar;

/**
 * Typed holder for the views of the zalvonor bind section. Every field is non-null once built
 * through bind. There is no inflate method here, so an instance only comes from an existing view,
 * as FragmentZalvonorBinding does for its bind section.
 */
public final class FragmentZalvonorBindBinding implements ViewBinding {
    /**
     * A nested binding, not a view: bind finds the child with the ralrirelFriendCp id and passes
     * it to ItemMemberRalrirelFriendCpBinding.bind.
     */
    @NonNull
    public final ItemMemberRalrirelFriendCpBinding ralrirelFriendCp;

    /**
     * Also a nested binding, built by ZalvonorRelationNormalViewBinding.bind from the child with
     * the relationNormal id.
     */
    @NonNull
    public final ZalvonorRelationNormalViewBinding relationNormal;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView primaryList;

    @NonNull
    public final RecyclerView secondaryList;

    @NonNull
    public final View divider;

    @NonNull
    public final UiKitTitleBar titleBar;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView fifthText;

    /**
     * The root view itself, cast to LinearLayout only at the end of bind, after every child lookup
     * has passed.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Spelled with fully qualified names, but rvRelation is the same RecyclerView type as
     * primaryList, and tvSelectRelation and tvDesc are the same TextView type as the text fields
     * above.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvRelation;

    @NonNull
    public final android.widget.TextView tvSelectRelation;

    @NonNull
    public final android.widget.TextView tvDesc;

    /**
     * Only stores the references it is given and checks nothing; the non-null promise on each
     * field holds because bind passes only views it has found.
     */
    public FragmentZalvonorBindBinding(@NonNull LinearLayout rootLayout,
                                       @NonNull ItemMemberRalrirelFriendCpBinding ralrirelFriendCp,
                                       @NonNull ZalvonorRelationNormalViewBinding relationNormal,
                                       @NonNull LinearLayout contentLayout,
                                       @NonNull RecyclerView primaryList,
                                       @NonNull RecyclerView secondaryList,
                                       @NonNull View divider, @NonNull UiKitTitleBar titleBar,
                                       @NonNull TextView firstText,
                                       @NonNull TextView secondText,
                                       @NonNull TextView thirdText,
                                       @NonNull TextView fourthText,
                                       @NonNull TextView fifthText, @NonNull androidx.recyclerview.widget.RecyclerView rvRelation, @NonNull android.widget.TextView tvSelectRelation, @NonNull android.widget.TextView tvDesc) {
        this.rootLayout = rootLayout;
        this.ralrirelFriendCp = ralrirelFriendCp;
        this.relationNormal = relationNormal;
        this.contentLayout = contentLayout;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.divider = divider;
        this.titleBar = titleBar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.rvRelation = rvRelation;
        this.tvSelectRelation = tvSelectRelation;
        this.tvDesc = tvDesc;
    }


    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentZalvonorBindBinding bind(@NonNull View rootView) {
        // id always holds the id most recently searched, so whichever check fails, the message
        // names that view.
        int id;
        id = R.id.ralrirelFriendCp;
        View ralrirelFriendCp = ViewBindings.findChildViewById(rootView, id);
        if (ralrirelFriendCp != null) {
            // The nested binding is created right after its view is found, before any later id is
            // checked. Its bind call therefore runs even when a later view in this layout turns
            // out to be absent.
            ItemMemberRalrirelFriendCpBinding itemMemberRalrirelFriendCp = ItemMemberRalrirelFriendCpBinding.bind(ralrirelFriendCp);
            id = R.id.relationNormal;
            View relationNormal = ViewBindings.findChildViewById(rootView, id);
            if (relationNormal != null) {
                ZalvonorRelationNormalViewBinding zalvonorRelationNormalViewBinding = ZalvonorRelationNormalViewBinding.bind(relationNormal);
                id = R.id.contentLayout;
                LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    id = R.id.primaryList;
                    RecyclerView primaryList = ViewBindings.findChildViewById(rootView, id);
                    if (primaryList != null) {
                        id = R.id.secondaryList;
                        RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
                        if (secondaryList != null) {
                            id = R.id.divider;
                            View divider = ViewBindings.findChildViewById(rootView, id);
                            if (divider != null) {
                                id = R.id.titleBar;
                                UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
                                if (titleBar != null) {
                                    id = R.id.firstText;
                                    TextView firstText = ViewBindings.findChildViewById(rootView, id);
                                    if (firstText != null) {
                                        id = R.id.secondText;
                                        TextView secondText = ViewBindings.findChildViewById(rootView, id);
                                        if (secondText != null) {
                                            id = R.id.thirdText;
                                            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
                                            if (thirdText != null) {
                                                id = R.id.fourthText;
                                                TextView fourthText = ViewBindings.findChildViewById(rootView, id);
                                                if (fourthText != null) {
                                                    id = R.id.fifthText;
                                                    TextView fifthText = ViewBindings.findChildViewById(rootView, id);
                                                    if (fifthText != null) {
                                                        // From rvRelation on, an absent view throws at once
                                                        // instead of falling to the shared throw at the end.
                                                        // The message has the same form and names the same
                                                        // id.
                                                        id = R.id.rvRelation;
                                                        androidx.recyclerview.widget.RecyclerView rvRelation = ViewBindings.findChildViewById(rootView, id);
                                                        if (rvRelation == null) {
                                                          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                        }

                                                        id = R.id.tvSelectRelation;
                                                        android.widget.TextView tvSelectRelation = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvSelectRelation == null) {
                                                          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                        }

                                                        id = R.id.tvDesc;
                                                        android.widget.TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvDesc == null) {
                                                          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                        }

                                                        // The LinearLayout cast comes last, so a root of
                                                        // another type fails with ClassCastException only
                                                        // after all fifteen lookups have found their views.
                                                        return new FragmentZalvonorBindBinding((LinearLayout) rootView,
                                                                itemMemberRalrirelFriendCp,
                                                                zalvonorRelationNormalViewBinding,
                                                                contentLayout,
                                                                primaryList,
                                                                secondaryList, divider, titleBar,
                                                                firstText, secondText, thirdText,
                                                                fourthText, fifthText, rvRelation, tvSelectRelation, tvDesc);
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
        // Reached only when one of the twelve checks before rvRelation fails. For example, with
        // primaryList present and secondaryList absent, id is still secondaryList, and the lookups
        // for divider and the rest never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
