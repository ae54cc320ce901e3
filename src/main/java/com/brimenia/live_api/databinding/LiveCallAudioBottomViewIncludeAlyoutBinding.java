/*
 * A view binding over a ConstraintLayout root that checks six child views by id and keeps three of
 * them: the speaker icon and the hand-up and speaker rows. bind is the factory for an already
 * inflated view. It throws NullPointerException naming the first id it cannot find, and it casts
 * the root to ConstraintLayout.
 */
package com.brimenia.live_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimenia.live_api.R;

public final class LiveCallAudioBottomViewIncludeAlyoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSpeaker;

    @NonNull
    public final LinearLayout llyoutHandUp;

    @NonNull
    public final LinearLayout llyoutSpeaker;

    /**
     * The like icon, like row and like status text must be passed in but are not stored. bind only
     * requires that they exist.
     */
    public LiveCallAudioBottomViewIncludeAlyoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLike,
            @NonNull ImageView ivSpeaker, @NonNull LinearLayout llyoutHandUp,
            @NonNull LinearLayout llyoutLike, @NonNull LinearLayout llyoutSpeaker,
            @NonNull TextView tvLikeStatus) {
        this.rootView = rootView;
        this.ivSpeaker = ivSpeaker;
        this.llyoutHandUp = llyoutHandUp;
        this.llyoutSpeaker = llyoutSpeaker;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveCallAudioBottomViewIncludeAlyoutBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a break it names the missing view.
        int id;
        // Each failed lookup breaks out of this labelled block. Reaching the return below means
        // all six views were found.
        missingId: {
            id = R.id.iv_like;
            ImageView ivLike = rootView.findViewById(id);
            if (ivLike == null) {
                break missingId;
            }

            id = R.id.iv_speaker;
            ImageView ivSpeaker = rootView.findViewById(id);
            if (ivSpeaker == null) {
                break missingId;
            }

            id = R.id.llyout_hand_up;
            LinearLayout llyoutHandUp = rootView.findViewById(id);
            if (llyoutHandUp == null) {
                break missingId;
            }

            id = R.id.llyout_like;
            LinearLayout llyoutLike = rootView.findViewById(id);
            if (llyoutLike == null) {
                break missingId;
            }

            id = R.id.llyout_speaker;
            LinearLayout llyoutSpeaker = rootView.findViewById(id);
            if (llyoutSpeaker == null) {
                break missingId;
            }

            id = R.id.tv_like_status;
            TextView tvLikeStatus = rootView.findViewById(id);
            if (tvLikeStatus == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new LiveCallAudioBottomViewIncludeAlyoutBinding((ConstraintLayout) rootView, ivLike,
                    ivSpeaker, llyoutHandUp, llyoutLike, llyoutSpeaker, tvLikeStatus);
        }
        // getResourceName turns the failing id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
