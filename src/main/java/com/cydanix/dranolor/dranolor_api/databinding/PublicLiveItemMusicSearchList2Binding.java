/*
 * Binds a music search result row whose ConstraintLayout root is also exposed as itemLayout,
 * together with a LinearLayout, a StateTextView and two text views. bind finds the linear layout,
 * then casts the root, then finds the state text, the title and the subtitle, and throws on the
 * first child missing. The title field is filled from the view under musicNameTextId, while the
 * subtitle comes from searchSubtitleTextId.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class PublicLiveItemMusicSearchList2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final StateTextView stateText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout rootLayout;

    public PublicLiveItemMusicSearchList2Binding(@NonNull ConstraintLayout rootLayout, @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout itemLayout, @NonNull StateTextView stateText, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.linearLayout = linearLayout;
        this.itemLayout = itemLayout;
        this.stateText = stateText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static PublicLiveItemMusicSearchList2Binding bind(@NonNull View view) {
        // i always carries the id being looked up, so a row lacking only its subtitle throws with
        // searchSubtitleTextId in the message.
        int i = DranoLorApiConstants.linearLayoutId;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            // The cast sits after the linear layout check, so a wrong root type surfaces only if
            // that first child exists. The same cast object is later passed as both rootLayout and
            // itemLayout.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i = DranoLorApiConstants.stateTextId;
            StateTextView stateText = (StateTextView) ViewBindings.findChildViewById(view, i);
            if (stateText != null) {
                i = DranoLorApiConstants.musicNameTextId;
                // titleText is taken from musicNameTextId, so the view under that id in the layout
                // decides which view this field points at.
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, i);
                if (titleText != null) {
                    i = DranoLorApiConstants.searchSubtitleTextId;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, i);
                    if (subtitleText != null) {
                        return new PublicLiveItemMusicSearchList2Binding(constraintLayout, linearLayout, constraintLayout, stateText, titleText, subtitleText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
