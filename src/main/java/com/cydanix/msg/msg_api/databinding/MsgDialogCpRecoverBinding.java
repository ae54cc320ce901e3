/*
 * Holds the views of the dialog inflated from msg_dialog_cp_recover: a ConstraintLayout root and
 * thirty-five more references to frames, eight images, two linear layouts, an inner layout, two
 * recycler views, many text views, a plain view, avatars, cancel and confirm buttons and a close
 * icon. bind resolves each child by ID in a fixed order and stops at the first absent one with a
 * NullPointerException that names it. It passes the root view twice, so rootView and rootLayout
 * refer to one object. inflate creates the layout unattached, optionally adds it to the parent,
 * and hands it to bind.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class MsgDialogCpRecoverBinding implements ViewBinding {
    /**
     * The view bind received and getRoot returns; the same object as rootLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout firstFrameLayout;
    @NonNull
    public final FrameLayout secondFrameLayout;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final ImageView fourthImage;
    @NonNull
    public final ImageView fifthImage;
    @NonNull
    public final ImageView sixthImage;
    @NonNull
    public final ImageView seventhImage;
    @NonNull
    public final ImageView eighthImage;
    @NonNull
    public final LinearLayout firstLinearLayout;
    @NonNull
    public final LinearLayout secondLinearLayout;
    @NonNull
    public final FrameLayout thirdFrameLayout;
    /**
     * Found by cp_recover_inner_layout, so it is a child of the root and separate from rootLayout.
     */
    @NonNull
    public final ConstraintLayout innerLayout;
    /**
     * Not looked up by ID: bind fills it with the root view itself, so anything done to it is done
     * to getRoot's view.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * One of two RecyclerViews in this layout; this one comes from cp_recover_recycler_view, and
     * the other is rvBenefits.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;
    @NonNull
    public final TextView sixthText;
    @NonNull
    public final TextView seventhText;
    /**
     * Typed as plain View, so bind accepts any view class under this ID without a cast.
     */
    @NonNull
    public final View plainView;

    /**
     * The eleven fields from here down are looked up after the twenty-three children above, and
     * each one throws as soon as its own lookup returns null.
     */
    @NonNull
    public final android.widget.TextView tvCountdown;

    /**
     * A second RecyclerView, separate from recyclerView; bind requires both to exist in the
     * layout.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvBenefits;

    @NonNull
    public final android.widget.ImageView ivLeftAvatar;

    @NonNull
    public final android.widget.ImageView ivRightAvatar;

    @NonNull
    public final android.widget.TextView tvLeftName;

    @NonNull
    public final android.widget.TextView tvRightName;

    @NonNull
    public final android.widget.TextView tvPriceGold;

    @NonNull
    public final android.widget.TextView tvCardCost;

    /**
     * Typed as TextView, so any TextView subclass in the layout, a Button included, satisfies bind
     * for this ID and btnConfirm.
     */
    @NonNull
    public final android.widget.TextView btnCancel;

    @NonNull
    public final android.widget.TextView btnConfirm;

    @NonNull
    public final android.widget.ImageView ivClose;

    /**
     * Arguments are positional and long runs share a type: eight ImageViews in a row, seven
     * TextViews in a row, and nine TextView or ImageView parameters after rvBenefits. Swapping two
     * of them compiles and silently binds the wrong view. No checks run here; bind is the path
     * that makes sure each argument is non-null.
     */
    public MsgDialogCpRecoverBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull ImageView imageView8, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull FrameLayout frameLayout3, @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull View view, @NonNull android.widget.TextView tvCountdown, @NonNull androidx.recyclerview.widget.RecyclerView rvBenefits, @NonNull android.widget.ImageView ivLeftAvatar, @NonNull android.widget.ImageView ivRightAvatar, @NonNull android.widget.TextView tvLeftName, @NonNull android.widget.TextView tvRightName, @NonNull android.widget.TextView tvPriceGold, @NonNull android.widget.TextView tvCardCost, @NonNull android.widget.TextView btnCancel, @NonNull android.widget.TextView btnConfirm, @NonNull android.widget.ImageView ivClose) {
        this.rootView = constraintLayout;
        this.firstFrameLayout = frameLayout;
        this.secondFrameLayout = frameLayout2;
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.thirdImage = imageView3;
        this.fourthImage = imageView4;
        this.fifthImage = imageView5;
        this.sixthImage = imageView6;
        this.seventhImage = imageView7;
        this.eighthImage = imageView8;
        this.firstLinearLayout = linearLayout;
        this.secondLinearLayout = linearLayout2;
        this.thirdFrameLayout = frameLayout3;
        this.innerLayout = constraintLayout2;
        // Takes the sixteenth constructor argument, which bind fills with the same root object it
        // passes first.
        this.rootLayout = constraintLayout3;
        this.recyclerView = recyclerView;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.fourthText = textView4;
        this.fifthText = textView5;
        this.sixthText = textView6;
        this.seventhText = textView7;
        // Holds whatever view class the layout has for cp_recover_plain_view, since the parameter
        // is plain View.
        this.plainView = view;
        this.tvCountdown = tvCountdown;
        this.rvBenefits = rvBenefits;
        this.ivLeftAvatar = ivLeftAvatar;
        this.ivRightAvatar = ivRightAvatar;
        this.tvLeftName = tvLeftName;
        this.tvRightName = tvRightName;
        this.tvPriceGold = tvPriceGold;
        this.tvCardCost = tvCardCost;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.ivClose = ivClose;
    }

    @NonNull
    public static MsgDialogCpRecoverBinding bind(@NonNull View view) {
        // The first twenty-three lookups form one nested chain. i is reassigned before each, so
        // when any returns null control falls out of every if to the throw at the end, which reads
        // i. For example, if cp_recover_fourth_image is missing, the chain stops after five
        // successes and the message names that ID.
        int i = R.id.cp_recover_first_frame;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            i = R.id.cp_recover_second_frame;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, i);
            if (frameLayout2 != null) {
                i = R.id.cp_recover_first_image;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = R.id.cp_recover_second_image;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView2 != null) {
                        i = R.id.cp_recover_third_image;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView3 != null) {
                            i = R.id.cp_recover_fourth_image;
                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (imageView4 != null) {
                                i = R.id.cp_recover_fifth_image;
                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (imageView5 != null) {
                                    i = R.id.cp_recover_sixth_image;
                                    ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, i);
                                    if (imageView6 != null) {
                                        i = R.id.cp_recover_seventh_image;
                                        ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(view, i);
                                        if (imageView7 != null) {
                                            i = R.id.cp_recover_eighth_image;
                                            ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(view, i);
                                            if (imageView8 != null) {
                                                // The linear layouts and the third frame follow the
                                                // eight images; any of them missing stops the chain
                                                // before innerLayout is looked up.
                                                i = R.id.cp_recover_first_linear;
                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                if (linearLayout != null) {
                                                    i = R.id.cp_recover_second_linear;
                                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                    if (linearLayout2 != null) {
                                                        i = R.id.cp_recover_third_frame;
                                                        FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                                        if (frameLayout3 != null) {
                                                            i = R.id.cp_recover_inner_layout;
                                                            // A ConstraintLayout found by ID under the root,
                                                            // distinct from the root, which is cast right below
                                                            // rather than looked up.
                                                            ConstraintLayout innerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                            if (innerLayout != null) {
                                                                // the root view is passed both as the root and as its own field
                                                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                                // The root cast above sits inside the chain, so a
                                                                // root that is not a ConstraintLayout fails with
                                                                // ClassCastException only after the first fourteen
                                                                // lookups succeed.
                                                                i = R.id.cp_recover_recycler_view;
                                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                                                if (recyclerView != null) {
                                                                    i = R.id.cp_recover_first_text;
                                                                    // The seven texts are looked up in order from first
                                                                    // to seventh and passed to the constructor in the
                                                                    // same order as firstText to seventhText.
                                                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                                                    if (textView != null) {
                                                                        i = R.id.cp_recover_second_text;
                                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                        if (textView2 != null) {
                                                                            i = R.id.cp_recover_third_text;
                                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                            if (textView3 != null) {
                                                                                i = R.id.cp_recover_fourth_text;
                                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                if (textView4 != null) {
                                                                                    i = R.id.cp_recover_fifth_text;
                                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                    if (textView5 != null) {
                                                                                        i = R.id.cp_recover_sixth_text;
                                                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                        if (textView6 != null) {
                                                                                            i = R.id.cp_recover_seventh_text;
                                                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                            if (textView7 != null) {
                                                                                                i = R.id.cp_recover_plain_view;
                                                                                                // No cast is needed because the variable is a plain
                                                                                                // View.
                                                                                                View plainView = ViewBindings.findChildViewById(view, i);
                                                                                                if (plainView != null) {
                                                                                                    i = R.id.tvCountdown;
                                                                                                    // From here the chain stops nesting. Each of the
                                                                                                    // eleven remaining lookups checks its own result and
                                                                                                    // throws at once, still inside the innermost if, and
                                                                                                    // otherwise falls through to the next. The generic
                                                                                                    // findChildViewById infers the type, so a view of
                                                                                                    // the wrong class fails here with
                                                                                                    // ClassCastException.
                                                                                                    android.widget.TextView tvCountdown = ViewBindings.findChildViewById(view, i);
                                                                                                    if (tvCountdown == null) {
                                                                                                      // Same message format as the outer throw; a layout
                                                                                                      // without tvCountdown yields R.id.tvCountdown's
                                                                                                      // resource name, and no later view is looked up.
                                                                                                      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                                                                                                    }

                                                                                                    i = R.id.rvBenefits;
                                                                                                    // Must be present alongside recyclerView; the two
                                                                                                    // are separate fields bound from different IDs.
                                                                                                    androidx.recyclerview.widget.RecyclerView rvBenefits = ViewBindings.findChildViewById(view, i);
                                                                                                    if (rvBenefits == null) {
                                                                                                      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                                                                                                    }

                                                                                                    i = R.id.ivLeftAvatar;
                                                                                                    android.widget.ImageView ivLeftAvatar = ViewBindings.findChildViewById(view, i);
                                                                                                    if (ivLeftAvatar == null) {
                                                                                                      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                                                                                                    }

                                                                                                    i = R.id.ivRightAvatar;
                                                                                                    android.widget.ImageView ivRightAvatar = ViewBindings.findChildViewById(view, i);
                                                                                                    if (ivRightAvatar == null) {
                                                                                                      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                                                                                                    }

                                                                                                    i = R.id.tvLeftName;
                                                                                                    android.widget.TextView tvLeftName = ViewBindings.findChildViewById(view, i);
                                                                                                    if (tvLeftName == null) {
                                                                                                      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                                                                                                    }

                                                                                                    i = R.id.tvRightName;
                                                                                                    android.widget.TextView tvRightName = ViewBindings.findChildViewById(view, i);
                                                                                                    if (tvRightName == null) {
                                                                                                      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                                                                                                    }

                                                                                                    i = R.id.tvPriceGold;
                                                                                                    android.widget.TextView tvPriceGold = ViewBindings.findChildViewById(view, i);
                                                                                                    if (tvPriceGold == null) {
                                                                                                      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                                                                                                    }

                                                                                                    i = R.id.tvCardCost;
                                                                                                    android.widget.TextView tvCardCost = ViewBindings.findChildViewById(view, i);
                                                                                                    if (tvCardCost == null) {
                                                                                                      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                                                                                                    }

                                                                                                    i = R.id.btnCancel;
                                                                                                    android.widget.TextView btnCancel = ViewBindings.findChildViewById(view, i);
                                                                                                    if (btnCancel == null) {
                                                                                                      // Cancel and confirm are both required; a layout
                                                                                                      // that lacks either makes bind throw rather than
                                                                                                      // leave a null field.
                                                                                                      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                                                                                                    }

                                                                                                    i = R.id.btnConfirm;
                                                                                                    android.widget.TextView btnConfirm = ViewBindings.findChildViewById(view, i);
                                                                                                    if (btnConfirm == null) {
                                                                                                      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                                                                                                    }

                                                                                                    i = R.id.ivClose;
                                                                                                    android.widget.ImageView ivClose = ViewBindings.findChildViewById(view, i);
                                                                                                    if (ivClose == null) {
                                                                                                      // ivClose is the last lookup, so reaching the return
                                                                                                      // below means all thirty-four children were found.
                                                                                                      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                                                                                                    }

                                                                                                    // Traced against the constructor: constraintLayout
                                                                                                    // fills argument 1 (rootView) and argument 16
                                                                                                    // (rootLayout), innerLayout is argument 15,
                                                                                                    // recyclerView is 17, texts 18 to 24, plainView 25,
                                                                                                    // and tvCountdown through ivClose 26 to 36.
                                                                                                    return new MsgDialogCpRecoverBinding(constraintLayout, frameLayout, frameLayout2, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, linearLayout, linearLayout2, frameLayout3, innerLayout, constraintLayout, recyclerView, textView, textView2, textView3, textView4, textView5, textView6, textView7, plainView, tvCountdown, rvBenefits, ivLeftAvatar, ivRightAvatar, tvLeftName, tvRightName, tvPriceGold, tvCardCost, btnCancel, btnConfirm, ivClose);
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
        // Reached only from the nested part of the chain, when one of the first twenty-three
        // lookups returned null; the later eleven throw before getting here.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public ConstraintLayout getRoot() {
        // Returns rootView, which is the same object bind also stored in rootLayout.
        return this.rootView;
    }

    @NonNull
    public static MsgDialogCpRecoverBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the view gets the parent's layout parameters without being
        // added; when z is true, viewGroup must be non-null because addView is called on it
        // directly.
        View inflate = layoutInflater.inflate(R.layout.msg_dialog_cp_recover, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // If bind throws for a missing view, the exception reaches the caller, and when z was true
        // the view has already been added to viewGroup.
        return bind(inflate);
    }
}
