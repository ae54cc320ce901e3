/*
 * Binds a member-matching layout by gathering its ten required child views into final fields, plus
 * one optional image view kept in a mutable field. inflate builds the view tree and passes it to
 * bind, which checks the children in a fixed order and throws a NullPointerException naming the
 * first one missing. The root view is also stored as the content layout. After construction, bind
 * fills ivGameMatchingAnim through a plain findViewById that may yield null.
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
import com.daltavia.core.uikit.view.UiKitTitleBar;

public final class FragmentGmMemberMatchBinding implements ViewBinding {
    /**
     * Holds the same object as rootView, since bind passes the root for both, so both references
     * reach one view.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final View firstView;
    @NonNull
    public final ImageView fourthImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final View secondView;
    @NonNull
    public final UiKitTitleBar titleBar;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView ivGameMatchingAnim;

  /**
   * The first two parameters are the root and the content layout, and bind passes the same
   * ConstraintLayout to both. The image, text and view parameters share types, so a reorder would
   * still compile but swap references.
   */
  public FragmentGmMemberMatchBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull UiKitTitleBar uiKitTitleBar, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull View view, @NonNull View view2) {
        this.rootView = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.thirdImage = imageView3;
        this.fourthImage = imageView4;
        this.titleBar = uiKitTitleBar;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.firstView = view;
        this.secondView = view2;
    }

    @NonNull
    public static FragmentGmMemberMatchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the inflater returns the layout root; a true boolean then adds
        // it to the parent, which must then be non-null.
        View inflate = layoutInflater.inflate(DranolorApiResourceIds.fragmentGmMemberMatch, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    // The root view doubles as the content layout; the other children are looked up and must all exist.
    @NonNull
    public static FragmentGmMemberMatchBinding bind(@NonNull View view) {
        View view2;
        View view3;
        // The root is cast before any lookup, so a top element that is not a ConstraintLayout
        // fails with ClassCastException before any missing-view check runs.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i tracks the id of the current lookup so the throw below names the lookup that returned
        // null.
        int i = DranoLorApiConstants.gmMatchFirstImageId;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = DranoLorApiConstants.gmMatchSecondImageId;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = DranoLorApiConstants.gmMatchThirdImageId;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView3 != null) {
                    i = DranoLorApiConstants.gmMatchFourthImageId;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView4 != null) {
                        i = DranoLorApiConstants.gmMatchTitleBarId;
                        UiKitTitleBar uiKitTitleBar = (UiKitTitleBar) ViewBindings.findChildViewById(view, i);
                        if (uiKitTitleBar != null) {
                            i = DranoLorApiConstants.gmMatchFirstTextId;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView != null) {
                                i = DranoLorApiConstants.gmMatchSecondTextId;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView2 != null) {
                                    i = DranoLorApiConstants.gmMatchThirdTextId;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                    // Three lookups share this condition; each assignment to i
                                    // happens just before its own search and && stops at the first
                                    // null, so i ends on the failing id. Example: firstView found,
                                    // secondView absent, so i is gmMatchSecondViewId.
                                    if (textView3 != null && (view2 = ViewBindings.findChildViewById(view, (i = DranoLorApiConstants.gmMatchFirstViewId))) != null && (view3 = ViewBindings.findChildViewById(view, (i = DranoLorApiConstants.gmMatchSecondViewId))) != null) {
                                        FragmentGmMemberMatchBinding binding = new FragmentGmMemberMatchBinding(constraintLayout, constraintLayout, imageView, imageView2, imageView3, imageView4, uiKitTitleBar, textView, textView2, textView3, view2, view3);
      // findViewById searches the root and all descendants and returns null when nothing matches,
      // so absence here never throws, unlike the required lookups. It uses the R id directly, and
      // a view of another type would fail at this assignment with ClassCastException.
      binding.ivGameMatchingAnim = view.findViewById(com.cydanix.dranolor.dranolor_api.R.id.ivGameMatchingAnim);
      return binding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required lookup is null; getResourceName supplies the readable name of
        // id i for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
