/*
 * Gives typed access to one inflated dialog layout: a ConstraintLayout root plus thirty-one child
 * views, namely one container, eight images, four nested layouts and eighteen text views. Callers
 * either call inflate, which builds the view tree from a layout resource id and hands it to bind,
 * or call bind directly on a tree they already have. bind finds each child by an id constant,
 * stops at the first one that is absent and throws, and only when all are present passes them to
 * the constructor. The resulting object just holds the references and does no further work.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;

/**
 * Every field is final and set once by the constructor, so a binding always reflects the single
 * view tree it was built from; binding another tree means creating a new instance.
 */
public final class DialogPkLeagueResultLoseBinding implements ViewBinding {
    /**
     * The same view given to bind, cast to ConstraintLayout; getRoot returns it, so it is what a
     * caller attaches to a dialog or parent.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found through DranoLorApiConstants.containerLayoutId; it is the first lookup bind makes, so
     * a layout without it is reported before any other missing view.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    /**
     * The eight ImageView fields are declared out of numeric order, and the constructor and bind
     * take them in this same order, so adding or moving one means changing all three places
     * together.
     */
    @NonNull
    public final ImageView imageFifth;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageFourth;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final ImageView imageSeventh;

    @NonNull
    public final ImageView imageSixth;

    @NonNull
    public final ImageView imageThird;
    @NonNull
    public final ImageView imageEighth;

    /**
     * The four nested ConstraintLayout fields, like the images, are bound in the declared order
     * First, Fourth, Second, Third rather than numeric order.
     */
    @NonNull
    public final ConstraintLayout layoutFirst;

    @NonNull
    public final ConstraintLayout layoutFourth;

    @NonNull
    public final ConstraintLayout layoutSecond;

    @NonNull
    public final ConstraintLayout layoutThird;

    /**
     * The eighteen TextView fields follow an order of their own; the constructor parameters must
     * match it position by position, since all share one type and a swap would compile but point
     * fields at the wrong views.
     */
    @NonNull
    public final TextView textEighteenth;

    @NonNull
    public final TextView textEleventh;

    @NonNull
    public final TextView textFifteenth;

    @NonNull
    public final TextView textFifth;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textFourteenth;

    @NonNull
    public final TextView textFourth;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textSeventeenth;

    @NonNull
    public final TextView textSeventh;

    @NonNull
    public final TextView textSixteenth;

    @NonNull
    public final TextView textSixth;

    @NonNull
    public final TextView textThird;

    @NonNull
    public final TextView textThirteenth;

    @NonNull
    public final TextView textEighth;

    @NonNull
    public final TextView textNinth;

    @NonNull
    public final TextView textTenth;

    @NonNull
    public final TextView textTwelfth;

