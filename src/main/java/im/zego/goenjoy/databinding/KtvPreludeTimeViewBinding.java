/*
 * Binds the ktv_prelude_time_view layout, a StateLinearLayout root holding one text view, to a
 * typed field. The inflate methods create the tree and pass it to bind. bind succeeds only when
 * that text view is present.
 */
package im.zego.goenjoy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

import im.zego.goenjoy.R;

public final class KtvPreludeTimeViewBinding implements ViewBinding {
  @NonNull
  private final StateLinearLayout rootView;

  @NonNull
  public final TextView tvSkip;

  private KtvPreludeTimeViewBinding(@NonNull StateLinearLayout rootView, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public StateLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtvPreludeTimeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtvPreludeTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of this call so the inflated root, not the parent, is returned and
    // bound.
    View root = inflater.inflate(R.layout.ktv_prelude_time_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtvPreludeTimeViewBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The root must be a StateLinearLayout, or this cast throws ClassCastException.
      return new KtvPreludeTimeViewBinding((StateLinearLayout) rootView, tvSkip);
    }
    // With a single lookup, a break here always means tv_skip is missing from the tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
