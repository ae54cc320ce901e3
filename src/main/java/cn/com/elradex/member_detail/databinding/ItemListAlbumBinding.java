/*
 * Inflates the album list item, a FrameLayout holding the album image and a StateImageView
 * background, and finds both children by id. bind looks up imageAlbum and then ivBg, and throws a
 * NullPointerException with the resource name of the first one absent.
 */
package cn.com.elradex.member_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.member_detail.R;

import com.daltavia.core.uikit.view.stateview.StateImageView;

public final class ItemListAlbumBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageAlbum;

  @NonNull
  public final StateImageView ivBg;

  public ItemListAlbumBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageAlbum,
      @NonNull StateImageView ivBg) {
    this.rootView = rootView;
    this.imageAlbum = imageAlbum;
    this.ivBg = ivBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but attaching is done separately, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_list_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListAlbumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageAlbum;
      ImageView imageAlbum = rootView.findViewById(id);
      if (imageAlbum == null) {
        break missingId;
      }

      // id is updated before this lookup, so a missing ivBg is reported as R.id.ivBg rather than
      // the earlier imageAlbum.
      id = R.id.ivBg;
      StateImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemListAlbumBinding((FrameLayout) rootView, imageAlbum, ivBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
