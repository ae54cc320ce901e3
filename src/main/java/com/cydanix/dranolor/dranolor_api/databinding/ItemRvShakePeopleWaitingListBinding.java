/*
 * Binds an inflated list item to typed references for its avatar image and nickname text, and
 * keeps the root as a LinearLayout. inflate builds the view from the item layout and hands it to
 * bind. bind looks up each required child by id, then either builds the binding or throws, naming
 * the first id it could not find.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydanix.dranolor.dranolor_api.R;

public final class ItemRvShakePeopleWaitingListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nickname;

  public ItemRvShakePeopleWaitingListBinding(@NonNull LinearLayout root,
      @NonNull ImageView avatar, @NonNull TextView nickname) {
    this.root = root;
    this.avatar = avatar;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRvShakePeopleWaitingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from parent without
    // attaching the view. Attaching, when asked for, is done by addView before binding.
    View root = inflater.inflate(R.layout.item_rv_shake_people_waiting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvShakePeopleWaitingListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // The lookups run avatar first, then nickname. If the avatar is absent, the block exits at
    // once and the nickname is never checked.
    missingId: {
      id = R.id.iv_avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, and that check
      // comes only after both children were found.
      return new ItemRvShakePeopleWaitingListBinding((LinearLayout) rootView, avatar, nickname);
    }
    // For a layout lacking tv_nickname, the message is the fixed prefix followed by the full
    // resource name, in package:id/tv_nickname form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
