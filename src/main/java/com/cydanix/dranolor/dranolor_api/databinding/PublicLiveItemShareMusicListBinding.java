/*
 * Binds a shareable music list row. bind() requires seven child views under a ConstraintLayout
 * root, found by ids from DranoLorApiConstants, and builds a holder of them. It then looks up one
 * more view by a generated resource id and stores it in a mutable field. The required lookups stop
 * at the first miss and raise an exception naming that id, while the extra lookup never fails.
 * Callers inflate the row themselves and pass its root to bind().
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

/**
 * ViewBinding for {@code public_live_item_share_music_list.xml}
 */
public final class PublicLiveItemShareMusicListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout cover_container_id;

    @NonNull
    public final ImageView play_icon_id;

    @NonNull
    public final ImageView share_icon_id;

    @NonNull
    public final ImageView image_id;

    @NonNull
    public final TextView title_text_id;

    @NonNull
    public final TextView artist_text_id;

    @NonNull
    public final TextView duration_text_id;

    @NonNull
    public final TextView text_id;

    /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView moreIcon;

  /**
   * Takes only the nine required views; moreIcon is not a parameter, so a binding built directly
   * here keeps moreIcon null until someone assigns it.
   */
  public PublicLiveItemShareMusicListBinding(@NonNull ConstraintLayout root,
                                               @NonNull FrameLayout coverContainerId,
                                               @NonNull ImageView playIconId,
                                               @NonNull ImageView shareIconId,
                                               @NonNull ImageView imageId,
                                               @NonNull TextView titleTextId,
                                               @NonNull TextView artistTextId,
                                               @NonNull TextView durationTextId,
                                               @NonNull TextView textId) {
        this.root = root;
        this.cover_container_id = coverContainerId;
        this.play_icon_id = playIconId;
        this.share_icon_id = shareIconId;
        this.image_id = imageId;
        this.title_text_id = titleTextId;
        this.artist_text_id = artistTextId;
        this.duration_text_id = durationTextId;
        this.text_id = textId;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PublicLiveItemShareMusicListBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a break it holds the id that failed. For
        // example, with the cover container, play icon and share icon found but no image, id is
        // imageId and the message names that resource.
        int id;
        missingId: {
            id = DranoLorApiConstants.coverContainerId;
            FrameLayout coverContainerId = ViewBindings.findChildViewById(rootView, id);
            if (coverContainerId == null) {
                break missingId;
            }

            id = DranoLorApiConstants.playIconId;
            ImageView playIconId = ViewBindings.findChildViewById(rootView, id);
            if (playIconId == null) {
                break missingId;
            }

            id = DranoLorApiConstants.shareIconId;
            ImageView shareIconId = ViewBindings.findChildViewById(rootView, id);
            if (shareIconId == null) {
                break missingId;
            }

            // imageId and textId are the same DranoLorApiConstants ids used by the music search
            // row, so both layouts must declare them.
            id = DranoLorApiConstants.imageId;
            ImageView imageId = ViewBindings.findChildViewById(rootView, id);
            if (imageId == null) {
                break missingId;
            }

            id = DranoLorApiConstants.titleTextId;
            TextView titleTextId = ViewBindings.findChildViewById(rootView, id);
            if (titleTextId == null) {
                break missingId;
            }

            id = DranoLorApiConstants.artistTextId;
            TextView artistTextId = ViewBindings.findChildViewById(rootView, id);
            if (artistTextId == null) {
                break missingId;
            }

            id = DranoLorApiConstants.durationTextId;
            TextView durationTextId = ViewBindings.findChildViewById(rootView, id);
            if (durationTextId == null) {
                break missingId;
            }

            id = DranoLorApiConstants.textId;
            TextView textId = ViewBindings.findChildViewById(rootView, id);
            if (textId == null) {
                break missingId;
            }

            // The root is cast only here, after every required child is found, so a root of
            // another type throws ClassCastException at this point.
            PublicLiveItemShareMusicListBinding binding = new PublicLiveItemShareMusicListBinding((ConstraintLayout) rootView,
                    coverContainerId, playIconId, shareIconId, imageId, titleTextId, artistTextId,
                    durationTextId, textId);
      // Unlike the required lookups, findViewById also checks the root itself and returns null on
      // a miss instead of breaking out, so a row without this view still binds. It is set after
      // construction because the constructor has no slot for it.
      binding.moreIcon = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.moreIcon);
      return binding;
        }
        // Reached only through a break, with id still set to the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
