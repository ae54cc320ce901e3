/*
 * Gives typed access to the single ImageView in the login_item_album_example_pager layout, whose
 * root is a ConstraintLayout. inflate builds the tree and calls bind, which looks up the image and
 * either wraps both views in a holder or throws.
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

public final class LoginItemAlbumExamplePagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  public LoginItemAlbumExamplePagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginItemAlbumExamplePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root and use parent only for layout
    // parameters; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.login_item_album_example_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginItemAlbumExamplePagerBinding bind(@NonNull View rootView) {
    int id = R.id.imageView;
    ImageView imageView = rootView.findViewById(id);
    // With one required view there is no labeled block; a missing image throws here with its
    // resource name.
    if (imageView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new LoginItemAlbumExamplePagerBinding((ConstraintLayout) rootView, imageView);
  }
}
