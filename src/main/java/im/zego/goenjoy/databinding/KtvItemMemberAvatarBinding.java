/*
 * Binds the ktv_item_member_avatar layout, a FrameLayout root holding one image view, to a typed
 * field. Callers inflate through either inflate method, or call bind on an existing view. bind
 * fails unless the image view is present.
 */
package im.zego.goenjoy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zego.goenjoy.R;

public final class KtvItemMemberAvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMemberAvatar;

  private KtvItemMemberAvatarBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivMemberAvatar) {
    this.rootView = rootView;
    this.ivMemberAvatar = ivMemberAvatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtvItemMemberAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtvItemMemberAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the inflated root, which bind requires, even
    // when the caller asks to attach.
    View root = inflater.inflate(R.layout.ktv_item_member_avatar, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtvItemMemberAvatarBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_member_avatar;
      ImageView ivMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberAvatar == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the root is not a FrameLayout.
      return new KtvItemMemberAvatarBinding((FrameLayout) rootView, ivMemberAvatar);
    }
    // Only one lookup exists, so reaching this line always means iv_member_avatar was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
