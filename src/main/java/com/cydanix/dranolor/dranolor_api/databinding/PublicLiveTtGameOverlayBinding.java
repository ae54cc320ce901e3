/*
 * Binds the views of the live game overlay layout to typed fields, so callers reach them without
 * repeated lookups. inflate builds the layout from DranolorApiLayouts.publicLiveTtGameOverlay and
 * hands its root to bind. bind looks up 28 required children in a fixed order and throws at the
 * first one that is missing; otherwise it passes them all, with the root, to the constructor.
 * After construction, bind fills four optional view fields with plain findViewById calls, which
 * can leave them null. getRoot returns the same root that bind received, so the binding and its
 * caller work on one view tree.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiLayouts;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.pk.view.PKFamilyGameOperationView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMessageView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveTTGameTopView;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

/**
 * Holds one reference per view of the overlay. The final fields are set once in the constructor
 * and never change, while the four optional fields are written by bind only after the object is
 * built.
 */
public final class PublicLiveTtGameOverlayBinding implements ViewBinding {
    /**
     * The very view passed to bind, cast to ConstraintLayout, so it is the top of the layout tree
     * that every other field lives under.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * First required view that bind looks up; if it is absent, no other lookup runs and the
     * exception names overlayMessageView.
     */
    @NonNull
    public final PublicLiveMessageView messageView;

    @NonNull
    public final PublicLiveTTGameTopView topView;

    /**
     * imageView1 through imageView12 map in order to overlayImage1 through overlayImage12, and
     * bind looks them up one after another in that order.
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
     * constraintLayout1 and constraintLayout2 are looked up right after the twelve images, while
     * constraintLayout3 and constraintLayout4 come only after frameLayout.
     */
    @NonNull
    public final ConstraintLayout constraintLayout1;

    @NonNull
    public final ConstraintLayout constraintLayout2;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final StateLinearLayout stateLinearLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ConstraintLayout constraintLayout3;

    @NonNull
    public final ConstraintLayout constraintLayout4;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final LinearLayout linearLayout2;

    /**
     * Bound from overlayOperationView; if a view with that id has another type, the cast in bind
     * throws ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final PKFamilyGameOperationView operationView;

    @NonNull
    public final StateTextView stateTextView1;

    @NonNull
    public final StateTextView stateTextView2;

    /**
     * textView2 is the last required lookup, so the binding is only built once it has been found.
     */
    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.view.View layoutGameMessage;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.view.View layoutTtGameBottomButtonsPrepare;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.view.View layoutTtGameBottomButtonsGaming;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.view.View layoutTtGameMessageViewGaming;

