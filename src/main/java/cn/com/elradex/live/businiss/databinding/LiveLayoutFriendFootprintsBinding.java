/*
 * Binds the friend footprints layout. Its root must be a StateLinearLayout holding an
 * AvatarListView with id avatarListView. inflate creates the tree without attaching it, attaches
 * it to parent if asked, and then calls bind. bind either returns the binding or throws, naming
 * the missing id.
 */
package cn.com.elradex.live.businiss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.live.businiss.R;
import cn.com.elradex.live.businiss.view.AvatarListView;

import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

public final class LiveLayoutFriendFootprintsBinding implements ViewBinding {

  @NonNull
  public final StateLinearLayout rootView;

  @NonNull
  public final AvatarListView avatarListView;

  public LiveLayoutFriendFootprintsBinding(@NonNull StateLinearLayout rootView,
      @NonNull AvatarListView avatarListView) {
    this.rootView = rootView;
    this.avatarListView = avatarListView;
  }

  @Override
  @NonNull
  public StateLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveLayoutFriendFootprintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the layout root, not the parent, come back, which is
    // what bind expects. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.live_layout_friend_footprints, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveLayoutFriendFootprintsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the id that returned null.
    missingId: {
      id = R.id.avatarListView;
      AvatarListView avatarListView = rootView.findViewById(id);
      if (avatarListView == null) {
        break missingId;
      }

      // The root must be a StateLinearLayout, or this cast throws ClassCastException.
      return new LiveLayoutFriendFootprintsBinding((StateLinearLayout) rootView, avatarListView);
    }
    // The resource name of the missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
