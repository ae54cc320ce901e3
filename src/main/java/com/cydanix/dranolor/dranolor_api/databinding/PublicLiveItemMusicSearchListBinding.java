/*
 * Binds the views of a music search list row. bind() takes an already inflated row whose root is a
 * ConstraintLayout, looks up four required children by ids from DranoLorApiConstants, and returns
 * a holder of them. It throws if any child is absent.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

/**
 * ViewBinding for {@code public_live_item_music_search_list.xml}
 */
public final class PublicLiveItemMusicSearchListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView image_id;

    @NonNull
    public final LinearLayout icon_layout_id;

    /**
     * bind() does not look this view up; it passes the root itself, so this field and root refer
     * to the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout relationship_id;

    @NonNull
    public final TextView text_id;

    @NonNull
    public final TextView subtitleTextId;

    public PublicLiveItemMusicSearchListBinding(@NonNull ConstraintLayout root,
                                                @NonNull ImageView imageId,
                                                @NonNull LinearLayout iconLayoutId,
                                                @NonNull ConstraintLayout relationshipId,
                                                @NonNull TextView textId,
                                                @NonNull TextView subtitleTextId) {
        this.root = root;
        this.image_id = imageId;
        this.icon_layout_id = iconLayoutId;
        this.relationship_id = relationshipId;
        this.text_id = textId;
        this.subtitleTextId = subtitleTextId;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Each lookup stores its id in id before searching, so a break leaves id naming the view that
     * was missing, and lookups stop at the first miss. For example, if the image and icon layout
     * are found but the text view is not, id is textId and the exception names that resource.
     */
    @NonNull
    public static PublicLiveItemMusicSearchListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = DranoLorApiConstants.imageId;
            ImageView imageId = ViewBindings.findChildViewById(rootView, id);
            if (imageId == null) {
                break missingId;
            }

            id = DranoLorApiConstants.iconLayoutId;
            LinearLayout iconLayoutId = ViewBindings.findChildViewById(rootView, id);
            if (iconLayoutId == null) {
                break missingId;
            }

            // This is a cast rather than a lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before the text lookups run.
            ConstraintLayout relationshipId = (ConstraintLayout) rootView;

            id = DranoLorApiConstants.textId;
            TextView textId = ViewBindings.findChildViewById(rootView, id);
            if (textId == null) {
                break missingId;
            }

            id = DranoLorApiConstants.subtitleTextId;
            TextView subtitleTextId = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextId == null) {
                break missingId;
            }

            return new PublicLiveItemMusicSearchListBinding((ConstraintLayout) rootView, imageId,
                    iconLayoutId, relationshipId, textId, subtitleTextId);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
