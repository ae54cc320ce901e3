/*
 * Binds the butler offline dialog layout. inflate inflates the layout and hands its root to bind.
 * bind looks up the three TextViews by id and wraps them together with the ConstraintLayout root.
 * bind throws a NullPointerException naming the first missing id, so every binding it returns
 * holds non-null views.
 */
package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.R;

/** View binding of layout/dialog_game_garden_butler_offline.xml. */
public final class DialogGameGardenButlerOfflineBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView iconImage;

  @NonNull
  public final android.widget.TextView emptyImage;

  private DialogGameGardenButlerOfflineBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView iconImage, @NonNull android.widget.TextView emptyImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.emptyImage = emptyImage;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameGardenButlerOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameGardenButlerOfflineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so the params come from parent while
    // bind works on the root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_game_garden_butler_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameGardenButlerOfflineBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was missing;
    // the lookups stop at the first missing view.
    int id;
    missingId: {
      id = R.id.titleText;
      android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.iconImage;
      android.widget.TextView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }
      id = R.id.emptyImage;
      android.widget.TextView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }
      // The cast expects the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new DialogGameGardenButlerOfflineBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, titleText, iconImage, emptyImage);
    }
    // getResourceName turns the id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