  public PublicLiveTtGameOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull PublicLiveMessageView messageView,
            @NonNull PublicLiveTTGameTopView topView, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
            @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5,
            @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull ImageView imageView8,
            @NonNull ImageView imageView9, @NonNull ImageView imageView10, @NonNull ImageView imageView11,
            @NonNull ImageView imageView12, @NonNull ConstraintLayout constraintLayout1,
            @NonNull ConstraintLayout constraintLayout2, @NonNull RelativeLayout relativeLayout,
            @NonNull StateLinearLayout stateLinearLayout, @NonNull FrameLayout frameLayout,
            @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4,
            @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
            @NonNull PKFamilyGameOperationView operationView, @NonNull StateTextView stateTextView1,
            @NonNull StateTextView stateTextView2, @NonNull TextView textView1, @NonNull TextView textView2) {
        this.rootView = rootView;
        this.messageView = messageView;
        this.topView = topView;
        this.imageView1 = imageView1;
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
        this.constraintLayout1 = constraintLayout1;
        this.constraintLayout2 = constraintLayout2;
        this.relativeLayout = relativeLayout;
        this.stateLinearLayout = stateLinearLayout;
        this.frameLayout = frameLayout;
        this.constraintLayout3 = constraintLayout3;
        this.constraintLayout4 = constraintLayout4;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.operationView = operationView;
        this.stateTextView1 = stateTextView1;
        this.stateTextView2 = stateTextView2;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    /**
     * Returns the root given to the constructor, which after inflate is the freshly inflated
     * layout; callers attach this view themselves when attachToParent was false.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with attachToParent forced to false, so parent only supplies layout params, and
     * then adds the root itself when asked. A null parent with attachToParent true fails at
     * addView.
     */
    @NonNull
    public static PublicLiveTtGameOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(DranolorApiLayouts.publicLiveTtGameOverlay, parent, false);
        if (attachToParent) {
            // Adding the root here, rather than letting the inflater attach it, keeps the layout
            // root as the inflated view; with attach set to true the inflater would return parent
            // instead.
            parent.addView(root);
        }
        // Both paths go through bind, so when attachToParent is true and a required child is
        // missing, the root is already in parent by the time bind throws.
        return bind(root);
    }

    /**
     * Expects rootView2 to be the overlay layout's root, a ConstraintLayout. Each step first
     * writes its resource id to id and then searches under rootView2. A null result skips every
     * later lookup and falls through to the throw, so the message names only the first missing
     * view. For example, if overlayImage3 is absent, id still holds overlayImage3 at the throw,
     * and overlayImage4 onward are never tried.
     */
    @NonNull
    public static PublicLiveTtGameOverlayBinding bind(@NonNull View rootView2) {
        // id is declared outside the nested blocks so that the throw at the end can read whichever
        // id was tried last.
        int id = DranolorApiResourceIds.overlayMessageView;
        PublicLiveMessageView messageViewBinding = (PublicLiveMessageView) ViewBindings.findChildViewById(rootView2, id);
        if (messageViewBinding != null) {
            id = DranolorApiResourceIds.overlayTopView;
            PublicLiveTTGameTopView topViewBinding = (PublicLiveTTGameTopView) ViewBindings.findChildViewById(rootView2, id);
            if (topViewBinding != null) {
                id = DranolorApiResourceIds.overlayImage1;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                if (imageView != null) {
                    id = DranolorApiResourceIds.overlayImage2;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                    if (imageView2 != null) {
                        id = DranolorApiResourceIds.overlayImage3;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                        if (imageView3 != null) {
                            id = DranolorApiResourceIds.overlayImage4;
                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                            if (imageView4 != null) {
                                id = DranolorApiResourceIds.overlayImage5;
                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                                if (imageView5 != null) {
                                    id = DranolorApiResourceIds.overlayImage6;
                                    ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                                    if (imageView6 != null) {
                                        id = DranolorApiResourceIds.overlayImage7;
                                        ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                                        if (imageView7 != null) {
                                            id = DranolorApiResourceIds.overlayImage8;
                                            ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                                            if (imageView8 != null) {
                                                id = DranolorApiResourceIds.overlayImage9;
                                                ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                                                if (imageView9 != null) {
                                                    id = DranolorApiResourceIds.overlayImage10;
                                                    ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                                                    if (imageView10 != null) {
                                                        id = DranolorApiResourceIds.overlayImage11;
                                                        ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                                                        if (imageView11 != null) {
                                                            id = DranolorApiResourceIds.overlayImage12;
                                                            ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                                                            if (imageView12 != null) {
                                                                id = DranolorApiResourceIds.overlayConstraintLayout1;
                                                                ConstraintLayout constraintLayout1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                if (constraintLayout1 != null) {
                                                                    id = DranolorApiResourceIds.overlayConstraintLayout2;
                                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                    if (constraintLayout2 != null) {
                                                                        id = DranolorApiResourceIds.overlayRelativeLayout;
                                                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                        if (relativeLayout != null) {
                                                                            id = DranolorApiResourceIds.overlayStateLinearLayout;
                                                                            StateLinearLayout stateLinearLayout = (StateLinearLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                            if (stateLinearLayout != null) {
                                                                                id = DranolorApiResourceIds.overlayFrameLayout;
                                                                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                                if (frameLayout != null) {
                                                                                    id = DranolorApiResourceIds.overlayConstraintLayout3;
                                                                                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                                    if (constraintLayout3 != null) {
                                                                                        id = DranolorApiResourceIds.overlayConstraintLayout4;
                                                                                        ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                                        if (constraintLayout4 != null) {
                                                                                            id = DranolorApiResourceIds.overlayLinearLayout1;
                                                                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                                            if (linearLayout != null) {
                                                                                                id = DranolorApiResourceIds.overlayLinearLayout2;
                                                                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                                                                                                if (linearLayout2 != null) {
                                                                                                    id = DranolorApiResourceIds.overlayOperationView;
                                                                                                    PKFamilyGameOperationView operationView2 = (PKFamilyGameOperationView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                    if (operationView2 != null) {
                                                                                                        id = DranolorApiResourceIds.overlayStateText1;
                                                                                                        StateTextView stateTextView = (StateTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                        if (stateTextView != null) {
                                                                                                            id = DranolorApiResourceIds.overlayStateText2;
                                                                                                            StateTextView stateTextView2 = (StateTextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                            if (stateTextView2 != null) {
                                                                                                                id = DranolorApiResourceIds.overlayText1;
                                                                                                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                if (textView != null) {
                                                                                                                    id = DranolorApiResourceIds.overlayText2;
                                                                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                                                                                    if (textView2 != null) {
                                                                                                                        // rootView2 is cast only here, after all 28 lookups
                                                                                                                        // have succeeded, so a root that is not a
                                                                                                                        // ConstraintLayout throws ClassCastException at this
                                                                                                                        // point rather than earlier.
                                                                                                                        PublicLiveTtGameOverlayBinding binding = new PublicLiveTtGameOverlayBinding((ConstraintLayout) rootView2, messageViewBinding, topViewBinding, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, imageView11, imageView12, constraintLayout1, constraintLayout2, relativeLayout, stateLinearLayout, frameLayout, constraintLayout3, constraintLayout4, linearLayout, linearLayout2, operationView2, stateTextView, stateTextView2, textView, textView2);
      // The optional views use View.findViewById, which returns null instead of throwing when the
      // id is absent, so these four fields may be null and callers must check them before use.
      binding.layoutGameMessage = rootView2.findViewById(com.cydanix.dranolor.dranolor_api.R.id.layoutGameMessage);
      binding.layoutTtGameBottomButtonsPrepare = rootView2.findViewById(com.cydanix.dranolor.dranolor_api.R.id.layoutTtGameBottomButtonsPrepare);
      binding.layoutTtGameBottomButtonsGaming = rootView2.findViewById(com.cydanix.dranolor.dranolor_api.R.id.layoutTtGameBottomButtonsGaming);
      binding.layoutTtGameMessageViewGaming = rootView2.findViewById(com.cydanix.dranolor.dranolor_api.R.id.layoutTtGameMessageViewGaming);
      // Reached only when every required view was found; the optional fields have already been
      // filled by this point.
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
            }
        }
        // Reached whenever a lookup returned null. getResourceName turns the last id tried into
        // its full resource name for the message; for example, a missing overlayText2 reports that
        // id's name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
