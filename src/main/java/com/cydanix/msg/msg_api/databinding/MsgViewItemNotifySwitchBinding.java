/*
 * Wraps a notification switch row. inflate builds the layout and passes its root to bind, which
 * finds the left icon, the right icon and the label under it, in that order. bind keeps those
 * views with the RelativeLayout root in final fields. The first absent child stops the lookup, and
 * bind throws a NullPointerException naming that child's ID, read from toId.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateTextView;

import app.msg.cpspace.ResourceIds;

public final class MsgViewItemNotifySwitchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final StateTextView label;

  public MsgViewItemNotifySwitchBinding(
      @NonNull RelativeLayout root,
      @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon,
      @NonNull StateTextView label) {
    this.root = root;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.label = label;
  }

  @NonNull
  public static MsgViewItemNotifySwitchBinding bind(@NonNull View rootView) {
    // toId is updated before each lookup, so it holds the ID of the last view tried. The error
    // path below relies on that.
    int toId = R.id.notifyLeftIconId;
    ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, toId);
    if (leftIcon != null) {
      toId = R.id.notifyRightIconId;
      ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, toId);
      if (rightIcon != null) {
        toId = R.id.notifyLabelId;
        StateTextView label = (StateTextView) ViewBindings.findChildViewById(rootView, toId);
        if (label != null) {
          return new MsgViewItemNotifySwitchBinding((RelativeLayout) rootView, leftIcon, rightIcon, label);
        }
      }
    }

    String id = rootView.getResources().getResourceName(toId);
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }

  @NonNull
  public static MsgViewItemNotifySwitchBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    int layoutId = R.layout.msg_view_item_notify_switch;
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // the parent, and that root is what bind casts to RelativeLayout. Attaching is then done by
    // hand below.
    View rootView = inflater.inflate(layoutId, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return root;
  }
}
