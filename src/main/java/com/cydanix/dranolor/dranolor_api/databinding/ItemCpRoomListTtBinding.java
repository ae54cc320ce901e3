/*
 * Binds one list item layout. inflate creates it, and bind resolves ten required children in a
 * fixed order, then fills two extra text fields that may be absent. The required lookups share the
 * labelled-block failure path, so the first missing required id is named in the
 * NullPointerException. The two optional fields are set after construction and stay null when not
 * found, so code that reads them must check for null first.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class ItemCpRoomListTtBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final LinearLayout firstInfoLayout;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final LinearLayout secondInfoLayout;

    @NonNull
    public final StateTextView stateTextView;

    @NonNull
    public final TextView thirdTextView;

    /**
     * Not looked up by id: bind casts the root view itself, so this and rootView refer to the same
     * object.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View dividerView;

    /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView messageTextView;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView actionTextView;

  /**
   * Leaves messageTextView and actionTextView unset; only bind fills them, so an instance built
   * directly has both null.
   */
  public ItemCpRoomListTtBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootLayout, @NonNull ShapeableImageView avatarImage,
            @NonNull ImageView badgeImage, @NonNull LinearLayout firstInfoLayout,
            @NonNull LinearLayout secondInfoLayout, @NonNull ConstraintLayout contentLayout,
            @NonNull StateTextView stateTextView, @NonNull TextView firstTextView,
            @NonNull TextView secondTextView, @NonNull TextView thirdTextView,
            @NonNull View dividerView) {
        this.rootView = rootView;
        this.badgeImage = badgeImage;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.firstTextView = firstTextView;
        this.firstInfoLayout = firstInfoLayout;
        this.secondTextView = secondTextView;
        this.secondInfoLayout = secondInfoLayout;
        this.stateTextView = stateTextView;
        this.thirdTextView = thirdTextView;
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
    }

    /**
     * Returns the same object as rootLayout, since bind passes the root in for both.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * attachToParent true needs a non-null parent, because addView is called on it directly.
     */
    @NonNull
    public static ItemCpRoomListTtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(DranolorApiResourceIds.itemCpRoomListTt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCpRoomListTtBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException even when every child exists.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            id = DranoLorApiConstants.cpRoomItemAvatarImage;
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = DranoLorApiConstants.cpRoomItemBadgeImage;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = DranoLorApiConstants.cpRoomItemFirstInfoLayout;
            LinearLayout firstInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstInfoLayout == null) {
                break missingId;
            }

            id = DranoLorApiConstants.cpRoomItemSecondInfoLayout;
            LinearLayout secondInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondInfoLayout == null) {
                break missingId;
            }

            id = DranoLorApiConstants.cpRoomItemContentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = DranoLorApiConstants.cpRoomItemStateTextView;
            StateTextView stateTextView = ViewBindings.findChildViewById(rootView, id);
            if (stateTextView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.cpRoomItemFirstTextView;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.cpRoomItemSecondTextView;
            TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.cpRoomItemThirdTextView;
            TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
            if (thirdTextView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.cpRoomItemDividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // Construction comes before the optional lookups because those fields are not final
            // and are assigned on the finished instance.
            ItemCpRoomListTtBinding binding = new ItemCpRoomListTtBinding((ConstraintLayout) rootView, rootLayout, avatarImage,
                    badgeImage, firstInfoLayout, secondInfoLayout, contentLayout, stateTextView,
                    firstTextView, secondTextView, thirdTextView, dividerView);
      // findViewById also checks the root itself, and these ids come from the module R class
      // rather than the constants used above. A miss simply yields null and never reaches the
      // failure path.
      binding.messageTextView = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.messageTextView);
      binding.actionTextView = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.actionTextView);
      return binding;
        }
        // Reached only when a required lookup breaks out of the block; a missing optional view
        // never leads here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
