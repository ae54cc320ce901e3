/*
 * View binding for the leader family invite dialog. inflate creates the layout without attaching
 * it, adds it to the parent only when asked, and passes the root to bind. bind resolves nine
 * required children by id in a fixed order, and each lookup runs only if the one before it
 * succeeded. The id variable keeps the last id tried, so the exception names the first view that
 * is missing. After the required views are found, two more views are looked up with findViewById
 * and may be left null.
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

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.view.NumberView;

public final class DialogLeaderFamilyInviteBinding implements ViewBinding {
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final ImageView fourthImage;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final NumberView numberView;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout rootContent;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final TextView thirdText;

    /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView ivIntegralIcon;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView tvDesc2;

  /**
   * Only assigns fields; every null check happens in bind before this constructor is reached.
   */
  public DialogLeaderFamilyInviteBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootContent, @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull ImageView fourthImage, @NonNull NumberView numberView, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText) {
        this.root = rootView;
        this.rootContent = rootContent;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.numberView = numberView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static DialogLeaderFamilyInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false, so the inflater never adds the view itself. When
        // attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        View root = inflater.inflate(DranolorApiResourceIds.dialogLeaderFamilyInviteLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLeaderFamilyInviteBinding bind(@NonNull View rootView) {
        // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException before any missing-view check.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // id is reassigned before each lookup so that, on failure, it still holds the id that
        // returned null.
        int id = DranoLorApiConstants.firstImageId;
        ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (firstImage != null) {
            id = DranoLorApiConstants.secondImageId;
            ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondImage != null) {
                id = DranoLorApiConstants.thirdImageId;
                ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (thirdImage != null) {
                    id = DranoLorApiConstants.fourthImageId;
                    ImageView fourthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (fourthImage != null) {
                        id = DranoLorApiConstants.numberViewId;
                        NumberView numberView = (NumberView) ViewBindings.findChildViewById(rootView, id);
                        if (numberView != null) {
                            id = DranoLorApiConstants.firstTextId;
                            TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (firstText != null) {
                                id = DranoLorApiConstants.secondTextId;
                                TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (secondText != null) {
                                    id = DranoLorApiConstants.thirdTextId;
                                    TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (thirdText != null) {
                                        id = DranoLorApiConstants.fourthTextId;
                                        TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (fourthText != null) {
                                            // The same ConstraintLayout is passed as both root and
                                            // rootContent.
                                            DialogLeaderFamilyInviteBinding binding = new DialogLeaderFamilyInviteBinding(constraintLayout, constraintLayout, firstImage, secondImage, thirdImage, fourthImage, numberView, firstText, secondText, thirdText, fourthText);
      // These two lookups use R.id values rather than the constants and raise no error, so either
      // field is null when its view is absent.
      binding.ivIntegralIcon = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.ivIntegralIcon);
      binding.tvDesc2 = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.tvDesc2);
      return binding;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required lookup returned null. For example, if the fourth image is
        // missing, id equals fourthImageId and the message shows that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
