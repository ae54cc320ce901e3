/*
 * Binds the views of the dialog_gm_settlement layout. bind casts the root to ConstraintLayout and
 * stores it in both rootView and containerLayout. It then looks up six required child views in
 * order and throws a NullPointerException naming the first one missing. After building the binding
 * it sets the non-final svgaReward field through a plain findViewById, so that field can be null
 * while all the others are set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.daltavia.core.uikit.view.effect.EffectView;

public final class DialogGmSettlementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; taken from the cast in bind rather than looked up by id.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Required, unlike svgaReward, which has the same class but is looked up separately and may be
   * absent.
   */
  @NonNull
  public final EffectView effectView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView secondText;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public com.daltavia.core.uikit.view.effect.EffectView svgaReward;

  /**
   * Stores the arguments without checks; svgaReward is not a parameter, so a binding built
   * directly through this constructor leaves it null until assigned.
   */
  public DialogGmSettlementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView image,
      @NonNull RecyclerView recyclerView, @NonNull EffectView effectView,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.image = image;
    this.recyclerView = recyclerView;
    this.effectView = effectView;
    this.firstText = firstText;
    this.thirdText = thirdText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent supplies layout params during inflation; the root is added to it afterwards, and only
   * when attachToParent is true.
   */
  @NonNull
  public static DialogGmSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(DranolorApiResourceIds.dialog_gm_settlement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding once the six required views are found, or throws; the root cast throws
   * ClassCastException if the root is not a ConstraintLayout.
   */
  @NonNull
  public static DialogGmSettlementBinding bind(@NonNull View rootView) {
    // The root itself is also bound as the container layout.
    ConstraintLayout containerLayout = (ConstraintLayout) rootView;
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A failed lookup breaks out of this block with id still holding the id just tried, which the
    // code after the block reports.
    missingId: {
      id = DranoLorApiConstants.settlement_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = DranoLorApiConstants.settlement_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = DranoLorApiConstants.settlement_effect;
      EffectView effectView = ViewBindings.findChildViewById(rootView, id);
      if (effectView == null) {
        break missingId;
      }

      id = DranoLorApiConstants.settlement_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.settlement_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = DranoLorApiConstants.settlement_third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // Reached only when all six required lookups succeeded; the root is passed twice, as
      // rootView and as containerLayout.
      DialogGmSettlementBinding binding = new DialogGmSettlementBinding(containerLayout, containerLayout, image,
          recyclerView, effectView, firstText, secondText, thirdText);
      // Unlike the lookups above, findViewById also checks the root itself and yields null instead
      // of breaking out, so a layout without this view still binds. It uses the module's R id
      // directly rather than the shared constants class.
      binding.svgaReward = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.svgaReward);
      return binding;
    }
    // Converts the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
