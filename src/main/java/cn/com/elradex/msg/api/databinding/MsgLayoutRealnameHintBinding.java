/*
 * Binds a real-name hint panel, whose root is a ConstraintLayout, from an existing view. bind
 * checks for the button, casts the root, and then checks for the text view. The binding keeps only
 * the root, exposed through the field root and through getRoot. A missing child throws with its
 * resource name.
 */
package cn.com.elradex.msg.api.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.msg.api.R;

import com.daltavia.core.uikit.view.stateview.StateButton;

public final class MsgLayoutRealnameHintBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Only the root argument is stored; bind passes the same cast root view for both rootView and
   * root, so either holds the panel root.
   */
  public MsgLayoutRealnameHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull StateButton buttonRealName, @NonNull ConstraintLayout root,
      @NonNull TextView textCotent) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MsgLayoutRealnameHintBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buttonRealName;
      StateButton buttonRealName = rootView.findViewById(id);
      if (buttonRealName == null) {
        break missingId;
      }

      // The root is reused instead of looked up, so no view with a root ID needs to exist inside
      // the layout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // The ID is spelled textCotent in the layout; the lookup must match that spelling or bind
      // will throw.
      id = R.id.textCotent;
      TextView textCotent = rootView.findViewById(id);
      if (textCotent == null) {
        break missingId;
      }

      return new MsgLayoutRealnameHintBinding((ConstraintLayout) rootView, buttonRealName, root,
          textCotent);
    }
    // id holds buttonRealName or textCotent, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
