/*
 * Binds the hit-gold-brick dialog layout and keeps its root ConstraintLayout, close icon and hit
 * text as fields. bind first casts the root, then requires five child ids in turn, and reports the
 * first absent one through a NullPointerException. inflate creates the view, optionally adds it to
 * parent and delegates to bind.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydanix.dranolor.dranolor_api.R;

public final class PublicLiveDialogHitGoldBrickBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView hitText;

  public PublicLiveDialogHitGoldBrickBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView closeButton,
      @NonNull ImageView goldBrickImage, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView hitText, @NonNull TextView titleText) {
    this.root = root;
    this.closeButton = closeButton;
    this.hitText = hitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PublicLiveDialogHitGoldBrickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.public_live_dialog_hit_gold_brick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogHitGoldBrickBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // The cast comes before any lookup. A root that is not a ConstraintLayout therefore fails
      // with ClassCastException before any missing id is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // iv_gold_brick must exist in the layout, and a missing one stops binding here like any
      // other required id.
      id = R.id.iv_gold_brick;
      ImageView goldBrickImage = rootView.findViewById(id);
      if (goldBrickImage == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_hit;
      TextView hitText = rootView.findViewById(id);
      if (hitText == null) {
        break missingId;
      }

      // With tv_title absent, the four earlier lookups pass and the exception names tv_title.
      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The constructor receives the root twice, once as root and once as rootLayout, both being
      // the same cast object.
      return new PublicLiveDialogHitGoldBrickBinding((ConstraintLayout) rootView, rootLayout,
          closeButton, goldBrickImage, contentLayout, hitText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
