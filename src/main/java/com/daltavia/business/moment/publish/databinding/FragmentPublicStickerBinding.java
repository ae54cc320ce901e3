/*
 * Gives typed access to the twenty-two child views of the fragment_public_sticker layout plus its
 * ConstraintLayout root. Those children include a card, a ScrollEditText, frame, linear and state
 * layouts, a flexbox, five images, two recycler views, two texts and a ViewPager. inflate builds
 * the layout, optionally attaches it, and delegates to bind. bind resolves each child by id in a
 * fixed order and stops at the first one it cannot find, reporting that id in a
 * NullPointerException. The root is exposed twice, as root and as constraintLayout, and both refer
 * to the same view object.
 */
package com.daltavia.business.moment.publish.databinding;

import com.daltavia.business.moment.publish.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.flexbox.FlexboxLayout;
import com.daltavia.business.moment.publish.ui.publish.view.ScrollEditText;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;


/**
 * A binding is only a bundle of final references, so reading a field never repeats the id lookup
 * and always returns the view found at bind time.
 */
public final class FragmentPublicStickerBinding implements ViewBinding {
    /**
     * getRoot returns this view, and bind passes the same object in as constraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ScrollEditText scrollEditText;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final FrameLayout secondFrameLayout;

    /**
     * Declared as plain View, so the view with id stickerView can be of any View subclass without
     * failing the cast.
     */
    @NonNull
    public final View view;

    @NonNull
    public final FlexboxLayout flexboxLayout;

    @NonNull
    public final ImageView firstImageView;

    @NonNull
    public final ImageView secondImageView;

    @NonNull
    public final ImageView thirdImageView;

    @NonNull
    public final ImageView fourthImageView;

    @NonNull
    public final ImageView fifthImageView;

    @NonNull
    public final LinearLayout firstLinearLayout;

    @NonNull
    public final LinearLayout secondLinearLayout;

    @NonNull
    public final StateLinearLayout firstStateLinearLayout;

    @NonNull
    public final StateLinearLayout secondStateLinearLayout;

    @NonNull
    public final UiKitLoadingView loadingView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Not looked up by id: bind fills it with rootView itself, so it is the same object as root
     * and not a nested layout.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final RecyclerView secondRecyclerView;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final ViewPager viewPager;

    /**
     * The constructor assigns each argument to the field of the same name and performs no checks;
     * argument order matters because several parameters share a type, such as the five ImageViews
     * and the two RecyclerViews.
     */
    public FragmentPublicStickerBinding(@NonNull ConstraintLayout root, @NonNull CardView cardView,
                                        @NonNull ScrollEditText scrollEditText, @NonNull FrameLayout frameLayout,
                                        @NonNull FrameLayout secondFrameLayout, @NonNull View view,
                                        @NonNull FlexboxLayout flexboxLayout, @NonNull ImageView firstImageView,
                                        @NonNull ImageView secondImageView, @NonNull ImageView thirdImageView,
                                        @NonNull ImageView fourthImageView, @NonNull ImageView fifthImageView,
                                        @NonNull LinearLayout firstLinearLayout,
                                        @NonNull LinearLayout secondLinearLayout,
                                        @NonNull StateLinearLayout firstStateLinearLayout,
                                        @NonNull StateLinearLayout secondStateLinearLayout,
                                        @NonNull UiKitLoadingView loadingView, @NonNull RecyclerView recyclerView,
                                        @NonNull ConstraintLayout constraintLayout,
                                        @NonNull RecyclerView secondRecyclerView, @NonNull TextView firstTextView,
                                        @NonNull TextView secondTextView, @NonNull ViewPager viewPager) {
        this.root = root;
        this.cardView = cardView;
        this.scrollEditText = scrollEditText;
        this.frameLayout = frameLayout;
        this.secondFrameLayout = secondFrameLayout;
        this.view = view;
        this.flexboxLayout = flexboxLayout;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
        this.fourthImageView = fourthImageView;
        this.fifthImageView = fifthImageView;
        this.firstLinearLayout = firstLinearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.firstStateLinearLayout = firstStateLinearLayout;
        this.secondStateLinearLayout = secondStateLinearLayout;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.constraintLayout = constraintLayout;
        this.secondRecyclerView = secondRecyclerView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentPublicStickerBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while keeping attach false gives the root matching layout parameters
        // and still returns the inflated view itself, which bind needs; a null parent means
        // default parameters.
        View root = inflater.inflate(R.layout.fragment_public_sticker, parent, false);
        // With attachToParent true, the parent must not be null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPublicStickerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // Each id is stored before its lookup, so a break leaves the failing id behind; for
            // example, if the first ten lookups succeed and stickerFifthImageView is absent, id
            // holds stickerFifthImageView and the remaining lookups are skipped.
            id = R.id.stickerCardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.stickerScrollEditText;
            ScrollEditText scrollEditText = ViewBindings.findChildViewById(rootView, id);
            if (scrollEditText == null) {
                break missingId;
            }

            id = R.id.stickerFrameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.stickerSecondFrameLayout;
            FrameLayout secondFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondFrameLayout == null) {
                break missingId;
            }

