/*
 * Gives direct, typed references to every view of one inflated layout, so callers can reach each
 * child without repeated lookups. inflate builds the layout from a resource id without attaching
 * it, adds it to the parent when asked, and hands the root to bind. bind looks up each required
 * child by id in a fixed order inside a labelled block; once all are found it passes them to the
 * constructor. The first lookup that returns null leaves the block, and the id still held in the
 * shared local becomes the resource name in the thrown exception. Every field is final and set
 * once, so a binding never changes after bind returns it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.view.AutoPlayTopicView;
import com.cydanix.dranolor.dranolor_api.view.MoveFrameLayout;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveCountDownProgressBarView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveCountDownView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveCpGameMicContainer;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The root view and
 * rootLayout are separate fields: the first is the view bind received, the second is found by id
 * beneath it.
 */
public final class HeartQuickMatchViewBinding implements ViewBinding {

    /**
     * Holds the view passed to bind, cast to ConstraintLayout only when the binding is built. A
     * root of any other class passes every lookup and then fails with ClassCastException at that
     * cast.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bottomExtraLayout;

    @NonNull
    public final AutoPlayTopicView autoPlayTopicView;

    @NonNull
    public final PublicLiveCountDownProgressBarView countDownProgressBarView;

    @NonNull
    public final PublicLiveCountDownView countDownView;

    @NonNull
    public final UiKitSVGAImageView firstSvgaImage;

    @NonNull
    public final ImageView tenthImage;

    @NonNull
    public final TextView ninthTextView;

    @NonNull
    public final ImageView ninthImage;

    @NonNull
    public final LinearLayout firstLinearLayout;

    @NonNull
    public final LinearLayout secondLinearLayout;

    @NonNull
    public final LinearLayout thirdLinearLayout;

    @NonNull
    public final LinearLayout fourthLinearLayout;

    @NonNull
    public final LinearLayout fifthLinearLayout;

    @NonNull
    public final LinearLayout sixthLinearLayout;

    @NonNull
    public final ImageView firstImage;

    /**
     * Typed as plain View, so the layout may supply any view class under this id and the lookup
     * still succeeds.
     */
    @NonNull
    public final View firstView;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView fourthTextView;

    @NonNull
    public final TextView fifthTextView;

    @NonNull
    public final TextView sixthTextView;

    @NonNull
    public final TextView seventhTextView;

    @NonNull
    public final ConstraintLayout extraLayout;

