/*
 * Typed access to the screenshot share dialog: a container and an image for the shot, plus close,
 * save and share buttons. Both inflate overloads create the layout without attaching it and hand
 * the root to bind, which finds the five views among its descendants in the order the constructor
 * takes them. The first view not found stops the search and its id goes into the thrown
 * NullPointerException; the root itself must be a ConstraintLayout.
 */
package com.fennevik.ai.friend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.R;

/** View binding of layout/aif_dialog_screenshot_share.xml. */
public final class AifDialogScreenshotShareBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * llSharedImg is a LinearLayout and ivScreenshot an ImageView; bind assigns the result of
   * findChildViewById to these types, so changing a view's type in the layout without changing its
   * field makes bind throw ClassCastException.
   */
  @NonNull
  public final android.widget.LinearLayout llSharedImg;

  @NonNull
  public final android.widget.ImageView ivScreenshot;

  @NonNull
  public final android.widget.TextView btnClose;

  @NonNull
  public final android.widget.TextView btnSave;

  @NonNull
  public final android.widget.TextView btnShare;

  private AifDialogScreenshotShareBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.LinearLayout llSharedImg, @NonNull android.widget.ImageView ivScreenshot, @NonNull android.widget.TextView btnClose, @NonNull android.widget.TextView btnSave, @NonNull android.widget.TextView btnShare) {
    this.rootView = rootView;
    this.llSharedImg = llSharedImg;
    this.ivScreenshot = ivScreenshot;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AifDialogScreenshotShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AifDialogScreenshotShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aif_dialog_screenshot_share, parent, false);
    // Attaching is done here rather than by the inflater, so the parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AifDialogScreenshotShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order follows the constructor: if llSharedImg and btnSave are both absent, only
      // llSharedImg is reported.
      id = R.id.llSharedImg;
      android.widget.LinearLayout llSharedImg = ViewBindings.findChildViewById(rootView, id);
      if (llSharedImg == null) {
        break missingId;
      }
      id = R.id.ivScreenshot;
      android.widget.ImageView ivScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenshot == null) {
        break missingId;
      }
      id = R.id.btnClose;
      android.widget.TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.btnSave;
      android.widget.TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }
      id = R.id.btnShare;
      android.widget.TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }
      return new AifDialogScreenshotShareBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, llSharedImg, ivScreenshot, btnClose, btnSave, btnShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
