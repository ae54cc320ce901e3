/*
 * Binds the views of an invite-to-authenticate item to typed fields from an already-inflated root,
 * since no inflate method is offered. bind checks four required children in order: avatar, close
 * icon, request text, invite button. Only when all four exist does it build the binding around the
 * StateConstraintLayout root. Otherwise it throws, naming the first ID that was not found.
 */
package cn.com.elradex.msg.api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.msg.api.R;

import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class MsgItemInviteAuthRealNameBinding implements ViewBinding {
  @NonNull
  public final StateConstraintLayout rootView;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextView textRequestAuth;

  @NonNull
  public final StateTextView inviteAuth;

  /**
   * All four child views are stored as given, with no lookup or checks here; bind is the path that
   * guarantees they are non-null.
   */
  public MsgItemInviteAuthRealNameBinding(@NonNull StateConstraintLayout rootView,
      @NonNull ImageView imageAvatar, @NonNull ImageView imageClose,
      @NonNull TextView textRequestAuth, @NonNull StateTextView inviteAuth) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.imageClose = imageClose;
    this.textRequestAuth = textRequestAuth;
    this.inviteAuth = inviteAuth;
  }

  @Override
  @NonNull
  public StateConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemInviteAuthRealNameBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The checks run top to bottom, so if several views are missing, only the first in this order
    // is reported.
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

      id = R.id.textRequestAuth;
      TextView textRequestAuth = rootView.findViewById(id);
      if (textRequestAuth == null) {
        break missingId;
      }

      // The layout ID is tvInviteAuth even though the field is named inviteAuth; renaming the ID
      // in the layout means changing this lookup.
      id = R.id.tvInviteAuth;
      StateTextView inviteAuth = rootView.findViewById(id);
      if (inviteAuth == null) {
        break missingId;
      }

      // The root must be a StateConstraintLayout; getRoot returns it with that type so callers can
      // use it without casting.
      return new MsgItemInviteAuthRealNameBinding((StateConstraintLayout) rootView, imageAvatar,
          imageClose, textRequestAuth, inviteAuth);
    }
    // Reached only through a break, so id is the ID of the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
