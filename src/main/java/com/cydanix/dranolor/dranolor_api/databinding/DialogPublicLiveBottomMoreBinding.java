/*
 * Binds the bottom more dialog layout to typed view fields, so callers can reach its children
 * without searching for them again. inflate builds the view tree from the
 * dialog_public_live_bottom_more layout and passes it to bind. bind must find one FlexboxLayout,
 * twelve ImageViews, twelve LinearLayouts and one TextView, in that order, or it throws a
 * NullPointerException naming the first ID that was missing. On success bind runs the constructor,
 * which stores the root and those twenty-six children, and then fills twenty-four further fields
 * by plain findViewById. getRoot hands back the root that bind cast to StateLinearLayout.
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

import com.google.android.flexbox.FlexboxLayout;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

/**
 * Implements ViewBinding, so code that only knows the interface can still reach the root through
 * getRoot. The twenty-seven final fields are set once, by the constructor. The twenty-four public
 * optional fields further down stay writable and are assigned by bind after construction.
 */
public final class DialogPublicLiveBottomMoreBinding implements ViewBinding {
    /**
     * The same View object that was passed to bind, cast to StateLinearLayout. The required fields
     * below all refer to its descendants, because each one is found through findChildViewById on
     * this view.
     */
    @NonNull
    public final StateLinearLayout rootView;

    /**
     * Filled from the bottom_more_flexbox ID, the first lookup in bind. If it is absent, no other
     * ID is searched and the error names this one.
     */
    @NonNull
    public final FlexboxLayout flexboxLayout;

    /**
     * imageView1 to imageView12 are filled in numeric order from bottom_more_image_1 to
     * bottom_more_image_12. The constructor parameter imageView, which has no digit, lands in
     * imageView1, and each other parameter imageViewN lands in the field of the same number.
     */
    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final ImageView imageView7;

    @NonNull
    public final ImageView imageView8;

    @NonNull
    public final ImageView imageView9;

    @NonNull
    public final ImageView imageView10;

    @NonNull
    public final ImageView imageView11;

    @NonNull
    public final ImageView imageView12;

    /**
     * linearLayout1 to linearLayout12 come from bottom_more_layout_1 to bottom_more_layout_12.
     * They are searched only once all twelve images were found, so a missing layout is reported
     * only when no image is missing.
     */
    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final LinearLayout linearLayout4;

    @NonNull
    public final LinearLayout linearLayout5;

    @NonNull
    public final LinearLayout linearLayout6;

    @NonNull
    public final LinearLayout linearLayout7;

    @NonNull
    public final LinearLayout linearLayout8;

    @NonNull
    public final LinearLayout linearLayout9;

    @NonNull
    public final LinearLayout linearLayout10;

    @NonNull
    public final LinearLayout linearLayout11;

    @NonNull
    public final LinearLayout linearLayout12;

    /**
     * Filled from bottom_more_text, the last required lookup. If this one fails, the other
     * twenty-five children were all found, yet no binding is built.
     */
    @NonNull
    public final TextView textView;

