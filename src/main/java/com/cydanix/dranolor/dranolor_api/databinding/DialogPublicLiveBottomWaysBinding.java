/*
 * Binds the bottom ways dialog layout to typed view fields. inflate builds the view tree from the
 * dialog_public_live_bottom_ways layout and hands it to bind. bind must find four ImageViews, six
 * LinearLayouts, a TextView and a ViewPager2, in that order, and otherwise throws a
 * NullPointerException naming the first missing ID. The constructor stores the root, cast to
 * StateLinearLayout, and the twelve children, and getRoot returns that root. There are no optional
 * fields, so after a successful bind every field refers to a view that was found.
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
import androidx.viewpager2.widget.ViewPager2;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

/**
 * All thirteen fields are final and set only in the constructor. The image slots come from
 * bottom_ways_image_1 to bottom_ways_image_4 and the layout slots from bottom_ways_layout_1 to
 * bottom_ways_layout_6, in numeric order.
 */
public final class DialogPublicLiveBottomWaysBinding implements ViewBinding {
    @NonNull
    public final StateLinearLayout rootView;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView4;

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
    public final TextView textView;

    /**
     * Filled from bottom_ways_pager, the last ID checked, so a missing pager is reported only when
     * all eleven other children were found.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Each child that is found opens the next check, and the first null falls through to the throw
     * at the end. The root cast on success throws ClassCastException if the view passed in is not
     * a StateLinearLayout.
     */
    @NonNull
    public static DialogPublicLiveBottomWaysBinding bind(@NonNull View view) {
        // i2 keeps the ID of the latest lookup. If bottom_ways_layout_3 is the first one missing,
        // i2 still equals it at the throw, and the text and pager are never searched.
        int i2 = DranoLorApiConstants.bottom_ways_image_1;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i2);
        if (imageView != null) {
            i2 = DranoLorApiConstants.bottom_ways_image_2;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i2);
            if (imageView2 != null) {
                i2 = DranoLorApiConstants.bottom_ways_image_3;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i2);
                if (imageView3 != null) {
                    i2 = DranoLorApiConstants.bottom_ways_image_4;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i2);
                    if (imageView4 != null) {
                        i2 = DranoLorApiConstants.bottom_ways_layout_1;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i2);
                        if (linearLayout != null) {
                            i2 = DranoLorApiConstants.bottom_ways_layout_2;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i2);
                            if (linearLayout2 != null) {
                                i2 = DranoLorApiConstants.bottom_ways_layout_3;
                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i2);
                                if (linearLayout3 != null) {
                                    i2 = DranoLorApiConstants.bottom_ways_layout_4;
                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, i2);
                                    if (linearLayout4 != null) {
                                        i2 = DranoLorApiConstants.bottom_ways_layout_5;
                                        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, i2);
                                        if (linearLayout5 != null) {
                                            i2 = DranoLorApiConstants.bottom_ways_layout_6;
                                            LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(view, i2);
                                            if (linearLayout6 != null) {
                                                i2 = DranoLorApiConstants.bottom_ways_text;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
                                                if (textView != null) {
                                                    i2 = DranoLorApiConstants.bottom_ways_pager;
                                                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, i2);
                                                    if (viewPager2 != null) {
                                                        // The only success path. The constructor maps its
                                                        // arguments by position, with imageView and
                                                        // linearLayout going to the fields numbered 1.
                                                        return new DialogPublicLiveBottomWaysBinding((StateLinearLayout) view, imageView, imageView2, imageView3, imageView4, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, textView, viewPager2);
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
        // Reached on the first null lookup; getResourceName turns i2 into a full resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    /**
     * attachToRoot is false, so the parent only provides layout parameters. When z is true the
     * view is added by hand, which needs a non-null viewGroup, and bind then checks the new tree.
     */
    @NonNull
    public static DialogPublicLiveBottomWaysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z) {
        View vInflate = inflater.inflate(DranolorApiResourceIds.dialog_public_live_bottom_ways, viewGroup, false);
        if (z) {
            viewGroup.addView(vInflate);
        }
        return bind(vInflate);
    }

    @NonNull
    public StateLinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Stores its arguments without checks, so direct callers must pass the views in the same order
     * that bind does.
     */
    public DialogPublicLiveBottomWaysBinding(@NonNull StateLinearLayout stateLinearLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6, @NonNull TextView textView, @NonNull ViewPager2 viewPager2) {
        this.rootView = stateLinearLayout;
        this.imageView1 = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.linearLayout1 = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.textView = textView;
        this.viewPager = viewPager2;
    }
}