    /**
     * Only the RecyclerView itself is bound here; no adapter is attached, so it shows no items
     * until the caller sets one.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MoveFrameLayout moveFrameLayout;

    @NonNull
    public final PublicLiveCpGameMicContainer micContainer;

    /**
     * Found with findChildViewById rather than taken from the argument, unlike rootView, so it
     * names a view inside the root.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView seventhImage;

    @NonNull
    public final ImageView eighthImage;

    @NonNull
    public final TextView eighthTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final UiKitSVGAImageView secondSvgaImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final View secondView;

    @NonNull
    public final TextView thirdTextView;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final StateTextView stateTextView;

    @NonNull
    public final StateConstraintLayout stateLayout;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ImageView fourthImage;

    @NonNull
    public final ImageView fifthImage;

    @NonNull
    public final ImageView sixthImage;

    /**
     * Stores each argument as given and checks nothing. The non-null promise on every field rests
     * on bind, which calls this only after all lookups have succeeded. Arguments are positional
     * and many share a type, so swapping two ImageView or TextView arguments compiles but binds
     * the wrong views.
     */
    public HeartQuickMatchViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootLayout, @NonNull StateConstraintLayout stateLayout,
            @NonNull ConstraintLayout topLayout, @NonNull MoveFrameLayout moveFrameLayout,
            @NonNull ImageView firstImage, @NonNull ImageView secondImage,
            @NonNull ImageView thirdImage, @NonNull ImageView fourthImage,
            @NonNull ImageView fifthImage, @NonNull ImageView sixthImage,
            @NonNull ImageView seventhImage, @NonNull ImageView eighthImage,
            @NonNull ImageView ninthImage, @NonNull ImageView tenthImage,
            @NonNull LinearLayout firstLinearLayout, @NonNull LinearLayout secondLinearLayout,
            @NonNull LinearLayout thirdLinearLayout, @NonNull LinearLayout fourthLinearLayout,
            @NonNull LinearLayout fifthLinearLayout, @NonNull LinearLayout sixthLinearLayout,
            @NonNull PublicLiveCpGameMicContainer micContainer,
            @NonNull ConstraintLayout extraLayout, @NonNull RecyclerView recyclerView,
            @NonNull UiKitSVGAImageView firstSvgaImage, @NonNull UiKitSVGAImageView secondSvgaImage,
            @NonNull ConstraintLayout bottomExtraLayout,
            @NonNull AutoPlayTopicView autoPlayTopicView, @NonNull StateTextView stateTextView,
            @NonNull TextView firstTextView, @NonNull TextView secondTextView,
            @NonNull TextView thirdTextView, @NonNull TextView fourthTextView,
            @NonNull TextView fifthTextView, @NonNull TextView sixthTextView,
            @NonNull TextView seventhTextView, @NonNull TextView eighthTextView,
            @NonNull TextView ninthTextView, @NonNull View firstView,
            @NonNull PublicLiveCountDownView countDownView,
            @NonNull PublicLiveCountDownProgressBarView countDownProgressBarView,
            @NonNull View secondView) {
        this.rootView = rootView;
        this.bottomExtraLayout = bottomExtraLayout;
        this.autoPlayTopicView = autoPlayTopicView;
        this.countDownProgressBarView = countDownProgressBarView;
        this.countDownView = countDownView;
        this.firstSvgaImage = firstSvgaImage;
        this.tenthImage = tenthImage;
        this.ninthTextView = ninthTextView;
        this.ninthImage = ninthImage;
        this.firstLinearLayout = firstLinearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.thirdLinearLayout = thirdLinearLayout;
        this.fourthLinearLayout = fourthLinearLayout;
        this.fifthLinearLayout = fifthLinearLayout;
        this.sixthLinearLayout = sixthLinearLayout;
        this.firstImage = firstImage;
        this.firstView = firstView;
        this.firstTextView = firstTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.seventhTextView = seventhTextView;
        this.extraLayout = extraLayout;
        this.recyclerView = recyclerView;
        this.moveFrameLayout = moveFrameLayout;
        this.micContainer = micContainer;
        this.rootLayout = rootLayout;
        this.seventhImage = seventhImage;
        this.eighthImage = eighthImage;
        this.eighthTextView = eighthTextView;
        this.secondTextView = secondTextView;
        this.secondSvgaImage = secondSvgaImage;
        this.secondImage = secondImage;
        this.secondView = secondView;
        this.thirdTextView = thirdTextView;
        this.thirdImage = thirdImage;
        this.stateTextView = stateTextView;
        this.stateLayout = stateLayout;
        this.topLayout = topLayout;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
    }

    /**
     * Returns the view bind received, not rootLayout, so this is the view to add to or remove from
     * a parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * attachToParent true needs a non-null parent, because addView is called on it directly. With
     * false, parent may be null and the root is returned detached.
     */
    @NonNull
    public static HeartQuickMatchViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach set to false lets the inflater use the parent
        // to build the root's layout params, while leaving the attachment itself to the step
        // below.
        View root = inflater.inflate(DranolorApiResourceIds.heartQuickMatchView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attachment, so if a child is missing the exception is thrown while
        // the root is already in the parent.
        return bind(root);
    }

    /**
     * Every view of this layout is required; there is no optional lookup, so one absent id fails
     * the whole bind. Lookups run in a fixed order and stop at the first miss. When several views
     * are absent, the exception names only the earliest one in this sequence.
     */
    @NonNull
    public static HeartQuickMatchViewBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        // The block works as a forward jump. Each break goes straight to the exception code after
        // it, and full success returns from inside the block, so the code below the block runs
        // only on failure.
        missingId: {
            // id is set before each lookup, so it always holds the id of the view being searched
            // when a break happens. Moving a lookup without its assignment would report the wrong
            // view in the message.
            id = DranoLorApiConstants.heartQuickMatchRootLayout;
            // findChildViewById returns null rather than throwing when nothing matches. The
            // generic result is cast to the local's declared type, so a view of the wrong class
            // under this id throws ClassCastException, not the missing-view message.
            ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = DranoLorApiConstants.heartQuickMatchStateLayout;
            StateConstraintLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = DranoLorApiConstants.heartQuickMatchTopLayout;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = DranoLorApiConstants.heartQuickMatchMoveFrameLayout;
            MoveFrameLayout moveFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (moveFrameLayout == null) {
                break missingId;
            }

            // The ten ImageView lookups run first through tenth, and the constructor takes them in
            // the same order.
            id = DranoLorApiConstants.heartQuickMatchFirstImage;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = DranoLorApiConstants.heartQuickMatchSecondImage;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = DranoLorApiConstants.heartQuickMatchThirdImage;
            ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            id = DranoLorApiConstants.heartQuickMatchFourthImage;
            ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
            if (fourthImage == null) {
                break missingId;
            }

            id = DranoLorApiConstants.heartQuickMatchFifthImage;
            ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
            if (fifthImage == null) {
                break missingId;
            }

            id = DranoLorApiConstants.heartQuickMatchSixthImage;
            ImageView sixthImage = ViewBindings.findChildViewById(rootView, id);
            if (sixthImage == null) {
                break missingId;
            }

            id = DranoLorApiConstants.heartQuickMatchSeventhImage;
            ImageView seventhImage = ViewBindings.findChildViewById(rootView, id);
            if (seventhImage == null) {
                break missingId;
            }

            id = DranoLorApiConstants.heartQuickMatchEighthImage;
            ImageView eighthImage = ViewBindings.findChildViewById(rootView, id);
            if (eighthImage == null) {
                break missingId;
            }

            id = DranoLorApiConstants.heartQuickMatchNinthImage;
            ImageView ninthImage = ViewBindings.findChildViewById(rootView, id);
            if (ninthImage == null) {
                break missingId;
            }

            id = DranoLorApiConstants.heartQuickMatchTenthImage;
            ImageView tenthImage = ViewBindings.findChildViewById(rootView, id);
            if (tenthImage == null) {
                break missingId;
            }

            // The six LinearLayout lookups run in numeric order, matching the constructor's
            // parameter order.
            id = DranoLorApiConstants.heartQuickMatchFirstLinearLayout;
            LinearLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLinearLayout == null) {
                break missingId;
            }

            id = DranoLorApiConstants.heartQuickMatchSecondLinearLayout;
            LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLinearLayout == null) {
                break missingId;
            }

            id = DranoLorApiConstants.heartQuickMatchThirdLinearLayout;
            LinearLayout thirdLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdLinearLayout == null) {
                break missingId;
            }

            id = DranoLorApiConstants.heartQuickMatchFourthLinearLayout;
            LinearLayout fourthLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (fourthLinearLayout == null) {
                break missingId;
            }

            id = DranoLorApiConstants.heartQuickMatchFifthLinearLayout;
            LinearLayout fifthLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (fifthLinearLayout == null) {
                break missingId;
            }

            id = DranoLorApiConstants.heartQuickMatchSixthLinearLayout;
            LinearLayout sixthLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (sixthLinearLayout == null) {
                break missingId;
            }

            id = DranoLorApiConstants.heartQuickMatchMicContainer;
            PublicLiveCpGameMicContainer micContainer = ViewBindings.findChildViewById(rootView, id);
            if (micContainer == null) {
                break missingId;
            }

            id = DranoLorApiConstants.heartQuickMatchExtraLayout;
            ConstraintLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
            if (extraLayout == null) {
                break missingId;
            }

            id = DranoLorApiConstants.heartQuickMatchRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The two animated image views are looked up back to back; each must exist even if
            // only one is used.
            id = DranoLorApiConstants.heartQuickMatchFirstSvgaImage;
            UiKitSVGAImageView firstSvgaImage = ViewBindings.findChildViewById(rootView, id);
            if (firstSvgaImage == null) {
                break missingId;
            }

            id = DranoLorApiConstants.heartQuickMatchSecondSvgaImage;
            UiKitSVGAImageView secondSvgaImage = ViewBindings.findChildViewById(rootView, id);
            if (secondSvgaImage == null) {
                break missingId;
            }

            id = DranoLorApiConstants.heartQuickMatchBottomExtraLayout;
            ConstraintLayout bottomExtraLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomExtraLayout == null) {
                break missingId;
            }

            id = DranoLorApiConstants.heartQuickMatchAutoPlayTopicView;
            AutoPlayTopicView autoPlayTopicView = ViewBindings.findChildViewById(rootView, id);
            if (autoPlayTopicView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.heartQuickMatchStateTextView;
            StateTextView stateTextView = ViewBindings.findChildViewById(rootView, id);
            if (stateTextView == null) {
                break missingId;
            }

            // The nine TextView lookups run first through ninth; stateTextView above is a
            // separate, distinct view type.
            id = DranoLorApiConstants.heartQuickMatchFirstTextView;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.heartQuickMatchSecondTextView;
            TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.heartQuickMatchThirdTextView;
            TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
            if (thirdTextView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.heartQuickMatchFourthTextView;
            TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
            if (fourthTextView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.heartQuickMatchFifthTextView;
            TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
            if (fifthTextView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.heartQuickMatchSixthTextView;
            TextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
            if (sixthTextView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.heartQuickMatchSeventhTextView;
            TextView seventhTextView = ViewBindings.findChildViewById(rootView, id);
            if (seventhTextView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.heartQuickMatchEighthTextView;
            TextView eighthTextView = ViewBindings.findChildViewById(rootView, id);
            if (eighthTextView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.heartQuickMatchNinthTextView;
            TextView ninthTextView = ViewBindings.findChildViewById(rootView, id);
            if (ninthTextView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.heartQuickMatchFirstView;
            View firstView = ViewBindings.findChildViewById(rootView, id);
            if (firstView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.heartQuickMatchCountDownView;
            PublicLiveCountDownView countDownView = ViewBindings.findChildViewById(rootView, id);
            if (countDownView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.heartQuickMatchCountDownProgressBarView;
            PublicLiveCountDownProgressBarView countDownProgressBarView = ViewBindings.findChildViewById(rootView, id);
            if (countDownProgressBarView == null) {
                break missingId;
            }

            // This is the last lookup; passing it means every local below is non-null, which the
            // constructor relies on.
            id = DranoLorApiConstants.heartQuickMatchSecondView;
            View secondView = ViewBindings.findChildViewById(rootView, id);
            if (secondView == null) {
                break missingId;
            }

            // The root cast happens only here, after all lookups. The arguments follow the same
            // sequence as the lookups above.
            return new HeartQuickMatchViewBinding((ConstraintLayout) rootView, rootLayout,
                    stateLayout, topLayout, moveFrameLayout, firstImage, secondImage, thirdImage,
                    fourthImage, fifthImage, sixthImage, seventhImage, eighthImage, ninthImage,
                    tenthImage, firstLinearLayout, secondLinearLayout, thirdLinearLayout,
                    fourthLinearLayout, fifthLinearLayout, sixthLinearLayout, micContainer,
                    extraLayout, recyclerView, firstSvgaImage, secondSvgaImage, bottomExtraLayout,
                    autoPlayTopicView, stateTextView, firstTextView, secondTextView, thirdTextView,
                    fourthTextView, fifthTextView, sixthTextView, seventhTextView, eighthTextView,
                    ninthTextView, firstView, countDownView, countDownProgressBarView, secondView);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry form, and throws Resources.NotFoundException instead if the id is not
        // a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // No binding is created when any view is missing, so callers get either a complete
        // instance or this exception, never a partial one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
