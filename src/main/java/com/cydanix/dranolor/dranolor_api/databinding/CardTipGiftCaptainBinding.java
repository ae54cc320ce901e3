/*
 * Holds typed references to the views of the card_tip_gift_captain layout so callers reach them
 * without their own lookups. inflate creates the view tree and passes it to bind, which finds
 * eight required children by ids from DranoLorApiConstants, stops at the first one missing and
 * throws NullPointerException named after its resource. Two further views, btnReject and
 * llButtonContainer, are looked up afterwards by R ids and set on the finished binding, where they
 * may stay null. The root view must be a ConstraintLayout, because bind casts it.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import com.cydanix.dranolor.dranolor_api.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

public final class CardTipGiftCaptainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * A child found by id, separate from rootLayout, which is the bound root view itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textView3;

  public CardTipGiftCaptainBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout2, @NonNull TextView textView3) {
    this.rootLayout = rootLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.constraintLayout = constraintLayout;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  @SuppressWarnings("unused")
  public static CardTipGiftCaptainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the inflated root rather than the parent, so
    // bind receives the layout's own root, while parent still supplies its layout parameters.
    View root = inflater.inflate(DranolorApiResourceIds.card_tip_gift_captain, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

    /** Looked up by bind(); null when the layout lacks the view. */
    public TextView btnReject;

    /** Looked up by bind(); null when the layout lacks the view. */
    public LinearLayout llButtonContainer;

  @NonNull
  @SuppressWarnings("unused")
  public static CardTipGiftCaptainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Each break leaves this labeled block and skips the return, landing on the throw with id
    // still set to the view that was not found; for example, if textView1 is found but textView2
    // is not, the message names the giftCaptainTextView2 resource.
    missingId: {
      id = DranoLorApiConstants.giftCaptainTextView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.giftCaptainTextView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.giftCaptainConstraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = DranoLorApiConstants.giftCaptainImageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.giftCaptainImageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.giftCaptainLinearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.giftCaptainLinearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.giftCaptainTextView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound view is not a
      // ConstraintLayout.
      CardTipGiftCaptainBinding binding = new CardTipGiftCaptainBinding((ConstraintLayout) rootView, textView1, textView2,
          constraintLayout, imageView1, imageView2, linearLayout1, linearLayout2, textView3);
      // These run only after all required views are found and after construction, so these two
      // lookups can never trigger the missing-view exception.
      binding.btnReject = rootView.findViewById(R.id.btnReject);
      binding.llButtonContainer = rootView.findViewById(R.id.llButtonContainer);
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
