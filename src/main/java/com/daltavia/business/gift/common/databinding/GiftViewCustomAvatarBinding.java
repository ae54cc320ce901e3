// Generated from its layout's views, as the view-binding compiler would.
package com.daltavia.business.gift.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltavia.business.gift.common.R;

/** View binding for R.layout.gift_view_custom_avatar. */
public final class GiftViewCustomAvatarBinding implements ViewBinding {
    @NonNull
    private final android.widget.RelativeLayout rootView;

    @NonNull
    public final android.view.View avatarBackground;

    @NonNull
    public final android.widget.ImageView ivAvatar;

    @NonNull
    public final android.widget.ImageView ivAvatarRole;

    @NonNull
    public final android.widget.ImageView ivGuardIcon;

    @NonNull
    public final android.widget.TextView tvAdminIcon;

  /**
   * Not a separate view: the constructor points it at the same ImageView as ivAvatar, so both
   * names reach one widget.
   */
  @NonNull
  public final android.widget.ImageView avatarImage;

    /**
     * Only bind calls this, and only after every child was found, so none of the arguments is
     * null.
     */
    private GiftViewCustomAvatarBinding(@NonNull android.widget.RelativeLayout rootView, @NonNull android.view.View avatarBackground, @NonNull android.widget.ImageView ivAvatar, @NonNull android.widget.ImageView ivAvatarRole, @NonNull android.widget.ImageView ivGuardIcon, @NonNull android.widget.TextView tvAdminIcon) {
        this.rootView = rootView;
        this.avatarBackground = avatarBackground;
        this.ivAvatar = ivAvatar;
        this.ivAvatarRole = ivAvatarRole;
        this.ivGuardIcon = ivGuardIcon;
        this.tvAdminIcon = tvAdminIcon;
    this.avatarImage = ivAvatar;
    }

    @Override
    @NonNull
    public android.widget.RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftViewCustomAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container until one
        // adds it.
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent to inflate lets its layout params be built while addView does the attaching;
     * parent must be non-null when attachToParent is true, since addView is called on it.
     */
    @NonNull
    public static GiftViewCustomAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.gift_view_custom_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftViewCustomAvatarBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break out of this block leaves id
        // naming the first absent view for the message below.
        missingId: {
            id = R.id.avatarBackground;
            // findChildViewById searches the root's descendants, not the root itself.
            android.view.View avatarBackground = ViewBindings.findChildViewById(rootView, id);
            if (avatarBackground == null) {
                break missingId;
            }
            id = R.id.ivAvatar;
            android.widget.ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.ivAvatarRole;
            android.widget.ImageView ivAvatarRole = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarRole == null) {
                break missingId;
            }
            id = R.id.ivGuardIcon;
            android.widget.ImageView ivGuardIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivGuardIcon == null) {
                break missingId;
            }
            id = R.id.tvAdminIcon;
            android.widget.TextView tvAdminIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvAdminIcon == null) {
                break missingId;
            }
            // All five views were found; the root must be a RelativeLayout or the cast throws
            // ClassCastException.
            return new GiftViewCustomAvatarBinding((android.widget.RelativeLayout) rootView, avatarBackground, ivAvatar, ivAvatarRole, ivGuardIcon, tvAdminIcon);
        }
        // Turns the int id into its resource name, such as
        // com.daltavia.business.gift.common:id/ivGuardIcon, so the exception says which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
