/*
 * Holds direct references to the views of one inflated layout: a FrameLayout root, a hint
 * TextView, sixteen GardenGameFarmlandItemView plots and twenty-eight ConstraintLayout Guidelines.
 * inflate builds the tree from the layout resource, adds it to a parent only when asked, and
 * passes it to bind. bind fetches each child by resource id and hands them all to the constructor.
 * bind stops at the first id it cannot find and throws a NullPointerException naming that id, so a
 * binding object exists only when all forty-five children were found. Plots and guidelines are
 * ordered by the text of their names (plot1, plot10 to plot16, plot2 to plot9), both in bind and
 * in the constructor, so argument numbers differ from field numbers.
 */
package com.velneto.game.mining.databinding;

import resources.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velneto.game.mining.view.GardenGameFarmlandItemView;


/**
 * Every field is final and set once by the constructor, so one binding always describes one view
 * tree; binding a different tree means calling bind or inflate again and getting a new object.
 */
public final class ViewMiningGameMineItemsBinding implements ViewBinding {
    /**
     * The view bind was given, cast to FrameLayout; it is what getRoot returns, and inflate's
     * caller reaches the inflated tree through that method.
     */
    @NonNull
    public final FrameLayout rootView;

    /**
     * The first view bind looks up; if its id is absent, none of the plots or guidelines is
     * searched for and the error message names hintText.
     */
    @NonNull
    public final TextView hintText;

    /**
     * Set from parameter gardenGameFarmlandItemView, the third argument, and the second view bind
     * looks up, right after hintText.
     */
    @NonNull
    public final GardenGameFarmlandItemView plot1;

    /**
     * Set from parameter gardenGameFarmlandItemView2, not gardenGameFarmlandItemView10: plot names
     * sort as text, so plot10 comes straight after plot1 in both the lookups and the argument
     * list.
     */
    @NonNull
    public final GardenGameFarmlandItemView plot10;

    /**
     * Set from gardenGameFarmlandItemView3, the third plot looked up.
     */
    @NonNull
    public final GardenGameFarmlandItemView plot11;

    /**
     * Set from gardenGameFarmlandItemView4, the fourth plot looked up.
     */
    @NonNull
    public final GardenGameFarmlandItemView plot12;

    /**
     * Set from gardenGameFarmlandItemView5; if plot13's id is absent, bind stops at it and the
     * message names plot13, leaving plot14 onward unchecked.
     */
    @NonNull
    public final GardenGameFarmlandItemView plot13;

    /**
     * Set from gardenGameFarmlandItemView6, the sixth plot looked up.
     */
    @NonNull
    public final GardenGameFarmlandItemView plot14;

    /**
     * Set from gardenGameFarmlandItemView7, the seventh plot looked up.
     */
    @NonNull
    public final GardenGameFarmlandItemView plot15;

    /**
     * Set from gardenGameFarmlandItemView8, the eighth plot looked up and the last two-digit one
     * before the order returns to plot2.
     */
    @NonNull
    public final GardenGameFarmlandItemView plot16;

    /**
     * Set from gardenGameFarmlandItemView9, not gardenGameFarmlandItemView2, because plot2 sorts
     * after plot16 and is the ninth plot looked up.
     */
    @NonNull
    public final GardenGameFarmlandItemView plot2;

    /**
     * Set from gardenGameFarmlandItemView10, the tenth plot looked up.
     */
    @NonNull
    public final GardenGameFarmlandItemView plot3;

    /**
     * Set from gardenGameFarmlandItemView11, the eleventh plot looked up.
     */
    @NonNull
    public final GardenGameFarmlandItemView plot4;

    /**
     * Set from gardenGameFarmlandItemView12, the twelfth plot looked up.
     */
    @NonNull
    public final GardenGameFarmlandItemView plot5;

    /**
     * Set from gardenGameFarmlandItemView13, the thirteenth plot looked up.
     */
    @NonNull
    public final GardenGameFarmlandItemView plot6;

    /**
     * Set from gardenGameFarmlandItemView14, the fourteenth plot looked up.
     */
    @NonNull
    public final GardenGameFarmlandItemView plot7;

    /**
     * Set from gardenGameFarmlandItemView15, the fifteenth plot looked up.
     */
    @NonNull
    public final GardenGameFarmlandItemView plot8;

