/*
 * Wraps a CardView item whose only required child is a cover ImageView: bind finds that child by
 * id, and the constructor stores it with the root so callers can set the image directly.
 */
package cn.com.elradex.msg.api.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.msg.api.R;

public final class MsgViewItemMemberAlbumBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView cover;

  public MsgViewItemMemberAlbumBinding(@NonNull CardView rootView,
      @NonNull ImageView cover) {
    this.rootView = rootView;
    this.cover = cover;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgViewItemMemberAlbumBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block means the view with the current id is missing.
    missingId: {
      id = R.id.msg_iv_cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      // The root must itself be a CardView, or this cast fails.
      return new MsgViewItemMemberAlbumBinding((CardView) rootView, cover);
    }
    // Reached only when the cover lookup returned null; the id's resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
