/*
 * View-binding for a bottom bar holding confirm and skip text views. bind casts the given view to
 * ConstraintLayout and looks up both children by id in order. It returns a binding holding them,
 * or throws naming the first id not found. getRoot returns that same ConstraintLayout.
 */
package cn.com.elradex.mine.editInfo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.mine.editInfo.R;

public final class IncludeLoveTestBottomLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView skipText;

  /**
   * Takes both rootView and rootLayout but keeps only rootLayout, and bind passes the same view
   * for both.
   */
  public IncludeLoveTestBottomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView confirmText,
      @NonNull TextView skipText) {
    this.rootLayout = rootLayout;
    this.confirmText = confirmText;
    this.skipText = skipText;
  }

  @NonNull
  public static IncludeLoveTestBottomLayoutBinding bind(@NonNull View rootView) {
    // Throws ClassCastException before any id is checked if the view is not a ConstraintLayout.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing id.
    // For example, if tv_confirm is found and tv_skip is not, id is left as tv_skip.
    missingId: {
      id = R.id.tv_confirm;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView skipText = rootView.findViewById(id);
      if (skipText == null) {
        break missingId;
      }

      return new IncludeLoveTestBottomLayoutBinding(rootLayout, rootLayout, confirmText,
          skipText);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the view passed to bind, which is also the bar's own container.
        return rootLayout;
    }
}
