/*
 * Binds the relation-line layout: the root ConstraintLayout is stored twice, as root and as
 * container, beside two icons and an intimacy text. bind casts the root, looks up three required
 * ids and throws a NullPointerException with the name of the first missing one. inflate creates
 * the view from its layout, optionally adds it to parent and binds it.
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

public final class PublicLiveRelationLineViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView intimacyIcon;

  @NonNull
  public final ImageView zalvonorIcon;

  @NonNull
  public final TextView intimacyText;

  public PublicLiveRelationLineViewBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container, @NonNull ImageView intimacyIcon,
      @NonNull ImageView zalvonorIcon, @NonNull TextView intimacyText) {
    this.root = root;
    this.container = container;
    this.intimacyIcon = intimacyIcon;
    this.zalvonorIcon = zalvonorIcon;
    this.intimacyText = intimacyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PublicLiveRelationLineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent and false gives the view parent-based layout parameters without
    // attaching it. addView attaches it only when asked.
    View root = inflater.inflate(R.layout.public_live_relation_line_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveRelationLineViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // container is the root view itself, not a child, so root and container end up referring to
      // the same object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The order is iv_intimacy, iv_zalvonor, tv_intimacy. The first absent id is the one
      // reported.
      id = R.id.iv_intimacy;
      ImageView intimacyIcon = rootView.findViewById(id);
      if (intimacyIcon == null) {
        break missingId;
      }

      id = R.id.iv_zalvonor;
      ImageView zalvonorIcon = rootView.findViewById(id);
      if (zalvonorIcon == null) {
        break missingId;
      }

      id = R.id.tv_intimacy;
      TextView intimacyText = rootView.findViewById(id);
      if (intimacyText == null) {
        break missingId;
      }

      // With both icons present but tv_intimacy missing, id ends at R.id.tv_intimacy and its name
      // goes into the exception.
      return new PublicLiveRelationLineViewBinding((ConstraintLayout) rootView, container,
          intimacyIcon, zalvonorIcon, intimacyText);
    }
    // getResourceName turns the integer id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
