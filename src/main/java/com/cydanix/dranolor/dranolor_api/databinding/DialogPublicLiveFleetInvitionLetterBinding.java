/*
 * Binds the fleet letter dialog layout to typed fields. inflate builds it from
 * dialog_public_live_fleet_invition_letter, and bind requires a TextView and two ImageViews,
 * throwing a NullPointerException that names the first missing ID. It then sets two optional
 * fields by plain findViewById.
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
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

public final class DialogPublicLiveFleetInvitionLetterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    /**
     * Looks up fleet_letter_text, then fleet_letter_image_1 and fleet_letter_image_2, keeping the
     * current ID in i2, so a failure at image 2, for example, reports image 2's resource name. The
     * root must be a ConstraintLayout, or the cast throws ClassCastException.
     */
    @NonNull
    public static DialogPublicLiveFleetInvitionLetterBinding bind(@NonNull View view) {
        int i2 = DranoLorApiConstants.fleet_letter_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
        if (textView != null) {
            i2 = DranoLorApiConstants.fleet_letter_image_1;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i2);
            if (imageView != null) {
                i2 = DranoLorApiConstants.fleet_letter_image_2;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i2);
                if (imageView2 != null) {
                    DialogPublicLiveFleetInvitionLetterBinding binding = new DialogPublicLiveFleetInvitionLetterBinding((ConstraintLayout) view, textView, imageView, imageView2);
      // firstImage and titleText are set only here, through view.findViewById with R.id IDs and no
      // null check. They stay null when absent, and also when the constructor is called directly.
      binding.firstImage = view.findViewById(com.cydanix.dranolor.dranolor_api.R.id.firstImage);
      binding.titleText = view.findViewById(com.cydanix.dranolor.dranolor_api.R.id.titleText);
      return binding;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    /**
     * Inflates without attaching and adds the view to viewGroup only when z is true, in which case
     * viewGroup must be non-null. It then validates the tree through bind.
     */
    @NonNull
    public static DialogPublicLiveFleetInvitionLetterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z) {
        View vInflate = inflater.inflate(DranolorApiResourceIds.dialog_public_live_fleet_invition_letter, viewGroup, false);
        if (z) {
            viewGroup.addView(vInflate);
        }
        return bind(vInflate);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView firstImage;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView titleText;

  /**
   * Stores the root and the three required children as given. The textView parameter goes to
   * textView, and the two images go to imageView1 and imageView2 in order.
   */
  public DialogPublicLiveFleetInvitionLetterBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull ImageView imageView2) {
        this.rootView = constraintLayout;
        this.textView = textView;
        this.imageView1 = imageView;
        this.imageView2 = imageView2;
    }
}
