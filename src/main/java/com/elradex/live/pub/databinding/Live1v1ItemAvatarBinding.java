/*
 * Binds the avatar item layout, a ConstraintLayout holding an avatar image and a count label.
 * inflate creates the tree, and bind looks up both children by id, throwing with the resource name
 * of the first missing one.
 */
package com.elradex.live.pub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elradex.live.pub.R;
import com.daltavia.core.uikit.view.stateview.StateTextView;

/**
 * A view binding class for the layout live_1v1_item_avatar
 */
public final class Live1v1ItemAvatarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final StateTextView textAlbumPartCount;

  public Live1v1ItemAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageAvatar, @NonNull StateTextView textAlbumPartCount) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.textAlbumPartCount = textAlbumPartCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Live1v1ItemAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflated root, not the parent, comes back; addView attaches it
    // afterwards only when requested.
    View root = inflater.inflate(R.layout.live_1v1_item_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Live1v1ItemAvatarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The image is checked before the count label, so when both are absent the error names
      // imageAvatar.
      id = R.id.imageAvatar;
      ImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.textAlbumPartCount;
      StateTextView textAlbumPartCount = rootView.findViewById(id);
      if (textAlbumPartCount == null) {
        break missingId;
      }

      return new Live1v1ItemAvatarBinding((ConstraintLayout) rootView, imageAvatar,
          textAlbumPartCount);
    }
    // Reached only through a break, when id holds the id of the view that findViewById could not
    // find. The message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
