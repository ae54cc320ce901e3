/*
 * Gives typed access to a delete icon, an image and a placeholder view inside the
 * login_item_album_list layout, rooted at a ConstraintLayout. inflate builds the tree and passes
 * it to bind, which resolves three ids in order and throws naming the first one missing.
 */
package cn.com.elradex.login.captcha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.login.captcha.R;

public final class LoginItemAlbumListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View holderView;

  public LoginItemAlbumListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteImage, @NonNull ImageView imageView, @NonNull View holderView) {
    this.rootView = rootView;
    this.deleteImage = deleteImage;
    this.imageView = imageView;
    this.holderView = holderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginItemAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root. parent is used for layout parameters, must be
    // non-null when attachToParent is true, and is attached to below.
    View root = inflater.inflate(R.layout.login_item_album_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginItemAlbumListBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so a break leaves it naming the view that was not found.
    int id;
    missingId: {
      // Field names differ from the ids: deleteImage comes from R.id.imageDelete and holderView
      // from R.id.viewHolder.
      id = R.id.imageDelete;
      ImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.viewHolder;
      // Typed as plain View, so any view class under this id is accepted without a cast failure.
      View holderView = rootView.findViewById(id);
      if (holderView == null) {
        break missingId;
      }

      return new LoginItemAlbumListBinding((ConstraintLayout) rootView, deleteImage, imageView,
          holderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
