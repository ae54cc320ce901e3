/*
 * Binds the butler view: a background view, a message text, a Spine view and a Lottie animation
 * view, plus an SVGA image view fetched directly by id. inflate adds the layout's views into
 * parent and binds parent as the root. bind looks up the four required children in order and
 * throws with the resource name of the first one missing.
 */
package com.velneto.game.mining.databinding;

import resources.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.daltavia.core.uikit.view.UikitSpineView;


public final class ViewMiningGameButlerBinding implements ViewBinding {
  @NonNull
  public final com.daltavia.core.uikit.view.UiKitSVGAImageView svgaButler;
    @NonNull
    public final View rootView;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final UikitSpineView spineView;

    public ViewMiningGameButlerBinding(@NonNull View rootView, @NonNull View backgroundView,
            @NonNull TextView messageText, @NonNull UikitSpineView spineView,
            @NonNull LottieAnimationView lottieView) {
        this.rootView = rootView;
    // Found with findViewById on the rootView parameter rather than passed in, so bind does not
    // check that it is present.
    this.svgaButler = rootView.findViewById(res.R.id.svgaButler);
        this.backgroundView = backgroundView;
        this.messageText = messageText;
        this.spineView = spineView;
        this.lottieView = lottieView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMiningGameButlerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this inflate overload attaches the views to parent, and parent
        // is then the view that bind searches and keeps as root.
        inflater.inflate(R.layout.view_mining_game_butler, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewMiningGameButlerBinding bind(@NonNull View rootView) {
        // Look up each child in order; the first missing one is reported by its id.
        int id;
        missingId: {
            // Order matters for the error message: if both message_text and spine_view are absent,
            // the message names message_text because it is checked first.
            id = R.id.background_view;
            View backgroundView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) {
                break missingId;
            }

            id = R.id.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.spine_view;
            UikitSpineView spineView = ViewBindings.findChildViewById(rootView, id);
            if (spineView == null) {
                break missingId;
            }

            id = R.id.lottie_view;
            LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null views.
            return new ViewMiningGameButlerBinding(rootView, backgroundView, messageText, spineView, lottieView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
