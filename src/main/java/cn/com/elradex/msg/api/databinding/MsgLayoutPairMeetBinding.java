/*
 * Checks that a pair-meet card has all of its required child views and wraps its
 * StateConstraintLayout root. Nothing inflates here, so callers supply an existing root. bind
 * looks up six children in order: avatar, close icon, meet-type icon, action container, meet-type
 * text, request text. If all are found it builds the binding. Otherwise it throws, naming the
 * first ID that was missing.
 */
package cn.com.elradex.msg.api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.msg.api.R;

import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

public final class MsgLayoutPairMeetBinding implements ViewBinding {
  @NonNull
  public final StateConstraintLayout rootView;

  /**
   * Only the root is stored; the six child views serve as proof that the layout is complete and
   * are not reachable from the binding.
   */
  public MsgLayoutPairMeetBinding(@NonNull StateConstraintLayout rootView,
      @NonNull ImageView imageAvatar, @NonNull ImageView imageClose,
      @NonNull ImageView imageMeetType, @NonNull StateLinearLayout layoutActionMeet,
      @NonNull TextView textMeetType, @NonNull TextView textRequestMeet) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public StateConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgLayoutPairMeetBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step records the ID before looking it up, so a break always leaves id pointing at the
    // missing view.
    missingId: {
      id = R.id.imageAvatar;
      ImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.imageClose;
      ImageView imageClose = rootView.findViewById(id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.imageMeetType;
      ImageView imageMeetType = rootView.findViewById(id);
      if (imageMeetType == null) {
        break missingId;
      }

      // layoutActionMeet must be a StateLinearLayout; a different view type under this ID fails
      // the implicit cast from findViewById.
      id = R.id.layoutActionMeet;
      StateLinearLayout layoutActionMeet = rootView.findViewById(id);
      if (layoutActionMeet == null) {
        break missingId;
      }

      id = R.id.textMeetType;
      TextView textMeetType = rootView.findViewById(id);
      if (textMeetType == null) {
        break missingId;
      }

      id = R.id.textRequestMeet;
      TextView textRequestMeet = rootView.findViewById(id);
      if (textRequestMeet == null) {
        break missingId;
      }

      // The root must be a StateConstraintLayout; any other root type throws ClassCastException
      // here.
      return new MsgLayoutPairMeetBinding((StateConstraintLayout) rootView, imageAvatar, imageClose,
          imageMeetType, layoutActionMeet, textMeetType, textRequestMeet);
    }
    // The resource name of the missing ID makes the error point to the exact view absent from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
