/*
 * Binds the tips dialog layout. inflate builds the view tree from the layout resource and passes
 * it to bind, which looks up each required child by id. bind either returns a holder of final
 * references or throws, naming the first id not found. The root also serves as rootLayout, and the
 * big background image must exist even though the holder keeps no field for it.
 */
package com.elradex.live.pub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elradex.live.pub.R;
import com.daltavia.core.uikit.view.stateview.StateButton;

/**
 * A view binding class for the layout live_1v1_dialog_pair_meet_tips
 */
public final class Live1v1DialogPairMeetTipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StateButton buttonAction;

  @NonNull
  public final ImageView imageTipsType;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textTips;

  @NonNull
  public final TextView textTitle;

  /**
   * Takes imageBigBg like the other views but assigns it to no field.
   */
  public Live1v1DialogPairMeetTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull StateButton buttonAction, @NonNull ImageView imageBigBg,
      @NonNull ImageView imageTipsType, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView textTips, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.imageTipsType = imageTipsType;
    this.ivClose = ivClose;
    this.rootLayout = rootLayout;
    this.textTips = textTips;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Live1v1DialogPairMeetTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root rather than the parent, while still using
    // parent to build layout params. Attaching is then done by hand with addView.
    View root = inflater.inflate(R.layout.live_1v1_dialog_pair_meet_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Live1v1DialogPairMeetTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup first stores its id, so a break leaves id set to the missing view. For example,
    // if buttonAction is found but imageBigBg is not, the exception names imageBigBg.
    missingId: {
      id = R.id.buttonAction;
      StateButton buttonAction = rootView.findViewById(id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.imageBigBg;
      ImageView imageBigBg = rootView.findViewById(id);
      if (imageBigBg == null) {
        break missingId;
      }

      id = R.id.imageTipsType;
      ImageView imageTipsType = rootView.findViewById(id);
      if (imageTipsType == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The root itself is the rootLayout view, so no lookup is needed. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.textTips;
      TextView textTips = rootView.findViewById(id);
      if (textTips == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new Live1v1DialogPairMeetTipsBinding((ConstraintLayout) rootView, buttonAction,
          imageBigBg, imageTipsType, ivClose, rootLayout, textTips, textTitle);
    }
    // getResourceName gives the full package:type/entry name of the id, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
