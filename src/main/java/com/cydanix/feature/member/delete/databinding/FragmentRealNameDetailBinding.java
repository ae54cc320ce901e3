/*
 * Holds typed references to the fragment_real_name_detail layout: two MoreCommonItem rows, an
 * image, an inner RelativeLayout and a status text, all under a RelativeLayout root. inflate
 * creates the tree, and bind checks five child IDs in order, constructing the binding only when
 * all five resolve. Every field is assigned once in the constructor.
 */
package com.cydanix.feature.member.delete.databinding;

import com.cydanix.feature.member.delete.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.member.common.view.MoreCommonItem;


public final class FragmentRealNameDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MoreCommonItem nameItem;

  @NonNull
  public final MoreCommonItem idItem;

  /**
   * This field is bound from ID headerIcon. Likewise, infoLayout comes from headerLayout and
   * statusText from headerText.
   */
  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final TextView statusText;

  public FragmentRealNameDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull MoreCommonItem nameItem, @NonNull MoreCommonItem idItem,
      @NonNull ImageView arrowIcon, @NonNull RelativeLayout infoLayout,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.nameItem = nameItem;
    this.idItem = idItem;
    this.arrowIcon = arrowIcon;
    this.infoLayout = infoLayout;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealNameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, this returns the layout root itself for bind; adding it to parent
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_real_name_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealNameDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view and fails on the first one that is missing.
    int id;
    missingId: {
      id = R.id.nameItem;
      // The lookup result is cast to MoreCommonItem on assignment, so a view of another class
      // under this ID throws ClassCastException instead of the missing-view error.
      MoreCommonItem nameItem = ViewBindings.findChildViewById(rootView, id);
      if (nameItem == null) {
        break missingId;
      }

      id = R.id.idItem;
      MoreCommonItem idItem = ViewBindings.findChildViewById(rootView, id);
      if (idItem == null) {
        break missingId;
      }

      id = R.id.headerIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new FragmentRealNameDetailBinding((RelativeLayout) rootView, nameItem, idItem,
          arrowIcon, infoLayout, statusText);
    }
    // id names the lookup that failed. For example, if only headerText is absent, the four earlier
    // views are found, then dropped, and the message names headerText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
