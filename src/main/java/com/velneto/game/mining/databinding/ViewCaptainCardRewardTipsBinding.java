/*
 * Gives typed access to the captain-card reward tip's icon, reward row, title, description and
 * divider. inflate merges the layout into the given parent and then binds against that parent, so
 * the parent becomes rootView; bind can also be called on any view that contains the five
 * children. Lookups run in a fixed order and stop at the first absent id, whose resource name goes
 * into the thrown NullPointerException.
 */
package com.velneto.game.mining.databinding;

import resources.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;


public final class ViewCaptainCardRewardTipsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout rewardLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descText;

  /**
   * The parameter order differs from the field order, with divider last; bind passes its arguments
   * in this order, so reordering the parameters means updating that call.
   */
  public ViewCaptainCardRewardTipsBinding(@NonNull View rootView, @NonNull ImageView iconImage,
      @NonNull LinearLayout rewardLayout, @NonNull TextView titleText, @NonNull TextView descText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.rewardLayout = rewardLayout;
    this.divider = divider;
    this.titleText = titleText;
    this.descText = descText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCaptainCardRewardTipsBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the last id tried, which is the one that was not found.
    missingId: {
      id = R.id.iconImageId;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.rewardLayoutId;
      LinearLayout rewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout == null) {
        break missingId;
      }

      id = R.id.titleTextId;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.descTextId;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.dividerId;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ViewCaptainCardRewardTipsBinding(rootView, iconImage, rewardLayout, titleText,
          descText, divider);
    }
    // Only reached when a required child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewCaptainCardRewardTipsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is added to it and it becomes the root passed to bind;
    // a null parent fails at once with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_captain_card_reward_tips, parent);
    return bind(parent);
  }
}
