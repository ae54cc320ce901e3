package com.daltavia.feature.moment.friend.databinding;

import com.daltavia.feature.moment.friend.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Binds the become-friend layoutAnimateArea1. layoutAnimateArea1 and root are both rootView, so only the text view and the
 * two image views are looked up.
 */
public final class MomentLayoutBecomeFriendBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvCongratulation;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RelativeLayout layoutAnimateArea1;

  @NonNull
  public final ImageView ivBecomeFriend;

  public MomentLayoutBecomeFriendBinding(@NonNull RelativeLayout root, @NonNull TextView tvCongratulation,
      @NonNull ImageView ivAvatar, @NonNull RelativeLayout layoutAnimateArea1, @NonNull ImageView ivBecomeFriend) {
    this.root = root;
    this.tvCongratulation = tvCongratulation;
    this.ivAvatar = ivAvatar;
    this.layoutAnimateArea1 = layoutAnimateArea1;
    this.ivBecomeFriend = ivBecomeFriend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MomentLayoutBecomeFriendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.becomeFriendTextView;
      TextView tvCongratulation = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulation == null) {
        break missingId;
      }

      id = R.id.becomeFriendImageView;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // layoutAnimateArea1 is taken from the root rather than looked up, so it is never reported missing. A
      // root that is not a RelativeLayout fails here only after the first two lookups succeed.
      RelativeLayout layoutAnimateArea1 = (RelativeLayout) rootView;

      id = R.id.becomeFriendImageView2;
      ImageView ivBecomeFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivBecomeFriend == null) {
        break missingId;
      }

      return new MomentLayoutBecomeFriendBinding((RelativeLayout) rootView, tvCongratulation, ivAvatar,
          layoutAnimateArea1, ivBecomeFriend);
    }
    // Reports the first of becomeFriendTextView, becomeFriendImageView and becomeFriendImageView2
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
