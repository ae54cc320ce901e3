/*
 * Binds the join-play-game tie dialog, the largest binding here, with fifteen required children:
 * dividers, images, plain and state-aware texts, a game container and a StateImageView. inflate
 * creates the layout from DranolorApiResourceIds.dialog_join_play_game_tie and passes its root to
 * bind. bind searches for each child in a fixed order and constructs the binding only when all are
 * present. Four of the ids (game_container and three play_game_ text ids) are shared with the
 * plain play-game binding, but here two of them must resolve to StateTextView instead of TextView.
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
import com.daltavia.core.uikit.view.stateview.StateImageView;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class DialogJoinPlayGameTieBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    /**
     * Takes sixteen arguments, the root followed by the children in the order bind finds them, and
     * stores each in its final field without checks. Since many parameters share a type, swapped
     * arguments would still compile.
     */
    public DialogJoinPlayGameTieBinding(@NonNull ConstraintLayout rootView, @NonNull View divider, @NonNull ImageView firstImage, @NonNull TextView firstText, @NonNull FrameLayout container, @NonNull StateImageView stateImage, @NonNull TextView secondText, @NonNull ImageView secondImage, @NonNull View secondDivider, @NonNull TextView thirdText, @NonNull StateTextView firstStateText, @NonNull StateTextView secondStateText, @NonNull TextView fourthText, @NonNull TextView fifthText, @NonNull StateTextView thirdStateText, @NonNull TextView sixthText) {
        this.rootView = rootView;
        this.divider = divider;
        this.firstImage = firstImage;
        this.firstText = firstText;
        this.container = container;
        this.stateImage = stateImage;
        this.secondText = secondText;
        this.secondImage = secondImage;
        this.secondDivider = secondDivider;
        this.thirdText = thirdText;
        this.firstStateText = firstStateText;
        this.secondStateText = secondStateText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.thirdStateText = thirdStateText;
        this.sixthText = sixthText;
    }

    @NonNull
    public static DialogJoinPlayGameTieBinding bind(@NonNull View rootView) {
        // id is reassigned before each of the fifteen searches and left alone on failure, so it
        // always names the view whose search came back null.
        int id = DranoLorApiConstants.tie_divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            id = DranoLorApiConstants.tie_first_image;
            ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstImage != null) {
                id = DranoLorApiConstants.tie_first_text;
                TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (firstText != null) {
                    // The container uses the shared game_container id rather than a tie_ id, so it
                    // is found by the same constant as the play-game dialog's container.
                    id = DranoLorApiConstants.game_container;
                    FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (container != null) {
                        id = DranoLorApiConstants.tie_state_image;
                        // The state image must be a StateImageView; a view of another class under
                        // this id would throw ClassCastException instead of the missing-view
                        // error.
                        StateImageView stateImage = (StateImageView) ViewBindings.findChildViewById(rootView, id);
                        if (stateImage != null) {
                            id = DranoLorApiConstants.tie_second_text;
                            TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (secondText != null) {
                                id = DranoLorApiConstants.tie_second_image;
                                ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (secondImage != null) {
                                    id = DranoLorApiConstants.tie_second_divider;
                                    View secondDivider = ViewBindings.findChildViewById(rootView, id);
                                    if (secondDivider != null) {
                                        id = DranoLorApiConstants.tie_third_text;
                                        TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (thirdText != null) {
                                            id = DranoLorApiConstants.tie_first_state_text;
                                            StateTextView firstStateText = (StateTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (firstStateText != null) {
                                                // The second state text is looked up with
                                                // play_game_first_text and cast to StateTextView,
                                                // whereas the play-game binding casts the same
                                                // constant to TextView. Each layout must therefore
                                                // use the class its own binding expects.
                                                id = DranoLorApiConstants.play_game_first_text;
                                                StateTextView secondStateText = (StateTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (secondStateText != null) {
                                                    id = DranoLorApiConstants.tie_fourth_text;
                                                    TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (fourthText != null) {
                                                        // play_game_third_text is bound here as a plain
                                                        // TextView named fifthText.
                                                        id = DranoLorApiConstants.play_game_third_text;
                                                        TextView fifthText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (fifthText != null) {
                                                            // play_game_fourth_text must be a StateTextView in
                                                            // this layout, the third state-aware text.
                                                            id = DranoLorApiConstants.play_game_fourth_text;
                                                            StateTextView thirdStateText = (StateTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (thirdStateText != null) {
                                                                id = DranoLorApiConstants.tie_sixth_text;
                                                                TextView sixthText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (sixthText != null) {
                                                                    // Reached only after all fifteen searches succeed;
                                                                    // the root itself must be a ConstraintLayout.
                                                                    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                                                    return new DialogJoinPlayGameTieBinding(rootLayout, divider, firstImage, firstText, container, stateImage, secondText, secondImage, secondDivider, thirdText, firstStateText, secondStateText, fourthText, fifthText, thirdStateText, sixthText);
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
        // Example: if the first eight views exist but tie_third_text does not, the ninth check
        // fails, id still equals tie_third_text, and the message ends with that resource's full
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogJoinPlayGameTieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int layoutId = DranolorApiResourceIds.dialog_join_play_game_tie;
        // Inflation never attaches directly, so the View passed to bind is the inflated root;
        // parent, if present, only supplies layout parameters at this point.
        View root = inflater.inflate(layoutId, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it. The view is
        // added before bind runs, so a failed bind leaves it in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root stored by the constructor, typed as ConstraintLayout.
        return this.rootView;
    }

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView fifthText;

    @NonNull
    public final StateTextView firstStateText;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final StateImageView stateImage;

    /**
     * Declared as StateTextView although its id is one of the play_game_ text constants.
     */
    @NonNull
    public final StateTextView secondStateText;

    @NonNull
    public final StateTextView thirdStateText;

    @NonNull
    public final TextView sixthText;

    @NonNull
    public final ImageView firstImage;
}
