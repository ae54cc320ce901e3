/*
 * Binds the system-avatar list item layout, a ConstraintLayout root holding an avatar image and a
 * selection icon. inflate creates the view tree and hands it to bind, which finds both required
 * images. If either image is absent, bind throws and names the missing view.
 */
package com.cydanix.feature.member.avatar.databinding;

import com.cydanix.feature.member.avatar.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class MemberItemSysAvatarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView selectedIcon;

  public MemberItemSysAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImage, @NonNull ImageView selectedIcon) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.selectedIcon = selectedIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static MemberItemSysAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches manually when asked, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.member_item_sys_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static MemberItemSysAvatarBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup, so after a break it names whichever view was missing.
    missingId: {
      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.selected_icon;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout causes a ClassCastException here.
      return new MemberItemSysAvatarBinding((ConstraintLayout) rootView, avatarImage, selectedIcon);
    }
    // The thrown message names the missing view's resource in "package:type/entry" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
