/*
 * Holds references to the views of the item_friend_state_detail layout. inflate builds the tree
 * and passes it to bind. bind finds sixteen required children by id in a fixed order and
 * constructs the binding, or throws naming the first id it could not find. Besides root and the
 * sixteen looked-up views, eight more fields take no parameter and are assigned from those same
 * views. Two field names can therefore point at one widget, and a change made through either name
 * shows on that widget.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.feature.moment.friend.ui.view.AvatarCircleView;


public final class ItemFriendStateDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AvatarCircleView userAvatar;

    @NonNull
    public final ImageView genderIcon;

    @NonNull
    public final AvatarCircleView friendAvatar;

    @NonNull
    public final ImageView levelIcon;

    @NonNull
    public final ImageView vipIcon;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final TextView friendNameText;

    @NonNull
    public final TextView commentCountText;

    @NonNull
    public final TextView stateContentText;

    @NonNull
    public final TextView stateTimeText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final View bottomDivider;

  /**
   * contentText through likeCountText get no lookup of their own; the constructor fills each one
   * with a view it already received, so they are second names for existing widgets.
   */
  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView shareCountText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView likeCountText;

    /**
     * Only root and the sixteen looked-up views are parameters; the eight extra fields are derived
     * from them inside the body, so a direct caller supplies seventeen views.
     */
    public ItemFriendStateDetailBinding(@NonNull ConstraintLayout root,
            @NonNull AvatarCircleView userAvatar, @NonNull ImageView genderIcon,
            @NonNull AvatarCircleView friendAvatar, @NonNull ImageView levelIcon,
            @NonNull ImageView vipIcon, @NonNull ImageView statusIcon, @NonNull ImageView arrowIcon,
            @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout footerLayout,
            @NonNull TextView friendNameText, @NonNull TextView commentCountText,
            @NonNull TextView stateContentText, @NonNull TextView stateTimeText,
            @NonNull TextView descriptionText, @NonNull TextView hintText,
            @NonNull View bottomDivider) {
        this.root = root;
        this.userAvatar = userAvatar;
        this.genderIcon = genderIcon;
        this.friendAvatar = friendAvatar;
        this.levelIcon = levelIcon;
        this.vipIcon = vipIcon;
        this.statusIcon = statusIcon;
        this.arrowIcon = arrowIcon;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.friendNameText = friendNameText;
        this.commentCountText = commentCountText;
        this.stateContentText = stateContentText;
        this.stateTimeText = stateTimeText;
        this.descriptionText = descriptionText;
        this.hintText = hintText;
        this.bottomDivider = bottomDivider;
    // The eight pairings are: contentText is friendNameText, shareCountText is stateTimeText,
    // timeText is stateContentText, moreIcon is statusIcon, divider is bottomDivider, nameText is
    // hintText, badgeImage is arrowIcon, likeCountText is descriptionText. Setting text through
    // timeText, for example, changes the view looked up as stateContentText.
    this.contentText = friendNameText;
    this.shareCountText = stateTimeText;
    this.timeText = stateContentText;
    this.moreIcon = statusIcon;
    this.divider = bottomDivider;
    this.nameText = hintText;
    this.badgeImage = arrowIcon;
    this.likeCountText = descriptionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // root comes from bind's cast of rootView, so this is the top view of the inflated tree,
        // not one of the sixteen children.
        return root;
    }

    @NonNull
    public static ItemFriendStateDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent for layout params but does not attach; attaching is left to the
        // check below, so bind always receives the inflated root itself.
        View root = inflater.inflate(R.layout.item_friend_state_detail, parent, false);
        if (attachToParent) {
            // The add happens before bind, so a missing-view failure still leaves the new view
            // inside parent.
            parent.addView(root);
        }
        // The binding comes from bind, so it has the same lookup order and failure behaviour as
        // binding an existing view directly.
        return bind(root);
    }

    @NonNull
    public static ItemFriendStateDetailBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view can be reported by name.
        int id;
        // Sixteen lookups follow; any null jumps past the return to the error path, and only a run
        // with no nulls builds a binding.
        missingId: {
            id = R.id.userAvatar;
            AvatarCircleView userAvatar = ViewBindings.findChildViewById(rootView, id);
            if (userAvatar == null) {
                break missingId;
            }

            id = R.id.genderIcon;
            ImageView genderIcon = ViewBindings.findChildViewById(rootView, id);
            if (genderIcon == null) {
                break missingId;
            }

            id = R.id.friendAvatar;
            AvatarCircleView friendAvatar = ViewBindings.findChildViewById(rootView, id);
            if (friendAvatar == null) {
                break missingId;
            }

            id = R.id.levelIcon;
            ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
            if (levelIcon == null) {
                break missingId;
            }

            id = R.id.vipIcon;
            ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
            if (vipIcon == null) {
                break missingId;
            }

            id = R.id.statusIcon;
            ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = R.id.arrowIcon;
            ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.footerLayout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.friendNameText;
            TextView friendNameText = ViewBindings.findChildViewById(rootView, id);
            if (friendNameText == null) {
                break missingId;
            }

            id = R.id.commentCountText;
            TextView commentCountText = ViewBindings.findChildViewById(rootView, id);
            if (commentCountText == null) {
                break missingId;
            }

            id = R.id.stateContentText;
            TextView stateContentText = ViewBindings.findChildViewById(rootView, id);
            if (stateContentText == null) {
                break missingId;
            }

            id = R.id.stateTimeText;
            TextView stateTimeText = ViewBindings.findChildViewById(rootView, id);
            if (stateTimeText == null) {
                break missingId;
            }

            id = R.id.descriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.bottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            // This cast is the only place the root's type is checked; a root of another type
            // throws ClassCastException here, after every lookup has already succeeded.
            return new ItemFriendStateDetailBinding((ConstraintLayout) rootView, userAvatar,
                    genderIcon, friendAvatar, levelIcon, vipIcon, statusIcon, arrowIcon,
                    contentLayout, footerLayout, friendNameText, commentCountText,
                    stateContentText, stateTimeText, descriptionText, hintText, bottomDivider);
        }
        // id holds the last value assigned. For example, if hintText is missing after fifteen
        // successful lookups, the message names R.id.hintText.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is reported; views later in the order are never checked once
        // one lookup fails.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
