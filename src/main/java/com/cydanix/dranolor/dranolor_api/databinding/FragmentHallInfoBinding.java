/*
 * Binds a hall-info layout, rooted in a ConstraintLayout, by collecting eighteen required child
 * views into final fields. inflate builds the tree from the layout resource and passes it to bind.
 * bind finds each child by its DranoLorApiConstants id in a fixed order and calls the constructor
 * only when none is missing. The children mix plain views with state-aware layout and text views,
 * two RecyclerViews, a UiKitTitleBar and a ShapeableImageView. The first missing child ends
 * binding with a NullPointerException that names its id.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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

import com.google.android.material.imageview.ShapeableImageView;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.UiKitTitleBar;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class FragmentHallInfoBinding implements ViewBinding {
    @NonNull
    public final ShapeableImageView avatarImage;
    /**
     * A child looked up by its own id and distinct from rootView; both are ConstraintLayouts, so
     * only the constructor's parameter order keeps them apart.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TextView fifthText;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final LinearLayout firstLinearLayout;
    /**
     * Only the view is bound here; no adapter or layout manager is set, so the caller must attach
     * them before the list shows items.
     */
    @NonNull
    public final RecyclerView firstRecyclerView;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final View firstView;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final LinearLayout secondLinearLayout;
    @NonNull
    public final RecyclerView secondRecyclerView;
    @NonNull
    public final TextView secondText;
    /**
     * bind casts the view at its id to StateConstraintLayout, so a plain ConstraintLayout there
     * fails with ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final StateConstraintLayout stateLayout;
    @NonNull
    public final StateTextView stateTextView;
    @NonNull
    public final TextView sixthText;
    @NonNull
    public final UiKitTitleBar titleBar;
    @NonNull
    public final TextView thirdText;
    /**
     * The view handed to bind, cast rather than looked up.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Parameters follow bind's lookup order, not field order: root, image, avatar, frame, two
     * linear layouts, state layout, content layout, two recycler views, view, title bar, state
     * text view, then six texts. Many share a type (six TextViews, two RecyclerViews, two
     * LinearLayouts, two ConstraintLayouts), so a reorder compiles yet swaps references.
     */
    public FragmentHallInfoBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ShapeableImageView shapeableImageView, @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull StateConstraintLayout stateConstraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2, @NonNull View view, @NonNull UiKitTitleBar uiKitTitleBar, @NonNull StateTextView stateTextView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6) {
        this.rootView = constraintLayout;
        this.firstImage = imageView;
        this.avatarImage = shapeableImageView;
        this.frameLayout = frameLayout;
        this.firstLinearLayout = linearLayout;
        this.secondLinearLayout = linearLayout2;
        this.stateLayout = stateConstraintLayout;
        this.contentLayout = constraintLayout2;
        this.firstRecyclerView = recyclerView;
        this.secondRecyclerView = recyclerView2;
        this.firstView = view;
        this.titleBar = uiKitTitleBar;
        this.stateTextView = stateTextView;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.fourthText = textView4;
        this.fifthText = textView5;
        this.sixthText = textView6;
    }

    @NonNull
    public static FragmentHallInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the inflater returns the layout's own root while a given parent
        // still supplies layout params.
        View inflate = layoutInflater.inflate(DranolorApiResourceIds.fragmentHallInfo, viewGroup, false);
        // Adding by hand needs a non-null parent, because addView is called on it whenever the
        // boolean is true.
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind searches only within the inflated view, so attaching it first does not expose the
        // parent's other children to the lookups.
        return bind(inflate);
    }

    // Looks up every required child view; the id of the first missing one is reported.
    @NonNull
    public static FragmentHallInfoBinding bind(@NonNull View view) {
        View view2;
        // i holds the id of the lookup in progress and is set before each search, so the throw
        // reports the id whose lookup returned null; children and descendants are searched, not
        // the root itself.
        int i = DranoLorApiConstants.hallInfoFirstImageId;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = DranoLorApiConstants.hallInfoAvatarImageId;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, i);
            if (shapeableImageView != null) {
                i = DranoLorApiConstants.hallInfoFrameLayoutId;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                if (frameLayout != null) {
                    i = DranoLorApiConstants.hallInfoFirstLinearLayoutId;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (linearLayout != null) {
                        i = DranoLorApiConstants.hallInfoSecondLinearLayoutId;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (linearLayout2 != null) {
                            i = DranoLorApiConstants.hallInfoStateLayoutId;
                            // Cast to StateConstraintLayout right after the lookup, so a view of
                            // another type at this id fails with ClassCastException.
                            StateConstraintLayout stateConstraintLayout = (StateConstraintLayout) ViewBindings.findChildViewById(view, i);
                            if (stateConstraintLayout != null) {
                                i = DranoLorApiConstants.hallInfoContentLayoutId;
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                if (constraintLayout != null) {
                                    i = DranoLorApiConstants.hallInfoFirstRecyclerViewId;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                    if (recyclerView != null) {
                                        i = DranoLorApiConstants.hallInfoSecondRecyclerViewId;
                                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                        // The second RecyclerView and plain-view lookups share one
                                        // condition, and i is reassigned inside it, so a missing
                                        // firstView reports its own id. Example:
                                        // secondRecyclerView found, firstView absent, so i is
                                        // hallInfoFirstViewId at the throw.
                                        if (recyclerView2 != null && (view2 = ViewBindings.findChildViewById(view, (i = DranoLorApiConstants.hallInfoFirstViewId))) != null) {
                                            i = DranoLorApiConstants.hallInfoTitleBarId;
                                            UiKitTitleBar uiKitTitleBar = (UiKitTitleBar) ViewBindings.findChildViewById(view, i);
                                            if (uiKitTitleBar != null) {
                                                i = DranoLorApiConstants.hallInfoStateTextViewId;
                                                StateTextView stateTextView = (StateTextView) ViewBindings.findChildViewById(view, i);
                                                if (stateTextView != null) {
                                                    i = DranoLorApiConstants.hallInfoFirstTextId;
                                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (textView != null) {
                                                        i = DranoLorApiConstants.hallInfoSecondTextId;
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (textView2 != null) {
                                                            i = DranoLorApiConstants.hallInfoThirdTextId;
                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (textView3 != null) {
                                                                i = DranoLorApiConstants.hallInfoFourthTextId;
                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                if (textView4 != null) {
                                                                    i = DranoLorApiConstants.hallInfoFifthTextId;
                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                    if (textView5 != null) {
                                                                        i = DranoLorApiConstants.hallInfoSixthTextId;
                                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                        if (textView6 != null) {
                                                                            // Reached only after eighteen non-null lookups; the
                                                                            // root cast needs the layout's top element to be a
                                                                            // ConstraintLayout, or a ClassCastException is
                                                                            // thrown here.
                                                                            return new FragmentHallInfoBinding((ConstraintLayout) view, imageView, shapeableImageView, frameLayout, linearLayout, linearLayout2, stateConstraintLayout, constraintLayout, recyclerView, recyclerView2, view2, uiKitTitleBar, stateTextView, textView, textView2, textView3, textView4, textView5, textView6);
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
        // Any null lookup falls through every nested if to here. getResourceName turns id i into
        // its resource name for the message, so callers get a complete binding or this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
