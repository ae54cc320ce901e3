/*
 * Turns an already-inflated family-member row into a holder of typed child views, so callers use
 * fields instead of repeated lookups. The static bind method casts the root, then looks up seven
 * required children in a fixed order. It stops at the first child that is absent and throws an
 * exception naming that view's resource. Only when every required child is found does it build the
 * holder and then fill the optional flOnlineAvatars field. Every field is final except
 * flOnlineAvatars, which stays public and writable after bind.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

public final class ItemFamilyMemberRoomListNewBinding implements ViewBinding {
    /**
     * Same object as contentLayout, because bind passes rootView for both parameters; getRoot
     * returns this field.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FrameLayout memberFrame;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final ImageView secondaryIcon;

    @NonNull
    public final ImageView tertiaryIcon;

    @NonNull
    public final TextView nameText;

    /**
     * Filled from the title_text id rather than an id of its own, so whatever view carries
     * title_text in the layout ends up here.
     */
    @NonNull
    public final TextView levelText;

    /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.FrameLayout flOnlineAvatars;

  /**
   * Stores each argument as given, with no checks. Callers that skip bind must supply non-null
   * views themselves, and flOnlineAvatars stays null until something assigns it.
   */
  public ItemFamilyMemberRoomListNewBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout contentLayout,
            @NonNull FrameLayout memberFrame,
            @NonNull ShapeableImageView avatarImage,
            @NonNull ImageView badgeImage,
            @NonNull ImageView secondaryIcon,
            @NonNull ImageView tertiaryIcon,
            @NonNull TextView nameText,
            @NonNull TextView levelText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.memberFrame = memberFrame;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.secondaryIcon = secondaryIcon;
        this.tertiaryIcon = tertiaryIcon;
        this.nameText = nameText;
        this.levelText = levelText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemFamilyMemberRoomListNewBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root of another type fails with ClassCastException
        // rather than with the missing-view message.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        // id is reassigned before each lookup, so when a lookup returns null and control falls to
        // the throw, it still holds the failing id. For example, if member_frame is found but
        // avatar_image is not, the message names avatar_image.
        int id = DranoLorApiConstants.member_frame;
        FrameLayout memberFrame = ViewBindings.findChildViewById(rootView, id);
        if (memberFrame != null) {
            id = DranoLorApiConstants.avatar_image;
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage != null) {
                id = DranoLorApiConstants.member_badge;
                ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
                if (badgeImage != null) {
                    id = DranoLorApiConstants.member_icon_second;
                    ImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);
                    if (secondaryIcon != null) {
                        id = DranoLorApiConstants.member_icon_third;
                        ImageView tertiaryIcon = ViewBindings.findChildViewById(rootView, id);
                        if (tertiaryIcon != null) {
                            id = DranoLorApiConstants.member_name;
                            TextView nameText = ViewBindings.findChildViewById(rootView, id);
                            if (nameText != null) {
                                id = DranoLorApiConstants.title_text;
                                TextView levelText = ViewBindings.findChildViewById(rootView, id);
                                if (levelText != null) {
                                    ItemFamilyMemberRoomListNewBinding binding = new ItemFamilyMemberRoomListNewBinding(contentLayout, contentLayout,
                                            memberFrame, avatarImage, badgeImage, secondaryIcon, tertiaryIcon,
                                            nameText, levelText);
      // Assigned after construction because this view is optional: a missing id leaves the field
      // null instead of reaching the throw below. It uses an id from R rather than from
      // DranoLorApiConstants.
      binding.flOnlineAvatars = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.flOnlineAvatars);
      return binding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required lookup returned null. getResourceName turns the last id
        // tried into its package:type/name form for the exception text.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
