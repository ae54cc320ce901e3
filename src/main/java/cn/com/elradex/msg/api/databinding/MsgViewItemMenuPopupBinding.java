/*
 * Holds typed references for a popup menu row on a RelativeLayout root: a StateTextView and a
 * plain View at view_divider. bind resolves both by id, the text view first, and builds the
 * binding. A missing one raises NullPointerException naming that id.
 */
package cn.com.elradex.msg.api.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.msg.api.R;

import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class MsgViewItemMenuPopupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final StateTextView textView;

  @NonNull
  public final View viewDivider;

  public MsgViewItemMenuPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull StateTextView textView, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.textView = textView;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgViewItemMenuPopupBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block means the view with the current id is missing.
    missingId: {
      id = R.id.textView;
      StateTextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // The divider is typed as plain View, so any widget class at that id satisfies the lookup.
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout means the layout's top element must be a
      // RelativeLayout.
      return new MsgViewItemMenuPopupBinding((RelativeLayout) rootView, textView, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