    /**
     * Set from gardenGameFarmlandItemView16, the last plot looked up; bind turns to the guidelines
     * after it.
     */
    @NonNull
    public final GardenGameFarmlandItemView plot9;

    /**
     * Set from parameter guideline, the first Guideline argument, and the first guideline looked
     * up. Guideline is ConstraintLayout's anchor helper: it is not drawn, but views in its
     * ConstraintLayout can be constrained to its position.
     */
    @NonNull
    public final Guideline guideline1;

    /**
     * Set from parameter guideline2, the second guideline looked up, since guideline names sort as
     * text just like the plots.
     */
    @NonNull
    public final Guideline guideline10;

    /**
     * Set from parameter guideline3, the third guideline looked up.
     */
    @NonNull
    public final Guideline guideline11;

    /**
     * Set from parameter guideline4, the fourth guideline looked up.
     */
    @NonNull
    public final Guideline guideline12;

    /**
     * Set from parameter guideline5, the fifth guideline looked up.
     */
    @NonNull
    public final Guideline guideline13;

    /**
     * Set from parameter guideline6, the sixth guideline looked up.
     */
    @NonNull
    public final Guideline guideline14;

    /**
     * Set from parameter guideline7, the seventh guideline looked up.
     */
    @NonNull
    public final Guideline guideline15;

    /**
     * Set from parameter guideline8, the eighth guideline looked up.
     */
    @NonNull
    public final Guideline guideline16;

    /**
     * Set from parameter guideline9; inside the constructor the parameter guideline9 and the field
     * guideline9 are different views.
     */
    @NonNull
    public final Guideline guideline17;

    /**
     * Set from parameter guideline10, which shares its name with the field guideline10 but is a
     * different view.
     */
    @NonNull
    public final Guideline guideline18;

    /**
     * Set from parameter guideline11, the last of the guideline1x group in lookup order.
     */
    @NonNull
    public final Guideline guideline19;

    /**
     * Set from parameter guideline12: guideline2 sorts after guideline19 and before guideline20,
     * so it is the twelfth guideline looked up.
     */
    @NonNull
    public final Guideline guideline2;

    /**
     * Set from parameter guideline13, the thirteenth guideline looked up.
     */
    @NonNull
    public final Guideline guideline20;

    /**
     * Set from parameter guideline14.
     */
    @NonNull
    public final Guideline guideline21;

    /**
     * Set from parameter guideline15.
     */
    @NonNull
    public final Guideline guideline22;

    /**
     * Set from parameter guideline16.
     */
    @NonNull
    public final Guideline guideline23;

    /**
     * Set from parameter guideline17.
     */
    @NonNull
    public final Guideline guideline24;

    /**
     * Set from parameter guideline18.
     */
    @NonNull
    public final Guideline guideline25;

    /**
     * Set from parameter guideline19.
     */
    @NonNull
    public final Guideline guideline26;

    /**
     * Set from parameter guideline20.
     */
    @NonNull
    public final Guideline guideline27;

    /**
     * Set from parameter guideline21, the last two-digit guideline before the order wraps to
     * guideline3.
     */
    @NonNull
    public final Guideline guideline28;

    /**
     * Set from parameter guideline22: guideline3 sorts after guideline28, so it is the
     * twenty-second guideline looked up.
     */
    @NonNull
    public final Guideline guideline3;

    /**
     * Set from parameter guideline23.
     */
    @NonNull
    public final Guideline guideline4;

    /**
     * Set from parameter guideline24.
     */
    @NonNull
    public final Guideline guideline5;

    /**
     * Set from parameter guideline25.
     */
    @NonNull
    public final Guideline guideline6;

    /**
     * Set from parameter guideline26.
     */
    @NonNull
    public final Guideline guideline7;

    /**
     * Set from parameter guideline27.
     */
    @NonNull
    public final Guideline guideline8;

    /**
     * Set from parameter guideline28, the last constructor parameter and the last lookup in bind,
     * so its absence produces the last possible error message.
     */
    @NonNull
    public final Guideline guideline9;

