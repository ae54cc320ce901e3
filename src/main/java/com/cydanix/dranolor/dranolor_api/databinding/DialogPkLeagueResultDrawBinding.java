/*
 * Binds the PK league draw-result dialog layout to typed fields. inflate builds the tree and
 * passes it to bind, which finds a content layout, four images, two frame layouts and two texts
 * under a ConstraintLayout root. Any missing child aborts binding with an exception naming it. The
 * holder is immutable, and getRoot returns the view that bind received.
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

import com.cydanix.dranolor.dranolor_api.DranolorApiLayoutIds;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;

public final class DialogPkLeagueResultDrawBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final FrameLayout frameLayout1;

    @NonNull
    public final FrameLayout frameLayout2;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    /**
     * Both of the first two parameters are ConstraintLayouts. The first is the root and the second
     * is contentLayout, so the argument order decides which one getRoot returns. Values are stored
     * without any check.
     */
    public DialogPkLeagueResultDrawBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.imageView1 = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.frameLayout1 = frameLayout;
        this.frameLayout2 = frameLayout2;
        this.textView1 = textView;
        this.textView2 = textView2;
    }

    @NonNull
    public static DialogPkLeagueResultDrawBinding bind(@NonNull View view) {
        // The content layout is looked up first, and each later lookup is nested inside the
        // previous success. i carries the id under test so the throw can report the first missing
        // view.
        int i = DranolorApiResourceIds.pkLeagueResultDrawContentLayout;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
        if (constraintLayout != null) {
            // All four images must be present, in the order 1 to 4. If image 3 is absent, image 4
            // is never looked up and i names image 3.
            i = DranolorApiResourceIds.pkLeagueResultDrawImageView1;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = DranolorApiResourceIds.pkLeagueResultDrawImageView2;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView2 != null) {
                    i = DranolorApiResourceIds.pkLeagueResultDrawImageView3;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView3 != null) {
                        i = DranolorApiResourceIds.pkLeagueResultDrawImageView4;
                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView4 != null) {
                            i = DranolorApiResourceIds.pkLeagueResultDrawFrameLayout1;
                            // Both frame layouts are required and are found by separate ids. The
                            // first one found goes to frameLayout1 and the second to frameLayout2.
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                            if (frameLayout != null) {
                                i = DranolorApiResourceIds.pkLeagueResultDrawFrameLayout2;
                                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                if (frameLayout2 != null) {
                                    i = DranolorApiResourceIds.pkLeagueResultDrawTextView1;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView != null) {
                                        i = DranolorApiResourceIds.pkLeagueResultDrawTextView2;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView2 != null) {
                                            // The root is cast to ConstraintLayout, and a
                                            // differently typed root throws ClassCastException
                                            // here.
                                            return new DialogPkLeagueResultDrawBinding((ConstraintLayout) view, constraintLayout, imageView, imageView2, imageView3, imageView4, frameLayout, frameLayout2, textView, textView2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the failing id into its resource name for the message text.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogPkLeagueResultDrawBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The inflater gets the parent only for layout parameters, not for attaching. If z is
        // true, the view is then added with addView, which requires viewGroup to be non-null.
        View inflate = layoutInflater.inflate(DranolorApiLayoutIds.dialogPkLeagueResultDraw, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
