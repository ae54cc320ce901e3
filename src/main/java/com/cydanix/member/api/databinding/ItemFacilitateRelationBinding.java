/*
 * Holds typed references to the views of an item layout whose child IDs start with relation, under
 * a ConstraintLayout root. bind looks up each required child in a fixed order. On the first ID not
 * found it throws with that view's resource name instead of returning a partial binding. The
 * constructor only copies its arguments into final fields, and getRoot returns the view that was
 * passed to bind.
 */
package com.cydanix.member.api.databinding;

import com.cydanix.member.api.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Immutable after construction: every field is final and marked non-null, and bind keeps that
 * promise by constructing nothing when any lookup fails.
 */
public final class ItemFacilitateRelationBinding implements ViewBinding {
    /**
     * The view passed to bind itself, not a child; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * The child with ID relationConstraintLayout, which is distinct from rootLayout despite the
     * shared type.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final FrameLayout frameLayoutFirst;
    @NonNull
    public final FrameLayout frameLayoutSecond;
    /**
     * Image fields are declared out of numeric order, but the constructor assigns them by
     * position: the first ImageView argument becomes imageViewFirst and the eighth becomes
     * imageViewEighth.
     */
    @NonNull
    public final ImageView imageViewEighth;
    @NonNull
    public final ImageView imageViewFifth;
    @NonNull
    public final ImageView imageViewFirst;
    @NonNull
    public final ImageView imageViewFourth;
    @NonNull
    public final ImageView imageViewSecond;
    @NonNull
    public final ImageView imageViewSeventh;
    @NonNull
    public final ImageView imageViewSixth;
    @NonNull
    public final ImageView imageViewThird;
    @NonNull
    public final LinearLayout linearLayout;
    /**
     * Text fields follow the same rule: the first TextView argument fills textViewFirst and the
     * fifth fills textViewFifth.
     */
    @NonNull
    public final TextView textViewFifth;
    @NonNull
    public final TextView textViewFirst;
    @NonNull
    public final TextView textViewFourth;
    @NonNull
    public final TextView textViewSecond;
    @NonNull
    public final TextView textViewThird;

    /**
     * Arguments are positional: the first ConstraintLayout is the root and the second is the inner
     * layout, followed by the FrameLayouts, ImageViews, the LinearLayout and the TextViews, each
     * in numbered order. Swapping two arguments of the same type compiles but binds the wrong
     * view.
     */
    public ItemFacilitateRelationBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull ImageView imageView8, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5) {
        this.rootLayout = constraintLayout;
        this.constraintLayout = constraintLayout2;
        this.frameLayoutFirst = frameLayout;
        this.frameLayoutSecond = frameLayout2;
        this.imageViewFirst = imageView;
        this.imageViewSecond = imageView2;
        this.imageViewThird = imageView3;
        this.imageViewFourth = imageView4;
        this.imageViewFifth = imageView5;
        this.imageViewSixth = imageView6;
        this.imageViewSeventh = imageView7;
        this.imageViewEighth = imageView8;
        this.linearLayout = linearLayout;
        this.textViewFirst = textView;
        this.textViewSecond = textView2;
        this.textViewThird = textView3;
        this.textViewFourth = textView4;
        this.textViewFifth = textView5;
    }

    /**
     * Satisfies ViewBinding with the narrower ConstraintLayout type, so callers need no cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Expects view to be the inflated item root. It is cast to ConstraintLayout at the end, so a
     * different root type throws ClassCastException after all lookups succeed.
     */
    @NonNull
    public static ItemFacilitateRelationBinding bind(@NonNull View view) {
        // Holds the ID of the first child that could not be found. Only the failure branches set
        // it, each to the ID whose lookup just returned null.
        int i;
        // ViewBindings.findChildViewById searches the children of view for the ID and returns null
        // when none matches; that null drives each nested check below.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.relationConstraintLayout);
        if (constraintLayout != null) {
            // Lookups are nested so that a failure skips all later ones, and this order decides
            // which ID is reported when several are missing.
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.relationFrameLayoutFirst);
            if (frameLayout != null) {
                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.relationFrameLayoutSecond);
                if (frameLayout2 != null) {
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.relationImageViewFirst);
                    if (imageView != null) {
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.relationImageViewSecond);
                        if (imageView2 != null) {
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.relationImageViewThird);
                            if (imageView3 != null) {
                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.relationImageViewFourth);
                                if (imageView4 != null) {
                                    ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.relationImageViewFifth);
                                    if (imageView5 != null) {
                                        ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, R.id.relationImageViewSixth);
                                        if (imageView6 != null) {
                                            ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(view, R.id.relationImageViewSeventh);
                                            if (imageView7 != null) {
                                                ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(view, R.id.relationImageViewEighth);
                                                if (imageView8 != null) {
                                                    // After the eight image lookups, the single
                                                    // LinearLayout is required before any TextView is
                                                    // searched.
                                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.relationLinearLayout);
                                                    if (linearLayout != null) {
                                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.relationTextViewFirst);
                                                        if (textView != null) {
                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.relationTextViewSecond);
                                                            if (textView2 != null) {
                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.relationTextViewThird);
                                                                if (textView3 != null) {
                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.relationTextViewFourth);
                                                                    if (textView4 != null) {
                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.relationTextViewFifth);
                                                                        if (textView5 != null) {
                                                                            // Reached only when all seventeen child lookups
                                                                            // succeeded.
                                                                            return new ItemFacilitateRelationBinding((ConstraintLayout) view, constraintLayout, frameLayout, frameLayout2, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, linearLayout, textView, textView2, textView3, textView4, textView5);
                                                                        }
                                                                        // If only relationTextViewFifth is missing, every
                                                                        // earlier check passes, this branch sets i to its
                                                                        // ID, and the error names relationTextViewFifth.
                                                                        i = R.id.relationTextViewFifth;
                                                                    } else {
                                                                        i = R.id.relationTextViewFourth;
                                                                    }
                                                                } else {
                                                                    i = R.id.relationTextViewThird;
                                                                }
                                                            } else {
                                                                i = R.id.relationTextViewSecond;
                                                            }
                                                        } else {
                                                            i = R.id.relationTextViewFirst;
                                                        }
                                                    } else {
                                                        i = R.id.relationLinearLayout;
                                                    }
                                                } else {
                                                    i = R.id.relationImageViewEighth;
                                                }
                                            } else {
                                                i = R.id.relationImageViewSeventh;
                                            }
                                        } else {
                                            i = R.id.relationImageViewSixth;
                                        }
                                    } else {
                                        i = R.id.relationImageViewFifth;
                                    }
                                } else {
                                    i = R.id.relationImageViewFourth;
                                }
                            } else {
                                i = R.id.relationImageViewThird;
                            }
                        } else {
                            i = R.id.relationImageViewSecond;
                        }
                    } else {
                        i = R.id.relationImageViewFirst;
                    }
                } else {
                    i = R.id.relationFrameLayoutSecond;
                }
            } else {
                i = R.id.relationFrameLayoutFirst;
            }
        } else {
            // Checked first, so a missing relationConstraintLayout is the one reported even when
            // other children are absent too.
            i = R.id.relationConstraintLayout;
        }
        // getResourceName turns the numeric ID back into its full package:type/entry name, so the
        // message identifies the view by name instead of by number.
        String resourceName = view.getResources().getResourceName(i);
        // Throwing instead of returning null means callers never receive a binding with an unset
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
