/*
 * Binds a row under a RelativeLayout root holding an icon and a StateTextView. inflate builds the
 * row and hands it to bind, which finds the icon first and then the text view. bind throws
 * NullPointerException with the name of the first missing id. The binding keeps only the root and
 * msgNotifyOpen, so the icon must exist for bind to succeed but is not reachable afterward.
 */
package cn.com.elradex.msg.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.msg.api.R;

import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class MsgViewItemNotifySwitchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final StateTextView msgNotifyOpen;

  public MsgViewItemNotifySwitchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView msgNotifyIcon, @NonNull StateTextView msgNotifyOpen) {
    this.rootView = rootView;
    this.msgNotifyOpen = msgNotifyOpen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgViewItemNotifySwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attaching is handled below; a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.msg_view_item_notify_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgViewItemNotifySwitchBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block means the view with the current id is missing.
    missingId: {
      id = R.id.msg_notify_icon;
      ImageView msgNotifyIcon = rootView.findViewById(id);
      if (msgNotifyIcon == null) {
        break missingId;
      }

      id = R.id.msg_notify_open;
      StateTextView msgNotifyOpen = rootView.findViewById(id);
      if (msgNotifyOpen == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout.
      return new MsgViewItemNotifySwitchBinding((RelativeLayout) rootView, msgNotifyIcon,
          msgNotifyOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
