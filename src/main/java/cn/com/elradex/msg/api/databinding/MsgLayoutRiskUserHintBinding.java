/*
 * Binds a risk-user hint bar whose root is a StateLinearLayout, found from an existing view. bind
 * requires a close icon and a hint text, looked up in that order, and reuses the root as the field
 * root. The binding exposes those three views, and getRoot returns the root. A missing child
 * throws, naming its ID.
 */
package cn.com.elradex.msg.api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.msg.api.R;

import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

public final class MsgLayoutRiskUserHintBinding implements ViewBinding {
  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final StateLinearLayout root;

  @NonNull
  public final TextView textHint;

  /**
   * The root parameter is stored and rootView is not; bind passes the same cast view for both, so
   * getRoot returns the layout root.
   */
  public MsgLayoutRiskUserHintBinding(@NonNull StateLinearLayout rootView,
      @NonNull ImageView imageClose, @NonNull StateLinearLayout root, @NonNull TextView textHint) {
    this.imageClose = imageClose;
    this.root = root;
    this.textHint = textHint;
  }

  @Override
  @NonNull
  public StateLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MsgLayoutRiskUserHintBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageClose;
      ImageView imageClose = rootView.findViewById(id);
      if (imageClose == null) {
        break missingId;
      }

      // The root is cast, not looked up, so this line throws ClassCastException if the root is not
      // a StateLinearLayout.
      StateLinearLayout root = (StateLinearLayout) rootView;

      id = R.id.textHint;
      TextView textHint = rootView.findViewById(id);
      if (textHint == null) {
        break missingId;
      }

      // The root view appears twice in the argument list because the constructor takes it both as
      // rootView and as root.
      return new MsgLayoutRiskUserHintBinding((StateLinearLayout) rootView, imageClose, root,
          textHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
