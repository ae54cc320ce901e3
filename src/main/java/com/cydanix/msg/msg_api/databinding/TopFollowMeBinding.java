/*
 * Binds a CardView-rooted view tree to typed references. bind looks up each required child by id
 * in a fixed order, casts the root to CardView, and hands all of them to the constructor, whose
 * public final fields then expose them. The first child that cannot be found stops the lookups and
 * is reported by resource name in a NullPointerException, so a binding returned by bind never
 * holds a null view.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.msg.cpspace.ResourceIds;

public final class TopFollowMeBinding implements ViewBinding {
  /**
   * Same object as cardBody, since both are taken from the view passed to bind.
   */
  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imageAvatar;

  /**
   * Not a child lookup: bind fills this with the root itself, so any change made through it also
   * shows through cardRoot.
   */
  @NonNull
  public final CardView cardBody;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textAction;

  public TopFollowMeBinding(@NonNull CardView rootView, @NonNull FrameLayout frameContainer,
      @NonNull ImageView imageIcon, @NonNull ImageView imageAvatar, @NonNull CardView cardBody,
      @NonNull TextView textTitle, @NonNull TextView textSubtitle, @NonNull TextView textCount,
      @NonNull TextView textAction) {
    this.cardRoot = rootView;
    this.frameContainer = frameContainer;
    this.imageIcon = imageIcon;
    this.imageAvatar = imageAvatar;
    this.cardBody = cardBody;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.textCount = textCount;
    this.textAction = textAction;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return this.cardRoot;
  }

  /**
   * Lookups run in field order, so when several children are absent only the first in that order
   * is named; e.g. with both imageIcon and textTitle absent, the error names imageIcon's id and
   * textTitle is never looked up.
   */
  @NonNull
  public static TopFollowMeBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = ResourceIds.resId2131297221;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = ResourceIds.resId2131297924;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = ResourceIds.resId2131298230;
      ImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      // The cast is unchecked, so a root that is not a CardView throws ClassCastException here,
      // but only after the three lookups above have succeeded.
      CardView cardBody = (CardView) rootView;

      id = ResourceIds.resId2131301500;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = ResourceIds.resId2131301722;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.resId2131301724;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = ResourceIds.resId2131302108;
      TextView textAction = ViewBindings.findChildViewById(rootView, id);
      if (textAction == null) {
        break missingId;
      }

      return new TopFollowMeBinding((CardView) rootView, frameContainer, imageIcon, imageAvatar,
          cardBody, textTitle, textSubtitle, textCount, textAction);
    }
    // id still holds the value set just before the failed lookup, so getResourceName turns that
    // exact id into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
