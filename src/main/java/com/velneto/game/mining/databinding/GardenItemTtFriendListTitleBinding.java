/*
 * Holds typed references to the friend-list title item's views so callers can reach them without
 * repeated lookups. inflate adds the layout's views straight into the given parent, and bind then
 * treats that parent as the root. bind looks up five required children by id and throws with the
 * missing id's resource name if any is absent. ivPowerAdd and backIcon are not checked by bind;
 * the constructor fetches them itself from rootView with findViewById.
 */
package com.velneto.game.mining.databinding;

import resources.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;


public final class GardenItemTtFriendListTitleBinding implements ViewBinding {
  @NonNull
  public final android.widget.ImageView ivPowerAdd;
  @NonNull
  public final android.widget.ImageView backIcon;
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  public GardenItemTtFriendListTitleBinding(@NonNull View rootView, @NonNull ImageView avatar,
      @NonNull ImageView genderIcon, @NonNull ImageView vipIcon, @NonNull TextView nameText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    // Unlike the five views passed in, these two are looked up here from the root, so bind never
    // checks for them and callers of the constructor do not supply them.
    this.ivPowerAdd = rootView.findViewById(res.R.id.ivPowerAdd);
    this.backIcon = rootView.findViewById(res.R.id.backIcon);
    this.avatar = avatar;
    this.genderIcon = genderIcon;
    this.vipIcon = vipIcon;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GardenItemTtFriendListTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first id not
    // found; for example, if vipIcon is absent, id is R.id.vipIconId and nameText and timeText are
    // never looked up.
    missingId: {
      id = R.id.avatarId;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.genderIconId;
      ImageView genderIcon = ViewBindings.findChildViewById(rootView, id);
      if (genderIcon == null) {
        break missingId;
      }

      id = R.id.vipIconId;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.nameTextId;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.timeTextId;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new GardenItemTtFriendListTitleBinding(rootView, avatar, genderIcon, vipIcon,
          nameText, timeText);
    }
    // Reached only through a break; turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GardenItemTtFriendListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's views to parent, so parent itself becomes the
    // root that bind searches, and the returned binding's rootView is parent.
    inflater.inflate(R.layout.garden_item_tt_friend_list_title, parent);
    return bind(parent);
  }
}