    public ViewMiningGameMineItemsBinding(@NonNull FrameLayout frameLayout, @NonNull TextView textView,
            @NonNull GardenGameFarmlandItemView gardenGameFarmlandItemView,
            @NonNull GardenGameFarmlandItemView gardenGameFarmlandItemView2,
            @NonNull GardenGameFarmlandItemView gardenGameFarmlandItemView3,
            @NonNull GardenGameFarmlandItemView gardenGameFarmlandItemView4,
            @NonNull GardenGameFarmlandItemView gardenGameFarmlandItemView5,
            @NonNull GardenGameFarmlandItemView gardenGameFarmlandItemView6,
            @NonNull GardenGameFarmlandItemView gardenGameFarmlandItemView7,
            @NonNull GardenGameFarmlandItemView gardenGameFarmlandItemView8,
            @NonNull GardenGameFarmlandItemView gardenGameFarmlandItemView9,
            @NonNull GardenGameFarmlandItemView gardenGameFarmlandItemView10,
            @NonNull GardenGameFarmlandItemView gardenGameFarmlandItemView11,
            @NonNull GardenGameFarmlandItemView gardenGameFarmlandItemView12,
            @NonNull GardenGameFarmlandItemView gardenGameFarmlandItemView13,
            @NonNull GardenGameFarmlandItemView gardenGameFarmlandItemView14,
            @NonNull GardenGameFarmlandItemView gardenGameFarmlandItemView15,
            @NonNull GardenGameFarmlandItemView gardenGameFarmlandItemView16, @NonNull Guideline guideline,
            @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
            @NonNull Guideline guideline5, @NonNull Guideline guideline6, @NonNull Guideline guideline7,
            @NonNull Guideline guideline8, @NonNull Guideline guideline9, @NonNull Guideline guideline10,
            @NonNull Guideline guideline11, @NonNull Guideline guideline12, @NonNull Guideline guideline13,
            @NonNull Guideline guideline14, @NonNull Guideline guideline15, @NonNull Guideline guideline16,
            @NonNull Guideline guideline17, @NonNull Guideline guideline18, @NonNull Guideline guideline19,
            @NonNull Guideline guideline20, @NonNull Guideline guideline21, @NonNull Guideline guideline22,
            @NonNull Guideline guideline23, @NonNull Guideline guideline24, @NonNull Guideline guideline25,
            @NonNull Guideline guideline26, @NonNull Guideline guideline27, @NonNull Guideline guideline28) {
        // rootView comes from the first argument, which bind obtains by casting its input rather
        // than by a lookup.
        this.rootView = frameLayout;
        this.hintText = textView;
        // plot1 is the only plot whose parameter number matches its field number.
        this.plot1 = gardenGameFarmlandItemView;
        // For plot10 to plot16 the parameter number is the field number minus eight: 10 − 8 = 2
        // here, and 16 − 8 = 8 for plot16.
        this.plot10 = gardenGameFarmlandItemView2;
        this.plot11 = gardenGameFarmlandItemView3;
        this.plot12 = gardenGameFarmlandItemView4;
        this.plot13 = gardenGameFarmlandItemView5;
        this.plot14 = gardenGameFarmlandItemView6;
        this.plot15 = gardenGameFarmlandItemView7;
        this.plot16 = gardenGameFarmlandItemView8;
        // For plot2 to plot9 it is the field number plus seven: 2 + 7 = 9 here, and 9 + 7 = 16 for
        // plot9.
        this.plot2 = gardenGameFarmlandItemView9;
        this.plot3 = gardenGameFarmlandItemView10;
        this.plot4 = gardenGameFarmlandItemView11;
        this.plot5 = gardenGameFarmlandItemView12;
        this.plot6 = gardenGameFarmlandItemView13;
        this.plot7 = gardenGameFarmlandItemView14;
        this.plot8 = gardenGameFarmlandItemView15;
        this.plot9 = gardenGameFarmlandItemView16;
        // As with plot1, guideline1 keeps its own number.
        this.guideline1 = guideline;
        // guideline10 to guideline19 take parameters guideline2 to guideline11, field number minus
        // eight.
        this.guideline10 = guideline2;
        this.guideline11 = guideline3;
        this.guideline12 = guideline4;
        this.guideline13 = guideline5;
        this.guideline14 = guideline6;
        this.guideline15 = guideline7;
        this.guideline16 = guideline8;
        this.guideline17 = guideline9;
        // The parameter guideline10 is the tenth guideline bind found, the one with id
        // guideline18, per the minus-eight rule (18 − 8 = 10).
        this.guideline18 = guideline10;
        this.guideline19 = guideline11;
        // guideline2 falls between guideline19 and guideline20 in text order, so it takes the
        // twelfth guideline parameter.
        this.guideline2 = guideline12;
        // guideline20 to guideline28 take guideline13 to guideline21, field number minus seven: 20
        // − 7 = 13.
        this.guideline20 = guideline13;
        this.guideline21 = guideline14;
        this.guideline22 = guideline15;
        this.guideline23 = guideline16;
        this.guideline24 = guideline17;
        this.guideline25 = guideline18;
        this.guideline26 = guideline19;
        this.guideline27 = guideline20;
        this.guideline28 = guideline21;
        // guideline3 to guideline9 take the last seven parameters, field number plus nineteen: 3 +
        // 19 = 22, and 9 + 19 = 28 for guideline9.
        this.guideline3 = guideline22;
        this.guideline4 = guideline23;
        this.guideline5 = guideline24;
        this.guideline6 = guideline25;
        this.guideline7 = guideline26;
        this.guideline8 = guideline27;
        this.guideline9 = guideline28;
    }

