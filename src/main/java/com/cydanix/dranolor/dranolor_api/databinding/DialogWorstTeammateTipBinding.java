/*
 * Connects the dialog_worst_teammate_tip layout, rooted in a ConstraintLayout, to typed fields.
 * inflate builds the tree detached, adds it to the parent when attachToParent is true, and calls
 * bind. bind looks up eight required IDs in order and either builds the binding or throws a
 * NullPointerException naming the first ID it could not find.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydanix.dranolor.dranolor_api.R;

public final class DialogWorstTeammateTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llFat;

  @NonNull
  public final LinearLayout llPraise;

  @NonNull
  public final View placeView;

  @NonNull
  public final LinearLayout tipContainer;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvNickName;

  public DialogWorstTeammateTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView ivAvatar, @NonNull LinearLayout llFat,
      @NonNull LinearLayout llPraise, @NonNull View placeView,
      @NonNull LinearLayout tipContainer, @NonNull TextView tvCountDown,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llFat = llFat;
    this.llPraise = llPraise;
    this.placeView = placeView;
    this.tipContainer = tipContainer;
    this.tvCountDown = tvCountDown;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorstTeammateTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this layout's root, which bind casts
    // to ConstraintLayout; the parent is only used for layout params.
    View root = inflater.inflate(R.layout.dialog_worst_teammate_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorstTeammateTipBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of the block with id set to that view's ID; reaching
    // the return means all eight were found.
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llFat;
      LinearLayout llFat = rootView.findViewById(id);
      if (llFat == null) {
        break missingId;
      }

      id = R.id.llPraise;
      LinearLayout llPraise = rootView.findViewById(id);
      if (llPraise == null) {
        break missingId;
      }

      id = R.id.placeView;
      // placeView is typed as plain View, so any view class with this ID satisfies the lookup,
      // while the typed lookups around it throw ClassCastException on a mismatched class.
      View placeView = rootView.findViewById(id);
      if (placeView == null) {
        break missingId;
      }

      id = R.id.tipContainer;
      LinearLayout tipContainer = rootView.findViewById(id);
      if (tipContainer == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogWorstTeammateTipBinding((ConstraintLayout) rootView, cardView, ivAvatar,
          llFat, llPraise, placeView, tipContainer, tvCountDown, tvNickName);
    }
    // Turns the ID into its full resource name, for example <package>:id/tvNickName, before
    // throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