    /**
     * Resolves each required child with a chain of nested null checks: each view that is found
     * opens the next level, and the first null drops out of all levels to the throw at the end.
     * Only when all twenty-six children are present does it cast the root, build the binding and
     * run the optional lookups. The view passed in should be the root of this dialog's layout,
     * because both the root cast and the child lookups assume that tree.
     */
    @NonNull
    public static DialogPublicLiveBottomMoreBinding bind(@NonNull View view) {
        // i2 is overwritten with each ID just before its lookup and never after, so when the chain
        // falls through it still holds the ID that failed. For example, if images 1 to 4 are found
        // and bottom_more_image_5 is not, i2 equals bottom_more_image_5 at the throw, and no later
        // ID is searched.
        int i2 = DranoLorApiConstants.bottom_more_flexbox;
        // ViewBindings.findChildViewById searches the children of view rather than view itself.
        // The cast throws ClassCastException if the view under this ID is not a FlexboxLayout,
        // which is a different failure from the missing-view NullPointerException.
        FlexboxLayout flexboxLayout = (FlexboxLayout) ViewBindings.findChildViewById(view, i2);
        if (flexboxLayout != null) {
            i2 = DranoLorApiConstants.bottom_more_image_1;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i2);
            if (imageView != null) {
                i2 = DranoLorApiConstants.bottom_more_image_2;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i2);
                if (imageView2 != null) {
                    i2 = DranoLorApiConstants.bottom_more_image_3;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i2);
                    if (imageView3 != null) {
                        i2 = DranoLorApiConstants.bottom_more_image_4;
                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i2);
                        if (imageView4 != null) {
                            i2 = DranoLorApiConstants.bottom_more_image_5;
                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, i2);
                            if (imageView5 != null) {
                                i2 = DranoLorApiConstants.bottom_more_image_6;
                                ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, i2);
                                if (imageView6 != null) {
                                    i2 = DranoLorApiConstants.bottom_more_image_7;
                                    ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(view, i2);
                                    if (imageView7 != null) {
                                        i2 = DranoLorApiConstants.bottom_more_image_8;
                                        ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(view, i2);
                                        if (imageView8 != null) {
                                            i2 = DranoLorApiConstants.bottom_more_image_9;
                                            ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(view, i2);
                                            if (imageView9 != null) {
                                                i2 = DranoLorApiConstants.bottom_more_image_10;
                                                ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(view, i2);
                                                if (imageView10 != null) {
                                                    i2 = DranoLorApiConstants.bottom_more_image_11;
                                                    ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(view, i2);
                                                    if (imageView11 != null) {
                                                        i2 = DranoLorApiConstants.bottom_more_image_12;
                                                        ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(view, i2);
                                                        if (imageView12 != null) {
                                                            // Past the previous check all twelve images exist;
                                                            // the twelve layouts are now searched with the same
                                                            // pattern, from bottom_more_layout_1 upward.
                                                            i2 = DranoLorApiConstants.bottom_more_layout_1;
                                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i2);
                                                            if (linearLayout != null) {
                                                                i2 = DranoLorApiConstants.bottom_more_layout_2;
                                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i2);
                                                                if (linearLayout2 != null) {
                                                                    i2 = DranoLorApiConstants.bottom_more_layout_3;
                                                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i2);
                                                                    if (linearLayout3 != null) {
                                                                        i2 = DranoLorApiConstants.bottom_more_layout_4;
                                                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, i2);
                                                                        if (linearLayout4 != null) {
                                                                            i2 = DranoLorApiConstants.bottom_more_layout_5;
                                                                            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, i2);
                                                                            if (linearLayout5 != null) {
                                                                                i2 = DranoLorApiConstants.bottom_more_layout_6;
                                                                                LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(view, i2);
                                                                                if (linearLayout6 != null) {
                                                                                    i2 = DranoLorApiConstants.bottom_more_layout_7;
                                                                                    LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(view, i2);
                                                                                    if (linearLayout7 != null) {
                                                                                        i2 = DranoLorApiConstants.bottom_more_layout_8;
                                                                                        LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(view, i2);
                                                                                        if (linearLayout8 != null) {
                                                                                            i2 = DranoLorApiConstants.bottom_more_layout_9;
                                                                                            LinearLayout linearLayout9 = (LinearLayout) ViewBindings.findChildViewById(view, i2);
                                                                                            if (linearLayout9 != null) {
                                                                                                i2 = DranoLorApiConstants.bottom_more_layout_10;
                                                                                                LinearLayout linearLayout10 = (LinearLayout) ViewBindings.findChildViewById(view, i2);
                                                                                                if (linearLayout10 != null) {
                                                                                                    i2 = DranoLorApiConstants.bottom_more_layout_11;
                                                                                                    LinearLayout linearLayout11 = (LinearLayout) ViewBindings.findChildViewById(view, i2);
                                                                                                    if (linearLayout11 != null) {
                                                                                                        i2 = DranoLorApiConstants.bottom_more_layout_12;
                                                                                                        LinearLayout linearLayout12 = (LinearLayout) ViewBindings.findChildViewById(view, i2);
                                                                                                        if (linearLayout12 != null) {
                                                                                                            i2 = DranoLorApiConstants.bottom_more_text;
                                                                                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
                                                                                                            if (textView != null) {
                                                                                                                // Reached only when every lookup above returned a
                                                                                                                // view. The root cast throws ClassCastException if
                                                                                                                // the layout's root is not a StateLinearLayout. The
                                                                                                                // arguments must stay in this order, because the
                                                                                                                // constructor maps them by position, with imageView
                                                                                                                // and linearLayout going to the fields numbered 1.
                                                                                                                DialogPublicLiveBottomMoreBinding binding = new DialogPublicLiveBottomMoreBinding((StateLinearLayout) view, flexboxLayout, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, imageView11, imageView12, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, linearLayout9, linearLayout10, linearLayout11, linearLayout12, textView);
      // The optional fields are set only here, after construction, so a binding built directly
      // through the public constructor leaves all twenty-four null. These lookups use R.id IDs
      // instead of the constants used above and go through view.findViewById, which also tests the
      // root itself. None of them is checked for null, so a missing one does not stop bind.
      binding.firstImage = view.findViewById(com.cydanix.dranolor.dranolor_api.R.id.firstImage);
      binding.firstOption = view.findViewById(com.cydanix.dranolor.dranolor_api.R.id.firstOption);
      binding.secondImage = view.findViewById(com.cydanix.dranolor.dranolor_api.R.id.secondImage);
      binding.secondOption = view.findViewById(com.cydanix.dranolor.dranolor_api.R.id.secondOption);
      binding.thirdImage = view.findViewById(com.cydanix.dranolor.dranolor_api.R.id.thirdImage);
      binding.thirdOption = view.findViewById(com.cydanix.dranolor.dranolor_api.R.id.thirdOption);
      binding.fourthImage = view.findViewById(com.cydanix.dranolor.dranolor_api.R.id.fourthImage);
      binding.fourthOption = view.findViewById(com.cydanix.dranolor.dranolor_api.R.id.fourthOption);
      binding.fifthImage = view.findViewById(com.cydanix.dranolor.dranolor_api.R.id.fifthImage);
      binding.fifthOption = view.findViewById(com.cydanix.dranolor.dranolor_api.R.id.fifthOption);
      binding.sixthImage = view.findViewById(com.cydanix.dranolor.dranolor_api.R.id.sixthImage);
      binding.sixthOption = view.findViewById(com.cydanix.dranolor.dranolor_api.R.id.sixthOption);
      binding.seventhImage = view.findViewById(com.cydanix.dranolor.dranolor_api.R.id.seventhImage);
      binding.seventhOption = view.findViewById(com.cydanix.dranolor.dranolor_api.R.id.seventhOption);
      binding.eighthImage = view.findViewById(com.cydanix.dranolor.dranolor_api.R.id.eighthImage);
      binding.eighthOption = view.findViewById(com.cydanix.dranolor.dranolor_api.R.id.eighthOption);
      binding.ninthImage = view.findViewById(com.cydanix.dranolor.dranolor_api.R.id.ninthImage);
      binding.ninthOption = view.findViewById(com.cydanix.dranolor.dranolor_api.R.id.ninthOption);
      binding.tenthImage = view.findViewById(com.cydanix.dranolor.dranolor_api.R.id.tenthImage);
      binding.tenthOption = view.findViewById(com.cydanix.dranolor.dranolor_api.R.id.tenthOption);
      binding.eleventhImage = view.findViewById(com.cydanix.dranolor.dranolor_api.R.id.eleventhImage);
      binding.eleventhOption = view.findViewById(com.cydanix.dranolor.dranolor_api.R.id.eleventhOption);
      binding.twelfthImage = view.findViewById(com.cydanix.dranolor.dranolor_api.R.id.twelfthImage);
      binding.twelfthOption = view.findViewById(com.cydanix.dranolor.dranolor_api.R.id.twelfthOption);
      // The single success return; every other path leaves the nested checks and reaches the throw
      // below.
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
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a required lookup returned null. getResourceName turns the ID held in
        // i2 into its full resource name, in package:type/entry form, so the message tells which
        // lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    /**
     * Inflates the layout against the given parent with attachToRoot false, so the parent only
     * supplies layout parameters, then attaches the view by hand when z is true. If z is true,
     * viewGroup must not be null, because addView is called on it. The new tree then goes through
     * bind, so a layout lacking any required child throws from here as well.
     */
    @NonNull
    public static DialogPublicLiveBottomMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z) {
        View vInflate = inflater.inflate(DranolorApiResourceIds.dialog_public_live_bottom_more, viewGroup, false);
        if (z) {
            viewGroup.addView(vInflate);
        }
        return bind(vInflate);
    }

    /**
     * Returns the root stored by the constructor, the same object bind received. Its type is
     * narrowed from View to StateLinearLayout, so callers need no cast.
     */
    @NonNull
    public StateLinearLayout getRoot() {
        return this.rootView;
    }

    /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView firstImage;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.view.View firstOption;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView secondImage;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.view.View secondOption;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView thirdImage;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.view.View thirdOption;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView fourthImage;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.view.View fourthOption;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView fifthImage;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.view.View fifthOption;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView sixthImage;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.view.View sixthOption;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView seventhImage;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.view.View seventhOption;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView eighthImage;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.view.View eighthOption;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView ninthImage;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.view.View ninthOption;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView tenthImage;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.view.View tenthOption;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView eleventhImage;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.view.View eleventhOption;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView twelfthImage;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.view.View twelfthOption;

  /**
   * Stores each argument as given, with no null checks of its own, so the non-null rule rests on
   * callers such as bind. The optional fields are not touched here, which is why only bind fills
   * them.
   */
  public DialogPublicLiveBottomMoreBinding(@NonNull StateLinearLayout stateLinearLayout, @NonNull FlexboxLayout flexboxLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull ImageView imageView8, @NonNull ImageView imageView9, @NonNull ImageView imageView10, @NonNull ImageView imageView11, @NonNull ImageView imageView12, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6, @NonNull LinearLayout linearLayout7, @NonNull LinearLayout linearLayout8, @NonNull LinearLayout linearLayout9, @NonNull LinearLayout linearLayout10, @NonNull LinearLayout linearLayout11, @NonNull LinearLayout linearLayout12, @NonNull TextView textView) {
        this.rootView = stateLinearLayout;
        this.flexboxLayout = flexboxLayout;
        this.imageView1 = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.imageView12 = imageView12;
        this.linearLayout1 = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.linearLayout7 = linearLayout7;
        this.linearLayout8 = linearLayout8;
        this.linearLayout9 = linearLayout9;
        this.linearLayout10 = linearLayout10;
        this.linearLayout11 = linearLayout11;
        this.linearLayout12 = linearLayout12;
        this.textView = textView;
    }
}
