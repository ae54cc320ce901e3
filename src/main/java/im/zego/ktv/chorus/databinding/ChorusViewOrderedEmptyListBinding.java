/*
 * Binds the chorus_view_ordered_empty_list layout, a FrameLayout root holding one TextView, to
 * typed fields. inflate builds the layout and passes its root to bind, which resolves tv_no_room
 * or throws NullPointerException naming it.
 */
package im.zego.ktv.chorus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zego.ktv.chorus.R;

public final class ChorusViewOrderedEmptyListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvNoRoom;

  private ChorusViewOrderedEmptyListBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvNoRoom) {
    this.rootView = rootView;
    this.tvNoRoom = tvNoRoom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChorusViewOrderedEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChorusViewOrderedEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chorus_view_ordered_empty_list, parent, false);
    // True requires a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChorusViewOrderedEmptyListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that cannot be found.
    int id;
    missingId: {
      id = R.id.tv_no_room;
      TextView tvNoRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRoom == null) {
        break missingId;
      }

      // The root is cast only after the child lookup succeeds, so a missing tv_no_room is reported
      // before a wrong root type.
      return new ChorusViewOrderedEmptyListBinding((FrameLayout) rootView, tvNoRoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
