/*
 * Binds the avatar list item layout. Its root must be a StateConstraintLayout that contains an
 * ImageView with id ivAvatar. inflate creates the tree and passes its root to bind. bind returns a
 * binding holding both views, or throws with the missing id's resource name.
 */
package cn.com.elradex.live.businiss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.live.businiss.R;

import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;

public final class LiveItemAvatarListBinding implements ViewBinding {

  @NonNull
  public final StateConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  public LiveItemAvatarListBinding(@NonNull StateConstraintLayout rootView,
      @NonNull ImageView ivAvatar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public StateConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemAvatarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, reaches bind. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.live_item_avatar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemAvatarListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup, so a break leaves it holding the id that was not found.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The cast requires the root view to be a StateConstraintLayout; any other root type throws
      // ClassCastException.
      return new LiveItemAvatarListBinding((StateConstraintLayout) rootView, ivAvatar);
    }
    // Converts the numeric id into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
