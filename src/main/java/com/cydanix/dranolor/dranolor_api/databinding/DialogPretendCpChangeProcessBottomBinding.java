/*
 * Binds the layout named by pretendCpChangeProcessBottomLayout to typed references for its root,
 * an image, a LinearLayout and four texts. The root here is a StateConstraintLayout, which is both
 * the stored field type and the type getRoot returns. inflate builds the views and hands the root
 * to bind. bind finds the six children by id in order, then either returns a complete binding or
 * throws with the name of the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;

public final class DialogPretendCpChangeProcessBottomBinding implements ViewBinding {
  @NonNull
  public final StateConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  public DialogPretendCpChangeProcessBottomBinding(@NonNull StateConstraintLayout rootView,
      @NonNull ImageView image, @NonNull LinearLayout layout, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4) {
    this.rootView = rootView;
    this.image = image;
    this.layout = layout;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
  }

  /**
   * Returns the StateConstraintLayout type rather than plain View, so callers can use the root's
   * own type without a cast.
   */
  @Override
  @NonNull
  public StateConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPretendCpChangeProcessBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; when attachToParent is
    // true, the root is then added through addView, which requires a non-null parent.
    View root = inflater.inflate(DranolorApiResourceIds.pretendCpChangeProcessBottomLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPretendCpChangeProcessBottomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = DranoLorApiConstants.imageId;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The LinearLayout child is found under processLayoutId, and the view it finds must be a
      // LinearLayout for the assignment to succeed.
      id = DranoLorApiConstants.processLayoutId;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = DranoLorApiConstants.processText1Id;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.processText2Id;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.processText3Id;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // The fourth text uses the shared lastTextId, not a process-prefixed id like the three
      // before it.
      id = DranoLorApiConstants.lastTextId;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      // The cast demands a StateConstraintLayout root; a root of any other type fails here even
      // with every child present.
      return new DialogPretendCpChangeProcessBottomBinding((StateConstraintLayout) rootView, image,
          layout, text1, text2, text3, text4);
    }
    // If only text4 is absent, id still equals lastTextId when the block is left, so that id's
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
