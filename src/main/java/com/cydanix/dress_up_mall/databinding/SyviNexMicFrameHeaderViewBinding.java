/*
 * Wraps an already inflated mic-frame header so its avatar and two text views are found by id once
 * and then kept in final fields. SyviNexMicFrameRecyclerFragmentBinding.bind calls bind with the
 * view it finds under R.id.headerId. bind fails fast with an exception that names the first
 * required id it cannot find.
 */
package com.cydanix.dress_up_mall.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.view.PublicLiveMicAvatarView;


public final class SyviNexMicFrameHeaderViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PublicLiveMicAvatarView avatar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView nameText;

  public SyviNexMicFrameHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PublicLiveMicAvatarView avatar, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView descText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.contentLayout = contentLayout;
    this.descText = descText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyviNexMicFrameHeaderViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break out of the labeled block leaves it holding the id
    // that failed. For example, if the avatar is found but descText is not, id is R.id.descId, and
    // the message ends with that resource's name.
    int id;
    missingId: {
      id = R.id.micAvatarId;
      PublicLiveMicAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // contentLayout and rootView are the same object, the header's root. The cast throws
      // ClassCastException if that root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.descId;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.textId;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new SyviNexMicFrameHeaderViewBinding((ConstraintLayout) rootView, avatar,
          contentLayout, descText, nameText);
    }
    // getResourceName returns the "package:type/entry" form, so the message names the missing
    // view, such as "package:id/textId".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
