/*
 * Holds references to the views of the dialog_pk_league_reward_or_punish layout. inflate builds
 * that layout and passes its root to bind. bind looks up twelve required children in a fixed
 * order, throws NullPointerException naming the first missing id, and builds the binding only when
 * all twelve are found. It reuses the DranoLorApiConstants ids that DialogPkLeagueResultWinBinding
 * uses, but several fields are filled from ids whose numbers differ from the field names. It has
 * no closeButton field and does no optional lookup.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;

/**
 * Implements ViewBinding, with getRoot returning the dialog's top-level ConstraintLayout. Every
 * field is final and set once in the constructor.
 */
public final class DialogPkLeagueRewardOrPunishBinding implements ViewBinding {
    /**
     * Found under contentLayoutId and cast to FrameLayout. In this layout that id must name a
     * FrameLayout, while the result-win layout puts a ConstraintLayout under the same id.
     */
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ConstraintLayout constraintLayout1;
    @NonNull
    public final ConstraintLayout constraintLayout2;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final ConstraintLayout root;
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
     * Does no checks of its own. Its parameter order must match the argument list in bind, which
     * passes the views in the order they are looked up.
     */
    public DialogPkLeagueRewardOrPunishBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout contentFrame, @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ConstraintLayout constraintLayout1, @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6) {
        this.root = rootView;
        this.contentFrame = contentFrame;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.constraintLayout1 = constraintLayout1;
        this.linearLayout = linearLayout;
        this.constraintLayout2 = constraintLayout2;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static DialogPkLeagueRewardOrPunishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the result-win binding, attachToRoot is false so the returned view is the dialog
        // root. When attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(DranolorApiResourceIds.dialog_pk_league_reward_or_punish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPkLeagueRewardOrPunishBinding bind(@NonNull View rootView) {
        int id = DranoLorApiConstants.contentLayoutId;
        FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentFrame != null) {
            id = DranoLorApiConstants.imageView1Id;
            ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView1 != null) {
                // The field imageView2 is filled from imageView14Id. If that view is missing, the
                // error names imageView14Id, not imageView2.
                id = DranoLorApiConstants.imageView14Id;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageView2 != null) {
                    // constraintLayout1 comes from constraintLayout4Id, while constraintLayout2
                    // below comes from constraintLayout2Id, so the field numbers do not track the
                    // ids.
                    id = DranoLorApiConstants.constraintLayout4Id;
                    ConstraintLayout constraintLayout1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (constraintLayout1 != null) {
                        id = DranoLorApiConstants.linearLayoutId;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (linearLayout != null) {
                            id = DranoLorApiConstants.constraintLayout2Id;
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            if (constraintLayout2 != null) {
                                id = DranoLorApiConstants.textView1Id;
                                TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textView1 != null) {
                                    // textView2 to textView6 read textView5Id, textView9Id,
                                    // textView16Id, textView20Id and textView21Id, in that order.
                                    // The last two ids are not used by the result-win binding.
                                    id = DranoLorApiConstants.textView5Id;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textView2 != null) {
                                        id = DranoLorApiConstants.textView9Id;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textView3 != null) {
                                            id = DranoLorApiConstants.textView16Id;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (textView4 != null) {
                                                id = DranoLorApiConstants.textView20Id;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (textView5 != null) {
                                                    id = DranoLorApiConstants.textView21Id;
                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (textView6 != null) {
                                                        // rootView is cast to ConstraintLayout only here,
                                                        // after all twelve lookups have succeeded. A root of
                                                        // another class throws ClassCastException at this
                                                        // point.
                                                        return new DialogPkLeagueRewardOrPunishBinding((ConstraintLayout) rootView, contentFrame, imageView1, imageView2, constraintLayout1, linearLayout, constraintLayout2, textView1, textView2, textView3, textView4, textView5, textView6);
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
        // id still holds the last looked-up id, so the message names the first absent view in
        // lookup order. For example, it names textView20Id when textView1 to textView4 were found
        // but that view was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
