/*
 * Binds the join-play-game dialog: inflate builds the layout from
 * DranolorApiResourceIds.dialog_join_play_game, and bind then searches the root for seven required
 * children (a game container, two images and four texts). All seven must be found and the root
 * must be a ConstraintLayout before a binding is created; otherwise bind throws. Several of its
 * ids are the same DranoLorApiConstants values the tie dialog binding searches for.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

public final class DialogJoinPlayGameBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    /**
     * Copies the root and seven children into final fields with no validation; bind is the path
     * that checks the views exist.
     */
    public DialogJoinPlayGameBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout gameContainer, @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText) {
        this.rootView = rootView;
        this.gameContainer = gameContainer;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @NonNull
    public static DialogJoinPlayGameBinding bind(@NonNull View rootView) {
        // game_container is searched first, so a layout lacking it reports that id even if later
        // views are missing too.
        int id = DranoLorApiConstants.game_container;
        FrameLayout gameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (gameContainer != null) {
            // The first image is found through the avatar id, the same constant the invite dialog
            // binding casts to UiKitAvatarView; here it only has to be an ImageView.
            id = DranoLorApiConstants.avatar;
            ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstImage != null) {
                id = DranoLorApiConstants.play_game_second_image;
                ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (secondImage != null) {
                    id = DranoLorApiConstants.play_game_first_text;
                    TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (firstText != null) {
                        id = DranoLorApiConstants.play_game_second_text;
                        TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (secondText != null) {
                            id = DranoLorApiConstants.play_game_third_text;
                            TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (thirdText != null) {
                                // play_game_fourth_text is the last search; only when it also
                                // succeeds does control reach the root cast and the constructor.
                                id = DranoLorApiConstants.play_game_fourth_text;
                                TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (fourthText != null) {
                                    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                    return new DialogJoinPlayGameBinding(rootLayout, gameContainer, firstImage, secondImage, firstText, secondText, thirdText, fourthText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the container and both images exist but play_game_first_text does not, id
        // holds that constant and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogJoinPlayGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int layoutId = DranolorApiResourceIds.dialog_join_play_game;
        View root = inflater.inflate(layoutId, parent, false);
        // parent is nullable in the signature, but calling with attachToParent true and a null
        // parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public final FrameLayout gameContainer;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final TextView firstText;
}