    /**
     * Stores the references without checking them; the NonNull annotations are not enforced at
     * runtime, so only values coming from bind are guaranteed non-null.
     */
    public DialogPkLeagueResultLoseBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout containerLayout, @NonNull ImageView imageFifth, @NonNull ImageView imageFirst, @NonNull ImageView imageFourth, @NonNull ImageView imageSecond, @NonNull ImageView imageSeventh, @NonNull ImageView imageSixth, @NonNull ImageView imageThird, @NonNull ImageView imageEighth, @NonNull ConstraintLayout layoutFirst, @NonNull ConstraintLayout layoutFourth, @NonNull ConstraintLayout layoutSecond, @NonNull ConstraintLayout layoutThird, @NonNull TextView textEighteenth, @NonNull TextView textEleventh, @NonNull TextView textFifteenth, @NonNull TextView textFifth, @NonNull TextView textFirst, @NonNull TextView textFourteenth, @NonNull TextView textFourth, @NonNull TextView textSecond, @NonNull TextView textSeventeenth, @NonNull TextView textSeventh, @NonNull TextView textSixteenth, @NonNull TextView textSixth, @NonNull TextView textThird, @NonNull TextView textThirteenth, @NonNull TextView textEighth, @NonNull TextView textNinth, @NonNull TextView textTenth, @NonNull TextView textTwelfth) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.imageFifth = imageFifth;
        this.imageFirst = imageFirst;
        this.imageFourth = imageFourth;
        this.imageSecond = imageSecond;
        this.imageSeventh = imageSeventh;
        this.imageSixth = imageSixth;
        this.imageThird = imageThird;
        this.imageEighth = imageEighth;
        this.layoutFirst = layoutFirst;
        this.layoutFourth = layoutFourth;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.textEighteenth = textEighteenth;
        this.textEleventh = textEleventh;
        this.textFifteenth = textFifteenth;
        this.textFifth = textFifth;
        this.textFirst = textFirst;
        this.textFourteenth = textFourteenth;
        this.textFourth = textFourth;
        this.textSecond = textSecond;
        this.textSeventeenth = textSeventeenth;
        this.textSeventh = textSeventh;
        this.textSixteenth = textSixteenth;
        this.textSixth = textSixth;
        this.textThird = textThird;
        this.textThirteenth = textThirteenth;
        this.textEighth = textEighth;
        this.textNinth = textNinth;
        this.textTenth = textTenth;
        this.textTwelfth = textTwelfth;
    }

    /**
     * Implements ViewBinding so generic code can reach the top view without knowing this class.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The parent may be null only when attachToParent is false; with true and a null parent,
     * parent.addView throws a NullPointerException.
     */
    @NonNull
    public static DialogPkLeagueResultLoseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // which bind needs; the parent is still passed so the inflater can create layout params
        // that fit it.
        View root = inflater.inflate(DranolorApiResourceIds.dialogPkLeagueResultLose, parent, false);
        // Attaching happens before bind, so the view is already in the parent even if bind then
        // throws for a missing child.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind checks the freshly inflated tree, so a layout resource missing any expected id
        // fails right here instead of on first use.
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout holding every id below; the cast runs only after all
     * lookups succeed, so a wrong root type with all children present ends in ClassCastException,
     * not the missing-view message.
     */
    @NonNull
    public static DialogPkLeagueResultLoseBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by resource name.
        int id;
        // The labelled block lets each failed lookup break to the throw after it; only the return
        // inside avoids that throw, so leaving the block always means a view was missing.
        missingId: {
            id = DranoLorApiConstants.containerLayoutId;
            // findChildViewById looks only beneath rootView, so it would not match rootView itself
            // even if the root carried this id.
            ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            // A null here, as after every lookup below, skips all later lookups; with both
            // containerLayout and textFirst absent, only containerLayout's name appears in the
            // message.
            if (containerLayout == null) {
                break missingId;
            }

            id = DranoLorApiConstants.imageFifthId;
            ImageView imageFifth = ViewBindings.findChildViewById(rootView, id);
            if (imageFifth == null) {
                break missingId;
            }

            id = DranoLorApiConstants.imageFirstId;
            ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
            if (imageFirst == null) {
                break missingId;
            }

            id = DranoLorApiConstants.imageFourthId;
            ImageView imageFourth = ViewBindings.findChildViewById(rootView, id);
            if (imageFourth == null) {
                break missingId;
            }

            id = DranoLorApiConstants.imageSecondId;
            ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
            if (imageSecond == null) {
                break missingId;
            }

            id = DranoLorApiConstants.imageSeventhId;
            ImageView imageSeventh = ViewBindings.findChildViewById(rootView, id);
            if (imageSeventh == null) {
                break missingId;
            }

            id = DranoLorApiConstants.imageSixthId;
            ImageView imageSixth = ViewBindings.findChildViewById(rootView, id);
            if (imageSixth == null) {
                break missingId;
            }

            id = DranoLorApiConstants.imageThirdId;
            ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
            if (imageThird == null) {
                break missingId;
            }
            // imageEighth is looked up last among the images, after imageThird, following the
            // field order rather than numeric order.
            id = DranoLorApiConstants.imageEighthId;
            ImageView imageEighth = ViewBindings.findChildViewById(rootView, id);
            if (imageEighth == null) {
                break missingId;
            }

            // The nested layouts are searched from rootView, not from containerLayout, so each
            // only has to exist somewhere below the root, not inside a particular parent.
            id = DranoLorApiConstants.layoutFirstId;
            ConstraintLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
            if (layoutFirst == null) {
                break missingId;
            }

            id = DranoLorApiConstants.layoutFourthId;
            ConstraintLayout layoutFourth = ViewBindings.findChildViewById(rootView, id);
            if (layoutFourth == null) {
                break missingId;
            }

            id = DranoLorApiConstants.layoutSecondId;
            ConstraintLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
            if (layoutSecond == null) {
                break missingId;
            }

            id = DranoLorApiConstants.layoutThirdId;
            ConstraintLayout layoutThird = ViewBindings.findChildViewById(rootView, id);
            if (layoutThird == null) {
                break missingId;
            }

            // The text lookups run in field order, so the first missing text view in that order
            // decides the reported id; with textEighteenth and textFirst both absent,
            // textEighteenth is named.
            id = DranoLorApiConstants.textEighteenthId;
            TextView textEighteenth = ViewBindings.findChildViewById(rootView, id);
            if (textEighteenth == null) {
                break missingId;
            }

            id = DranoLorApiConstants.textEleventhId;
            TextView textEleventh = ViewBindings.findChildViewById(rootView, id);
            if (textEleventh == null) {
                break missingId;
            }

            id = DranoLorApiConstants.textFifteenthId;
            TextView textFifteenth = ViewBindings.findChildViewById(rootView, id);
            if (textFifteenth == null) {
                break missingId;
            }

            id = DranoLorApiConstants.textFifthId;
            TextView textFifth = ViewBindings.findChildViewById(rootView, id);
            if (textFifth == null) {
                break missingId;
            }

            id = DranoLorApiConstants.textFirstId;
            TextView textFirst = ViewBindings.findChildViewById(rootView, id);
            if (textFirst == null) {
                break missingId;
            }

            id = DranoLorApiConstants.textFourteenthId;
            TextView textFourteenth = ViewBindings.findChildViewById(rootView, id);
            if (textFourteenth == null) {
                break missingId;
            }

            id = DranoLorApiConstants.textFourthId;
            TextView textFourth = ViewBindings.findChildViewById(rootView, id);
            if (textFourth == null) {
                break missingId;
            }

            id = DranoLorApiConstants.textSecondId;
            TextView textSecond = ViewBindings.findChildViewById(rootView, id);
            if (textSecond == null) {
                break missingId;
            }

            id = DranoLorApiConstants.textSeventeenthId;
            TextView textSeventeenth = ViewBindings.findChildViewById(rootView, id);
            if (textSeventeenth == null) {
                break missingId;
            }

            id = DranoLorApiConstants.textSeventhId;
            TextView textSeventh = ViewBindings.findChildViewById(rootView, id);
            if (textSeventh == null) {
                break missingId;
            }

            id = DranoLorApiConstants.textSixteenthId;
            TextView textSixteenth = ViewBindings.findChildViewById(rootView, id);
            if (textSixteenth == null) {
                break missingId;
            }

            id = DranoLorApiConstants.textSixthId;
            TextView textSixth = ViewBindings.findChildViewById(rootView, id);
            if (textSixth == null) {
                break missingId;
            }

            id = DranoLorApiConstants.textThirdId;
            TextView textThird = ViewBindings.findChildViewById(rootView, id);
            if (textThird == null) {
                break missingId;
            }

            id = DranoLorApiConstants.textThirteenthId;
            TextView textThirteenth = ViewBindings.findChildViewById(rootView, id);
            if (textThirteenth == null) {
                break missingId;
            }
            id = DranoLorApiConstants.textEighthId;
            TextView textEighth = ViewBindings.findChildViewById(rootView, id);
            if (textEighth == null) {
                break missingId;
            }

            id = DranoLorApiConstants.textNinthId;
            TextView textNinth = ViewBindings.findChildViewById(rootView, id);
            if (textNinth == null) {
                break missingId;
            }

            id = DranoLorApiConstants.textTenthId;
            TextView textTenth = ViewBindings.findChildViewById(rootView, id);
            if (textTenth == null) {
                break missingId;
            }

            // textTwelfth is the final check; getting past it means all thirty-one children were
            // found.
            id = DranoLorApiConstants.textTwelfthId;
            TextView textTwelfth = ViewBindings.findChildViewById(rootView, id);
            if (textTwelfth == null) {
                break missingId;
            }

          // The cast relies on the precondition stated above; the argument order matches the
          // constructor exactly, and because the text views share a type, the compiler cannot
          // catch a swapped pair.
          return new DialogPkLeagueResultLoseBinding((ConstraintLayout) rootView, containerLayout, imageFifth,
              imageFirst, imageFourth, imageSecond, imageSeventh, imageSixth,
              imageThird, imageEighth, layoutFirst, layoutFourth, layoutSecond, layoutThird,
              textEighteenth, textEleventh, textFifteenth, textFifth, textFirst, textFourteenth,
              textFourth, textSecond, textSeventeenth, textSeventh, textSixteenth, textSixth,
              textThird, textThirteenth, textEighth, textNinth, textTenth, textTwelfth);
        }
        // id still holds the constant of the lookup that failed, so getResourceName yields that
        // view's full resource name in package:type/entry form; an id unknown to the resources
        // makes this call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view therefore surfaces as a crash during binding rather than as a null field
        // found later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