    /**
     * The return type narrows ViewBinding's View to FrameLayout, so callers get the root without a
     * cast.
     */
    @NonNull
    @Override
    public FrameLayout getRoot() {
        // Returns the stored field, so repeated calls give the same object and repeat no lookup.
        return this.rootView;
    }

    /**
     * Builds a binding for a view that is already inflated. Each child is fetched by id in a fixed
     * order and tested for null before the next lookup, giving one nested if per view; only the
     * innermost branch, reached when all forty-five were found, creates the binding. Any miss
     * falls out of the nesting to the throw at the end, so no partial binding is returned. Nothing
     * is cached: every call repeats all the lookups.
     */
    @NonNull
    public static ViewMiningGameMineItemsBinding bind(@NonNull View view) {
        // id is reassigned before every lookup, so when one returns null it still holds the id
        // that failed and the final throw can name it. Example: with plot10 absent, id was last
        // set to R.id.plot10, so the message names plot10 and not hintText or plot1.
        int id = R.id.hintText;
        // findChildViewById searches the views below the one passed in and returns null when no
        // view has the id; the cast then assumes a match is a TextView.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        // A null here skips every later lookup; control leaves all the nested blocks and reaches
        // the throw.
        if (textView != null) {
            // Plots are fetched in the text order of their names, plot1, plot10 to plot16, then
            // plot2 to plot9, which is also the constructor's parameter order.
            id = R.id.plot1;
            // The cast relies on the layout: a view with this id but of another class throws
            // ClassCastException here instead of the missing-view exception.
            GardenGameFarmlandItemView gardenGameFarmlandItemView = (GardenGameFarmlandItemView) ViewBindings
                    .findChildViewById(view, id);
            // Each branch like this one only nests the next lookup; there is no else, so the sole
            // exit other than success is the throw after the nesting.
            if (gardenGameFarmlandItemView != null) {
                // Locals are numbered by lookup order, not by id, so gardenGameFarmlandItemView2
                // holds the view with id plot10.
                id = R.id.plot10;
                GardenGameFarmlandItemView gardenGameFarmlandItemView2 = (GardenGameFarmlandItemView) ViewBindings
                        .findChildViewById(view, id);
                if (gardenGameFarmlandItemView2 != null) {
                    id = R.id.plot11;
                    GardenGameFarmlandItemView gardenGameFarmlandItemView3 = (GardenGameFarmlandItemView) ViewBindings
                            .findChildViewById(view, id);
                    if (gardenGameFarmlandItemView3 != null) {
                        id = R.id.plot12;
                        GardenGameFarmlandItemView gardenGameFarmlandItemView4 = (GardenGameFarmlandItemView) ViewBindings
                                .findChildViewById(view, id);
                        if (gardenGameFarmlandItemView4 != null) {
                            // If plot13 is absent, the lookups for plot14 through plot9 and all
                            // guidelines never run, and id stays R.id.plot13 for the message.
                            id = R.id.plot13;
                            GardenGameFarmlandItemView gardenGameFarmlandItemView5 = (GardenGameFarmlandItemView) ViewBindings
                                    .findChildViewById(view, id);
                            if (gardenGameFarmlandItemView5 != null) {
                                id = R.id.plot14;
                                GardenGameFarmlandItemView gardenGameFarmlandItemView6 = (GardenGameFarmlandItemView) ViewBindings
                                        .findChildViewById(view, id);
                                if (gardenGameFarmlandItemView6 != null) {
                                    id = R.id.plot15;
                                    GardenGameFarmlandItemView gardenGameFarmlandItemView7 = (GardenGameFarmlandItemView) ViewBindings
                                            .findChildViewById(view, id);
                                    if (gardenGameFarmlandItemView7 != null) {
                                        id = R.id.plot16;
                                        GardenGameFarmlandItemView gardenGameFarmlandItemView8 = (GardenGameFarmlandItemView) ViewBindings
                                                .findChildViewById(view, id);
                                        if (gardenGameFarmlandItemView8 != null) {
                                            // The order wraps from plot16 back to plot2, the ninth
                                            // plot lookup, so its view lands in
                                            // gardenGameFarmlandItemView9.
                                            id = R.id.plot2;
                                            GardenGameFarmlandItemView gardenGameFarmlandItemView9 = (GardenGameFarmlandItemView) ViewBindings
                                                    .findChildViewById(view, id);
                                            if (gardenGameFarmlandItemView9 != null) {
                                                id = R.id.plot3;
                                                GardenGameFarmlandItemView gardenGameFarmlandItemView10 = (GardenGameFarmlandItemView) ViewBindings
                                                        .findChildViewById(view, id);
                                                if (gardenGameFarmlandItemView10 != null) {
                                                    id = R.id.plot4;
                                                    GardenGameFarmlandItemView gardenGameFarmlandItemView11 = (GardenGameFarmlandItemView) ViewBindings
                                                            .findChildViewById(view, id);
                                                    if (gardenGameFarmlandItemView11 != null) {
                                                        id = R.id.plot5;
                                                        GardenGameFarmlandItemView gardenGameFarmlandItemView12 = (GardenGameFarmlandItemView) ViewBindings
                                                                .findChildViewById(view, id);
                                                        if (gardenGameFarmlandItemView12 != null) {
                                                            id = R.id.plot6;
                                                            GardenGameFarmlandItemView gardenGameFarmlandItemView13 = (GardenGameFarmlandItemView) ViewBindings
                                                                    .findChildViewById(view, id);
                                                            if (gardenGameFarmlandItemView13 != null) {
                                                                id = R.id.plot7;
                                                                GardenGameFarmlandItemView gardenGameFarmlandItemView14 = (GardenGameFarmlandItemView) ViewBindings
                                                                        .findChildViewById(view, id);
                                                                if (gardenGameFarmlandItemView14 != null) {
                                                                    id = R.id.plot8;
                                                                    GardenGameFarmlandItemView gardenGameFarmlandItemView15 = (GardenGameFarmlandItemView) ViewBindings
                                                                            .findChildViewById(view, id);
                                                                    if (gardenGameFarmlandItemView15 != null) {
                                                                        // plot9 is the sixteenth and last plot lookup,
                                                                        // stored in gardenGameFarmlandItemView16.
                                                                        id = R.id.plot9;
                                                                        GardenGameFarmlandItemView gardenGameFarmlandItemView16 = (GardenGameFarmlandItemView) ViewBindings
                                                                                .findChildViewById(view, id);
                                                                        if (gardenGameFarmlandItemView16 != null) {
                                                                            // Guidelines follow the same text order: guideline1,
                                                                            // guideline10 to guideline19, guideline2,
                                                                            // guideline20 to guideline28, then guideline3 to
                                                                            // guideline9.
                                                                            id = R.id.guideline1;
                                                                            Guideline guideline = (Guideline) ViewBindings
                                                                                    .findChildViewById(view, id);
                                                                            if (guideline != null) {
                                                                                // As with the plots, the local name counts lookups:
                                                                                // guideline2 holds the view whose id is guideline10.
                                                                                id = R.id.guideline10;
                                                                                Guideline guideline2 = (Guideline) ViewBindings
                                                                                        .findChildViewById(view, id);
                                                                                if (guideline2 != null) {
                                                                                    id = R.id.guideline11;
                                                                                    Guideline guideline3 = (Guideline) ViewBindings
                                                                                            .findChildViewById(view, id);
                                                                                    if (guideline3 != null) {
                                                                                        id = R.id.guideline12;
                                                                                        Guideline guideline4 = (Guideline) ViewBindings
                                                                                                .findChildViewById(view, id);
                                                                                        if (guideline4 != null) {
                                                                                            id = R.id.guideline13;
                                                                                            Guideline guideline5 = (Guideline) ViewBindings
                                                                                                    .findChildViewById(view, id);
                                                                                            if (guideline5 != null) {
                                                                                                id = R.id.guideline14;
                                                                                                Guideline guideline6 = (Guideline) ViewBindings
                                                                                                        .findChildViewById(view, id);
                                                                                                if (guideline6 != null) {
                                                                                                    id = R.id.guideline15;
                                                                                                    Guideline guideline7 = (Guideline) ViewBindings
                                                                                                            .findChildViewById(view,
                                                                                                                    id);
                                                                                                    if (guideline7 != null) {
                                                                                                        id = R.id.guideline16;
                                                                                                        Guideline guideline8 = (Guideline) ViewBindings
                                                                                                                .findChildViewById(
                                                                                                                        view,
                                                                                                                        id);
                                                                                                        if (guideline8 != null) {
                                                                                                            id = R.id.guideline17;
                                                                                                            Guideline guideline9 = (Guideline) ViewBindings
                                                                                                                    .findChildViewById(
                                                                                                                            view,
                                                                                                                            id);
                                                                                                            if (guideline9 != null) {
                                                                                                                // The local guideline10 declared here holds the view
                                                                                                                // with id guideline18, the tenth guideline fetched.
                                                                                                                id = R.id.guideline18;
                                                                                                                Guideline guideline10 = (Guideline) ViewBindings
                                                                                                                        .findChildViewById(
                                                                                                                                view,
                                                                                                                                id);
                                                                                                                if (guideline10 != null) {
                                                                                                                    id = R.id.guideline19;
                                                                                                                    Guideline guideline11 = (Guideline) ViewBindings
                                                                                                                            .findChildViewById(
                                                                                                                                    view,
                                                                                                                                    id);
                                                                                                                    if (guideline11 != null) {
                                                                                                                        // guideline2 is the twelfth guideline fetched, so
                                                                                                                        // its view goes into the local guideline12.
                                                                                                                        id = R.id.guideline2;
                                                                                                                        Guideline guideline12 = (Guideline) ViewBindings
                                                                                                                                .findChildViewById(
                                                                                                                                        view,
                                                                                                                                        id);
                                                                                                                        if (guideline12 != null) {
                                                                                                                            id = R.id.guideline20;
                                                                                                                            Guideline guideline13 = (Guideline) ViewBindings
                                                                                                                                    .findChildViewById(
                                                                                                                                            view,
                                                                                                                                            id);
                                                                                                                            if (guideline13 != null) {
                                                                                                                                id = R.id.guideline21;
                                                                                                                                Guideline guideline14 = (Guideline) ViewBindings
                                                                                                                                        .findChildViewById(
                                                                                                                                                view,
                                                                                                                                                id);
                                                                                                                                if (guideline14 != null) {
                                                                                                                                    id = R.id.guideline22;
                                                                                                                                    Guideline guideline15 = (Guideline) ViewBindings
                                                                                                                                            .findChildViewById(
                                                                                                                                                    view,
                                                                                                                                                    id);
                                                                                                                                    if (guideline15 != null) {
                                                                                                                                        id = R.id.guideline23;
                                                                                                                                        Guideline guideline16 = (Guideline) ViewBindings
                                                                                                                                                .findChildViewById(
                                                                                                                                                        view,
                                                                                                                                                        id);
                                                                                                                                        if (guideline16 != null) {
                                                                                                                                            id = R.id.guideline24;
                                                                                                                                            Guideline guideline17 = (Guideline) ViewBindings
                                                                                                                                                    .findChildViewById(
                                                                                                                                                            view,
                                                                                                                                                            id);
                                                                                                                                            if (guideline17 != null) {
                                                                                                                                                id = R.id.guideline25;
                                                                                                                                                Guideline guideline18 = (Guideline) ViewBindings
                                                                                                                                                        .findChildViewById(
                                                                                                                                                                view,
                                                                                                                                                                id);
                                                                                                                                                if (guideline18 != null) {
                                                                                                                                                    id = R.id.guideline26;
                                                                                                                                                    Guideline guideline19 = (Guideline) ViewBindings
                                                                                                                                                            .findChildViewById(
                                                                                                                                                                    view,
                                                                                                                                                                    id);
                                                                                                                                                    if (guideline19 != null) {
                                                                                                                                                        id = R.id.guideline27;
                                                                                                                                                        Guideline guideline20 = (Guideline) ViewBindings
                                                                                                                                                                .findChildViewById(
                                                                                                                                                                        view,
                                                                                                                                                                        id);
                                                                                                                                                        if (guideline20 != null) {
                                                                                                                                                            // guideline28 is the twenty-first guideline fetched,
                                                                                                                                                            // stored in guideline21; the order then wraps to
                                                                                                                                                            // guideline3.
                                                                                                                                                            id = R.id.guideline28;
                                                                                                                                                            Guideline guideline21 = (Guideline) ViewBindings
                                                                                                                                                                    .findChildViewById(
                                                                                                                                                                            view,
                                                                                                                                                                            id);
                                                                                                                                                            if (guideline21 != null) {
                                                                                                                                                                // guideline3 starts the last seven lookups,
                                                                                                                                                                // guideline3 to guideline9, held in guideline22 to
                                                                                                                                                                // guideline28.
                                                                                                                                                                id = R.id.guideline3;
                                                                                                                                                                Guideline guideline22 = (Guideline) ViewBindings
                                                                                                                                                                        .findChildViewById(
                                                                                                                                                                                view,
                                                                                                                                                                                id);
                                                                                                                                                                if (guideline22 != null) {
                                                                                                                                                                    id = R.id.guideline4;
                                                                                                                                                                    Guideline guideline23 = (Guideline) ViewBindings
                                                                                                                                                                            .findChildViewById(
                                                                                                                                                                                    view,
                                                                                                                                                                                    id);
                                                                                                                                                                    if (guideline23 != null) {
                                                                                                                                                                        id = R.id.guideline5;
                                                                                                                                                                        Guideline guideline24 = (Guideline) ViewBindings
                                                                                                                                                                                .findChildViewById(
                                                                                                                                                                                        view,
                                                                                                                                                                                        id);
                                                                                                                                                                        if (guideline24 != null) {
                                                                                                                                                                            id = R.id.guideline6;
                                                                                                                                                                            Guideline guideline25 = (Guideline) ViewBindings
                                                                                                                                                                                    .findChildViewById(
                                                                                                                                                                                            view,
                                                                                                                                                                                            id);
                                                                                                                                                                            if (guideline25 != null) {
                                                                                                                                                                                id = R.id.guideline7;
                                                                                                                                                                                Guideline guideline26 = (Guideline) ViewBindings
                                                                                                                                                                                        .findChildViewById(
                                                                                                                                                                                                view,
                                                                                                                                                                                                id);
                                                                                                                                                                                if (guideline26 != null) {
                                                                                                                                                                                    id = R.id.guideline8;
                                                                                                                                                                                    Guideline guideline27 = (Guideline) ViewBindings
                                                                                                                                                                                            .findChildViewById(
                                                                                                                                                                                                    view,
                                                                                                                                                                                                    id);
                                                                                                                                                                                    if (guideline27 != null) {
                                                                                                                                                                                        // The forty-fifth and final lookup; if it fails, the
                                                                                                                                                                                        // message names guideline9.
                                                                                                                                                                                        id = R.id.guideline9;
                                                                                                                                                                                        Guideline guideline28 = (Guideline) ViewBindings
                                                                                                                                                                                                .findChildViewById(
                                                                                                                                                                                                        view,
                                                                                                                                                                                                        id);
                                                                                                                                                                                        // Reached only when every lookup found a view for
                                                                                                                                                                                        // its id.
                                                                                                                                                                                        if (guideline28 != null) {
                                                                                                                                                                                            // Locals are passed in lookup order, which matches
                                                                                                                                                                                            // the parameter order, so each view lands in the
                                                                                                                                                                                            // field named after its id. The root is cast to
                                                                                                                                                                                            // FrameLayout only here, after all children were
                                                                                                                                                                                            // found. A root of another class with every child
                                                                                                                                                                                            // present throws ClassCastException. If a child is
                                                                                                                                                                                            // missing, the missing-view exception is thrown
                                                                                                                                                                                            // first.
                                                                                                                                                                                            return new ViewMiningGameMineItemsBinding(
                                                                                                                                                                                                    (FrameLayout) view,
                                                                                                                                                                                                    textView,
                                                                                                                                                                                                    gardenGameFarmlandItemView,
                                                                                                                                                                                                    gardenGameFarmlandItemView2,
                                                                                                                                                                                                    gardenGameFarmlandItemView3,
                                                                                                                                                                                                    gardenGameFarmlandItemView4,
                                                                                                                                                                                                    gardenGameFarmlandItemView5,
                                                                                                                                                                                                    gardenGameFarmlandItemView6,
                                                                                                                                                                                                    gardenGameFarmlandItemView7,
                                                                                                                                                                                                    gardenGameFarmlandItemView8,
                                                                                                                                                                                                    gardenGameFarmlandItemView9,
                                                                                                                                                                                                    gardenGameFarmlandItemView10,
                                                                                                                                                                                                    gardenGameFarmlandItemView11,
                                                                                                                                                                                                    gardenGameFarmlandItemView12,
                                                                                                                                                                                                    gardenGameFarmlandItemView13,
                                                                                                                                                                                                    gardenGameFarmlandItemView14,
                                                                                                                                                                                                    gardenGameFarmlandItemView15,
                                                                                                                                                                                                    gardenGameFarmlandItemView16,
                                                                                                                                                                                                    guideline,
                                                                                                                                                                                                    guideline2,
                                                                                                                                                                                                    guideline3,
                                                                                                                                                                                                    guideline4,
                                                                                                                                                                                                    guideline5,
                                                                                                                                                                                                    guideline6,
                                                                                                                                                                                                    guideline7,
                                                                                                                                                                                                    guideline8,
                                                                                                                                                                                                    guideline9,
                                                                                                                                                                                                    guideline10,
                                                                                                                                                                                                    guideline11,
                                                                                                                                                                                                    guideline12,
                                                                                                                                                                                                    guideline13,
                                                                                                                                                                                                    guideline14,
                                                                                                                                                                                                    guideline15,
                                                                                                                                                                                                    guideline16,
                                                                                                                                                                                                    guideline17,
                                                                                                                                                                                                    guideline18,
                                                                                                                                                                                                    guideline19,
                                                                                                                                                                                                    guideline20,
                                                                                                                                                                                                    guideline21,
                                                                                                                                                                                                    guideline22,
                                                                                                                                                                                                    guideline23,
                                                                                                                                                                                                    guideline24,
                                                                                                                                                                                                    guideline25,
                                                                                                                                                                                                    guideline26,
                                                                                                                                                                                                    guideline27,
                                                                                                                                                                                                    guideline28);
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
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // full resource name for the message. The exception type is NullPointerException even
        // though nothing was dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Creates the view tree and binds it in one call. viewGroup, when given, is passed to the
     * inflater so the root's layout parameters are built for that parent, but the inflater is told
     * not to attach; attaching happens only when z is true. With z true, viewGroup must be
     * non-null, as addView is called on it. With a null viewGroup, the root gets no layout
     * parameters from a parent.
     */
    @NonNull
    public static ViewMiningGameMineItemsBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // Passing false leaves attachment to the check below while still letting the inflater read
        // the root's layout_width and layout_height against viewGroup.
        View inflate = layoutInflater.inflate(R.layout.view_mining_game_mine_items, viewGroup, false);
        if (z) {
            // The view is added before bind runs, so if bind then throws, the inflated view stays
            // in viewGroup.
            viewGroup.addView(inflate);
        }
        // Returns the binding whose getRoot is this inflated view; a layout missing any of the
        // forty-five ids throws here through bind.
        return bind(inflate);
    }
}
