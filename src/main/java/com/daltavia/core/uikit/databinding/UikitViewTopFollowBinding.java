/*
 * Binds the top follow view layout: bind requires five views by id but keeps only the avatar,
 * description and nickname, alongside the root RelativeLayout that getRoot returns. There is no
 * inflate method, so the caller supplies an already inflated root. A missing view stops bind with
 * an exception naming its id.
 */
package com.daltavia.core.uikit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.daltavia.core.uikit.R;

public final class UikitViewTopFollowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView nickName;

  public UikitViewTopFollowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatar,
      @NonNull FrameLayout avatarContainer, @NonNull RelativeLayout contentLayout,
      @NonNull TextView desc, @NonNull TextView nickName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.desc = desc;
    this.nickName = nickName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitViewTopFollowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = (ImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // avatar_container and contentLayout must exist for bind to succeed, though the constructor
      // does not store them.
      id = R.id.avatar_container;
      FrameLayout avatarContainer = (FrameLayout) rootView.findViewById(id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = (RelativeLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = (TextView) rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = (TextView) rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      // Arguments follow the constructor's order: avatar, container, content layout, description,
      // nickname.
      return new UikitViewTopFollowBinding((RelativeLayout) rootView, avatar, avatarContainer,
          contentLayout, desc, nickName);
    }
    // If avatar and desc were both missing, the message would name avatar, the first lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
