/*
 * Binds a layout rooted at a ConstraintLayout that holds an icon and two text views, giving
 * callers direct fields for those three children. inflate builds the tree and passes it to bind,
 * which looks up the icon, title and description in that order and throws on the first one that is
 * missing.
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

public final class FragmentJoinFamilyBenefitBinding implements ViewBinding {

@NonNull
public final ConstraintLayout rootView;

@NonNull
public final ImageView iconImage;

@NonNull
public final TextView titleText;

@NonNull
public final TextView descText;



@NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

public FragmentJoinFamilyBenefitBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ImageView iconImage,
                                     @NonNull TextView titleText,
                                     @NonNull TextView descText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.descText = descText;
    }

/** Inflates FragmentJoinFamilyBenefitBinding from a LayoutInflater. **/
@NonNull
public static FragmentJoinFamilyBenefitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(DranolorApiResourceIds.layoutFragmentJoinFamilyBenefit, parent, false);
    if (attachToParent) {
          parent.addView(view);
        }
    return bind(view);
}

/** Binds FragmentJoinFamilyBenefitBinding to view. **/
@NonNull
public static FragmentJoinFamilyBenefitBinding bind(@NonNull View view) {
int id;
missingId: {

          id = DranoLorApiConstants.iconImage;
          ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view,   id);
          if (iconImage == null) break missingId;

          // The field is named titleText but is found under the benefitTitleText id constant, so
          // changing the layout's title id means updating that constant, not one named titleText.
          id = DranoLorApiConstants.benefitTitleText;
          TextView titleText = (TextView) ViewBindings.findChildViewById(view,   id);
          if (titleText == null) break missingId;

          // Likewise descText is located by the benefitDescText constant.
          id = DranoLorApiConstants.benefitDescText;
          TextView descText = (TextView) ViewBindings.findChildViewById(view,   id);
          if (descText == null) break missingId;

          return new FragmentJoinFamilyBenefitBinding((ConstraintLayout) view,iconImage,titleText,descText);
        }
        // If the icon is present but the title is absent, id still holds the benefitTitleText id
        // here and the message names that resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
