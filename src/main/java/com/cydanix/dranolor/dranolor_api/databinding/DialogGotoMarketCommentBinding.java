/*
 * Connects the dialog_goto_market_comment layout to typed view fields. inflate builds the view
 * tree without attaching it, adds it to the parent only when asked, and passes the root to bind.
 * bind looks up each required ID in a fixed order, casts the root to StateConstraintLayout and
 * builds the binding. The first ID it cannot find is turned into a resource name and thrown as a
 * NullPointerException, so a partly filled binding is never returned.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydanix.dranolor.dranolor_api.R;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class DialogGotoMarketCommentBinding implements ViewBinding {
  @NonNull
  public final StateConstraintLayout rootView;

  @NonNull
  public final ImageView ivIconClose;

  @NonNull
  public final ImageView ivIconPlaceholder;

  @NonNull
  public final StateTextView tvLeft;

  @NonNull
  public final TextView tvContent;

  public DialogGotoMarketCommentBinding(@NonNull StateConstraintLayout rootView,
      @NonNull ImageView ivIconClose, @NonNull ImageView ivIconPlaceholder,
      @NonNull TextView tvRight, @NonNull StateTextView tvLeft, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIconClose = ivIconClose;
    this.ivIconPlaceholder = ivIconPlaceholder;
    this.tvLeft = tvLeft;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public StateConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGotoMarketCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, which is
    // what bind needs; addView then attaches it when attachToParent is set.
    View root = inflater.inflate(R.layout.dialog_goto_market_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGotoMarketCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was not found,
    // and the code after the block reports it.
    missingId: {
      id = R.id.iv_icon_close;
      ImageView ivIconClose = rootView.findViewById(id);
      if (ivIconClose == null) {
        break missingId;
      }

      id = R.id.iv_icon_placeholder;
      ImageView ivIconPlaceholder = rootView.findViewById(id);
      if (ivIconPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_left;
      StateTextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a StateConstraintLayout for this cast to succeed; any other root class
      // throws ClassCastException here instead of the missing-view error.
      return new DialogGotoMarketCommentBinding((StateConstraintLayout) rootView, ivIconClose,
          ivIconPlaceholder, tvRight, tvLeft, tvContent, tvTitle);
    }
    // getResourceName gives the full name, such as <package>:id/tv_title, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
