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
 * Binds the become-friend layout. layout and root are both rootView, so only the text view and the
 * two image views are looked up.
 */
public final class MomentLayoutBecomeFriendBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ImageView imageView2;

  public MomentLayoutBecomeFriendBinding(@NonNull RelativeLayout root, @NonNull TextView textView,
      @NonNull ImageView imageView, @NonNull RelativeLayout layout, @NonNull ImageView imageView2) {
    this.root = root;
    this.textView = textView;
    this.imageView = imageView;
    this.layout = layout;
    this.imageView2 = imageView2;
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
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.becomeFriendImageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // layout is taken from the root rather than looked up, so it is never reported missing. A
      // root that is not a RelativeLayout fails here only after the first two lookups succeed.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.becomeFriendImageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      return new MomentLayoutBecomeFriendBinding((RelativeLayout) rootView, textView, imageView,
          layout, imageView2);
    }
    // Reports the first of becomeFriendTextView, becomeFriendImageView and becomeFriendImageView2
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
