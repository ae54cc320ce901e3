/*
 * Holds typed references to the views of one settlement list item and builds them from an inflated
 * layout. inflate creates the item view from the item_list_gm_settlement layout and hands it to
 * bind. bind finds each required child by id in a fixed order and throws with the resource name of
 * the first id it cannot find. On success, bind also fills six optional views that may stay null.
 * getRoot returns the ConstraintLayout that bind received, which is also stored as container.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

/**
 * Every final field is set once in the constructor and the binding keeps no other state, so it
 * only points at views it does not own.
 */
public final class ItemListGmSettlementBinding implements ViewBinding {

    /**
     * container refers to the same ConstraintLayout as rootView, because bind passes the root view
     * for both arguments, so code may use either name.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView fifthImage;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * firstImage and firstText are found by the ids item_image and item_text, which other item
     * bindings in this package also use, rather than by gm_settlement ids.
     */
    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final ImageView fourthImage;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final ImageView seventhImage;

    @NonNull
    public final ImageView sixthImage;

    /**
     * bind casts the view it is given to ConstraintLayout before any lookup, so a layout with
     * another root type fails with ClassCastException at once.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final StateLinearLayout stateLayout;

    @NonNull
    public final StateTextView stateTextView;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final TextView thirdText;

    /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView ivSelectedTopLeft;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView ivSelectedTopRight;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView ivSelectedBottomLeft;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView ivSelectedBottomRight;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView tvFollow;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.FrameLayout flAvatar;

  /**
   * The arguments are positional and many share a type, so swapping two ImageView or TextView
   * arguments compiles but binds the wrong views; keep the order in step with the call in bind.
   * The optional fields are not parameters and stay null after this constructor until bind sets
   * them.
   */
  public ItemListGmSettlementBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull FrameLayout frameLayout, @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull ImageView fourthImage, @NonNull ImageView fifthImage, @NonNull ImageView sixthImage, @NonNull ImageView seventhImage, @NonNull StateLinearLayout stateLayout, @NonNull StateTextView stateTextView, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText) {
        this.rootView = rootView;
        this.container = container;
        this.frameLayout = frameLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.seventhImage = seventhImage;
        this.stateLayout = stateLayout;
        this.stateTextView = stateTextView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    /**
     * rootView must be a ConstraintLayout that holds every required child. Each lookup runs only
     * after the previous one succeeded, so nothing is returned partly bound.
     */
    @NonNull
    public static ItemListGmSettlementBinding bind(@NonNull View rootView) {
        ConstraintLayout container = (ConstraintLayout) rootView;
        // i always holds the id of the most recent lookup, so when a lookup returns null the code
        // falls out of the nesting with i naming that view. For example, if gm_settlement_frame
        // and item_image are found but gm_settlement_second_image is not, the exception names
        // gm_settlement_second_image.
        int i = DranoLorApiConstants.gm_settlement_frame;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
        if (frameLayout != null) {
            i = DranoLorApiConstants.item_image;
            ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (firstImage != null) {
                i = DranoLorApiConstants.gm_settlement_second_image;
                ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (secondImage != null) {
                    i = DranoLorApiConstants.gm_settlement_third_image;
                    ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
                    if (thirdImage != null) {
                        i = DranoLorApiConstants.gm_settlement_fourth_image;
                        ImageView fourthImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
                        if (fourthImage != null) {
                            i = DranoLorApiConstants.gm_settlement_fifth_image;
                            ImageView fifthImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
                            if (fifthImage != null) {
                                i = DranoLorApiConstants.gm_settlement_sixth_image;
                                ImageView sixthImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                if (sixthImage != null) {
                                    i = DranoLorApiConstants.gm_settlement_seventh_image;
                                    ImageView seventhImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                    if (seventhImage != null) {
                                        i = DranoLorApiConstants.gm_settlement_state_layout;
                                        StateLinearLayout stateLayout = (StateLinearLayout) ViewBindings.findChildViewById(rootView, i);
                                        if (stateLayout != null) {
                                            i = DranoLorApiConstants.gm_settlement_state_text;
                                            StateTextView stateTextView = (StateTextView) ViewBindings.findChildViewById(rootView, i);
                                            if (stateTextView != null) {
                                                i = DranoLorApiConstants.item_text;
                                                TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                if (firstText != null) {
                                                    i = DranoLorApiConstants.gm_settlement_second_text;
                                                    TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                    if (secondText != null) {
                                                        i = DranoLorApiConstants.gm_settlement_third_text;
                                                        TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                        if (thirdText != null) {
                                                            i = DranoLorApiConstants.gm_settlement_fourth_text;
                                                            TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                            if (fourthText != null) {
                                                                // container is passed twice, as both rootView and
                                                                // container.
                                                                ItemListGmSettlementBinding binding = new ItemListGmSettlementBinding(container, container, frameLayout, firstImage, secondImage, thirdImage, fourthImage, fifthImage, sixthImage, seventhImage, stateLayout, stateTextView, firstText, secondText, thirdText, fourthText);
      // The optional views are looked up with findViewById and R.id values rather than the
      // constants. A missing one leaves its field null instead of failing the bind, so callers
      // must check these fields for null.
      binding.ivSelectedTopLeft = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.ivSelectedTopLeft);
      binding.ivSelectedTopRight = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.ivSelectedTopRight);
      binding.ivSelectedBottomLeft = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.ivSelectedBottomLeft);
      binding.ivSelectedBottomRight = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.ivSelectedBottomRight);
      binding.tvFollow = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.tvFollow);
      binding.flAvatar = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.flAvatar);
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
        // This line is reached only when some required lookup returned null; getResourceName turns
        // the id left in i into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The layout is inflated with attachToRoot false even when the caller wants it attached.
     * Inflating with true would return the parent rather than the item root, and bind would then
     * search and cast the wrong view; parent still supplies the layout params.
     */
    @NonNull
    public static ItemListGmSettlementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(DranolorApiResourceIds.item_list_gm_settlement, parent, false);
        // When requested, the item is added as the last child of parent after inflation, so bind
        // still receives the item root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The return type is narrowed to ConstraintLayout, so callers get the root without casting.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
