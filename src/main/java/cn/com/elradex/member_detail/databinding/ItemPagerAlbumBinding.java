/*
 * Binds the album pager item: inflate creates the ConstraintLayout root and adds it to the parent
 * only when asked, and bind looks up the one required ImageView by id.
 */
package cn.com.elradex.member_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.member_detail.R;

public final class ItemPagerAlbumBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageAlbum;

  public ItemPagerAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageAlbum) {
    this.rootView = rootView;
    this.imageAlbum = imageAlbum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagerAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout params; a null
    // parent only fails when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pager_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagerAlbumBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always means R.id.imageAlbum was not found, and the
    // message names it.
    missingId: {
      id = R.id.imageAlbum;
      ImageView imageAlbum = rootView.findViewById(id);
      if (imageAlbum == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw.
      return new ItemPagerAlbumBinding((ConstraintLayout) rootView, imageAlbum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