            id = R.id.stickerView;
            // Because the target type is View, this lookup fails only when the id is absent, never
            // because of the kind of view it finds.
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.stickerFlexboxLayout;
            FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
            if (flexboxLayout == null) {
                break missingId;
            }

            id = R.id.stickerFirstImageView;
            ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
            if (firstImageView == null) {
                break missingId;
            }

            id = R.id.stickerSecondImageView;
            ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
            if (secondImageView == null) {
                break missingId;
            }

            id = R.id.stickerThirdImageView;
            ImageView thirdImageView = ViewBindings.findChildViewById(rootView, id);
            if (thirdImageView == null) {
                break missingId;
            }

            id = R.id.stickerFourthImageView;
            ImageView fourthImageView = ViewBindings.findChildViewById(rootView, id);
            if (fourthImageView == null) {
                break missingId;
            }

            id = R.id.stickerFifthImageView;
            ImageView fifthImageView = ViewBindings.findChildViewById(rootView, id);
            if (fifthImageView == null) {
                break missingId;
            }

            id = R.id.stickerFirstLinearLayout;
            LinearLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLinearLayout == null) {
                break missingId;
            }

            id = R.id.stickerSecondLinearLayout;
            LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLinearLayout == null) {
                break missingId;
            }

            id = R.id.stickerFirstStateLinearLayout;
            StateLinearLayout firstStateLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstStateLinearLayout == null) {
                break missingId;
            }

            id = R.id.stickerSecondStateLinearLayout;
            StateLinearLayout secondStateLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondStateLinearLayout == null) {
                break missingId;
            }

            // The loading view is found under the id loadingView, so the layout must contain a
            // descendant carrying exactly that id.
            id = R.id.loadingView;
            UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.stickerRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // This cast happens in the middle of the lookups, so a root that is not a
            // ConstraintLayout throws ClassCastException here, before the last four children are
            // checked.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            id = R.id.stickerSecondRecyclerView;
            RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (secondRecyclerView == null) {
                break missingId;
            }

            id = R.id.stickerFirstTextView;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = R.id.stickerSecondTextView;
            TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            id = R.id.stickerViewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // rootView is cast again for root, so root and constraintLayout receive the same
            // instance.
            return new FragmentPublicStickerBinding((ConstraintLayout) rootView, cardView, scrollEditText,
                    frameLayout, secondFrameLayout, view, flexboxLayout, firstImageView, secondImageView,
                    thirdImageView, fourthImageView, fifthImageView, firstLinearLayout, secondLinearLayout,
                    firstStateLinearLayout, secondStateLinearLayout, loadingView, recyclerView, constraintLayout,
                    secondRecyclerView, firstTextView, secondTextView, viewPager);
        }
        // The readable resource name of the first missing id is put into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
