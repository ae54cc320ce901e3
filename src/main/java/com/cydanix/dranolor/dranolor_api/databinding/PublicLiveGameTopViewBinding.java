/*
 * Binds a top-bar layout with a ConstraintLayout root to fifteen typed references: the root stored
 * again as contentLayout, eight ImageViews, three container layouts and three TextViews. inflate
 * builds the tree and passes its root to bind. bind casts the root first, then searches for
 * fourteen descendants in a fixed order and builds the binding only when every one is found. The
 * first lookup that returns null ends the chain, and the id tried last is reported in the thrown
 * NullPointerException. The constructor's long parameter list must stay in step with the argument
 * order in bind, because many neighbouring parameters share a type.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

public final class PublicLiveGameTopViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final ImageView fourthIcon;

    @NonNull
    public final ImageView fifthIcon;

    @NonNull
    public final ImageView sixthIcon;

    @NonNull
    public final ImageView seventhIcon;

    @NonNull
    public final ImageView eighthIcon;

    @NonNull
    public final StateLinearLayout stateLayout;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final RelativeLayout badgeLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView countText;

    /**
     * Many neighbouring parameters share a type, such as the eight ImageViews and the three
     * TextViews, so swapping arguments in bind would compile and bind the wrong views silently.
     */
    public PublicLiveGameTopViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
            @NonNull ImageView thirdIcon, @NonNull ImageView fourthIcon, @NonNull ImageView fifthIcon,
            @NonNull ImageView sixthIcon, @NonNull ImageView seventhIcon, @NonNull ImageView eighthIcon,
            @NonNull StateLinearLayout stateLayout, @NonNull LinearLayout actionLayout,
            @NonNull RelativeLayout badgeLayout, @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView countText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.sixthIcon = sixthIcon;
        this.seventhIcon = seventhIcon;
        this.eighthIcon = eighthIcon;
        this.stateLayout = stateLayout;
        this.actionLayout = actionLayout;
        this.badgeLayout = badgeLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicLiveGameTopViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent supplies layout params but the view is not attached here; attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(DranolorApiResourceIds.public_live_game_top_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicLiveGameTopViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Cast comes before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException first. This cast object becomes both rootView and contentLayout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = DranoLorApiConstants.game_top_first_icon;
            // Icons are looked up in order from first to eighth; id is reassigned before each
            // search so that a failure can name it.
            ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon != null) {
                id = DranoLorApiConstants.game_top_second_icon;
                ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
                if (secondIcon != null) {
                    id = DranoLorApiConstants.game_top_third_icon;
                    ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
                    if (thirdIcon != null) {
                        id = DranoLorApiConstants.game_top_fourth_icon;
                        ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
                        if (fourthIcon != null) {
                            id = DranoLorApiConstants.game_top_fifth_icon;
                            ImageView fifthIcon = ViewBindings.findChildViewById(rootView, id);
                            if (fifthIcon != null) {
                                id = DranoLorApiConstants.game_top_sixth_icon;
                                ImageView sixthIcon = ViewBindings.findChildViewById(rootView, id);
                                if (sixthIcon != null) {
                                    id = DranoLorApiConstants.game_top_seventh_icon;
                                    ImageView seventhIcon = ViewBindings.findChildViewById(rootView, id);
                                    if (seventhIcon != null) {
                                        id = DranoLorApiConstants.game_top_eighth_icon;
                                        ImageView eighthIcon = ViewBindings.findChildViewById(rootView, id);
                                        if (eighthIcon != null) {
                                            id = DranoLorApiConstants.game_top_state_layout;
                                            // The generic return is cast on assignment, so a view
                                            // under this id that is not a StateLinearLayout throws
                                            // ClassCastException here.
                                            StateLinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (stateLayout != null) {
                                                id = DranoLorApiConstants.game_top_action_layout;
                                                LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (actionLayout != null) {
                                                    id = DranoLorApiConstants.game_top_badge_layout;
                                                    // The layout types differ from step to step:
                                                    // StateLinearLayout, then LinearLayout, then
                                                    // RelativeLayout. Each id must refer to a view of
                                                    // the type declared on its line.
                                                    RelativeLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
                                                    if (badgeLayout != null) {
                                                        id = DranoLorApiConstants.game_top_title_text;
                                                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                                        if (titleText != null) {
                                                            id = DranoLorApiConstants.game_top_subtitle_text;
                                                            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                                            if (subtitleText != null) {
                                                                id = DranoLorApiConstants.game_top_count_text;
                                                                TextView countText = ViewBindings.findChildViewById(rootView, id);
                                                                if (countText != null) {
                                                                    // contentLayout is passed twice, first as the root
                                                                    // and then as the content field; the argument order
                                                                    // mirrors the constructor.
                                                                    return new PublicLiveGameTopViewBinding(contentLayout, contentLayout, firstIcon, secondIcon, thirdIcon, fourthIcon, fifthIcon, sixthIcon, seventhIcon, eighthIcon, stateLayout, actionLayout, badgeLayout, titleText, subtitleText, countText);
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
                }
            }
        }
        // Example: if all eight icons and stateLayout are found but actionLayout is not, id is
        // game_top_action_layout, and its package:type/entry name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
