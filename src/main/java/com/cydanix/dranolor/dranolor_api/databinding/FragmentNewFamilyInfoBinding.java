/*
 * Binds the views of the fragment_new_family_info layout to typed fields, so callers reach each
 * widget without doing their own lookups. inflate builds the hierarchy, can add it to a parent,
 * and then passes the root to bind. bind looks up 45 required ids in a fixed order and throws at
 * the first one that is absent. When every lookup succeeds, bind casts the root to
 * CoordinatorLayout and builds the binding through the constructor. It then fills three optional
 * fields by lookups that may leave them null, and getRoot hands back that same root.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.cydanix.dranolor.dranolor_api.family.view.FamilyTaskGuideView;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

/**
 * View binding for the layout DranolorApiResourceIds.fragment_new_family_info. It holds one
 * final reference per bound widget, with ids taken from DranoLorApiConstants. Instances come
 * only from bind or inflate here. Those guarantee every field refers to a view found under its id
 * in that hierarchy and of the declared type.
 */
public final class FragmentNewFamilyInfoBinding implements ViewBinding {
    /**
     * Not looked up by id: bind stores the very view it was given, cast to CoordinatorLayout. A
     * root of any other class therefore fails with ClassCastException, but only after every
     * required lookup has succeeded.
     */
    @NonNull
    public final CoordinatorLayout coordinatorRoot;

    /**
     * Found under app_bar_layout. It is the first required lookup, so a layout without it fails
     * before any other id is checked, and the exception then names this id.
     */
    @NonNull
    public final AppBarLayout appBarLayout;
    /**
     * Found under state_layout_one, the second lookup. The typed local in bind accepts a
     * StateConstraintLayout or any subclass; any other class under that id throws
     * ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final StateConstraintLayout stateLayoutOne;
    /**
     * Found under state_layout_two, the third lookup. The six StateConstraintLayout fields share
     * one type, so they are told apart only by the id constant each is read from.
     */
    @NonNull
    public final StateConstraintLayout stateLayoutTwo;
    /**
     * Found under state_layout_three, the fourth lookup in the chain.
     */
    @NonNull
    public final StateConstraintLayout stateLayoutThree;
    /**
     * Found under state_layout_four, the fifth lookup in the chain.
     */
    @NonNull
    public final StateConstraintLayout stateLayoutFour;
    /**
     * Found under state_layout_five, the sixth lookup. The sixth field of this type,
     * stateLayoutSix, is looked up much later, after the seven image views.
     */
    @NonNull
    public final StateConstraintLayout stateLayoutFive;
    /**
     * Found under collapsing_toolbar_layout, the seventh lookup. The Material
     * CollapsingToolbarLayout class or a subclass is needed there.
     */
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * Found under family_task_guide_view, the eighth lookup. bind requires this project view type,
     * or a subclass of it, under that id.
     */
    @NonNull
    public final FamilyTaskGuideView familyTaskGuideView;
    /**
     * Found under relative_layout_one, the ninth lookup. relativeLayoutTwo is read from its own
     * separate id later in the chain.
     */
    @NonNull
    public final RelativeLayout relativeLayoutOne;
    /**
     * Found under image_view_one, the tenth lookup. Because the field is typed ImageView, any
     * ImageView subclass under this id is also accepted.
     */
    @NonNull
    public final ImageView imageViewOne;
    /**
     * Found under image_view_two, the eleventh lookup.
     */
    @NonNull
    public final ImageView imageViewTwo;
    /**
     * Found under shapeable_image_view, the twelfth lookup. A plain ImageView under this id fails
     * the cast, while a ShapeableImageView would still pass any of the ImageView lookups.
     */
    @NonNull
    public final ShapeableImageView shapeableImageView;
    /**
     * Found under image_view_three, the thirteenth lookup. It comes after shapeableImageView even
     * though its name continues the image view numbering.
     */
    @NonNull
    public final ImageView imageViewThree;
    /**
     * Found under image_view_four, the fourteenth lookup.
     */
    @NonNull
    public final ImageView imageViewFour;
    /**
     * Found under image_view_five, the fifteenth lookup.
     */
    @NonNull
    public final ImageView imageViewFive;
    /**
     * Found under image_view_six, the sixteenth lookup.
     */
    @NonNull
    public final ImageView imageViewSix;
    /**
     * Found under image_view_seven, the seventeenth lookup and the last of the seven plain
     * ImageView fields.
     */
    @NonNull
    public final ImageView imageViewSeven;
    /**
     * Found under state_layout_six, the eighteenth lookup. It is checked well after the other five
     * StateConstraintLayout ids, so its position in the chain does not follow its name.
     */
    @NonNull
    public final StateConstraintLayout stateLayoutSix;
    /**
     * Found under constraint_layout, the nineteenth lookup. A StateConstraintLayout under this id
     * would pass only if that class extends ConstraintLayout, which nothing shown here
     * establishes.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;
    /**
     * Found under progress_bar, the twentieth lookup.
     */
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Found under relative_layout_two, the twenty-first lookup.
     */
    @NonNull
    public final RelativeLayout relativeLayoutTwo;
    /**
     * Found under recycler_view, the twenty-second lookup. Only the view reference is stored here;
     * the binding sets no adapter or layout manager.
     */
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Found under view_one, the twenty-third lookup. Because it is typed View, only its presence
     * is checked and any widget class under that id is accepted.
     */
    @NonNull
    public final View viewOne;
    /**
     * Found under view_two, the twenty-fourth lookup. Like viewOne, presence is the only
     * requirement.
     */
    @NonNull
    public final View viewTwo;
    /**
     * Found under toolbar, the twenty-fifth lookup. This is the androidx.appcompat Toolbar, so a
     * platform android.widget.Toolbar under that id fails the cast.
     */
    @NonNull
    public final Toolbar toolbar;
    /**
     * Found under state_text_view_one, the twenty-sixth lookup. It alternates with textViewOne and
     * stateTextViewTwo before the long TextView run.
     */
    @NonNull
    public final StateTextView stateTextViewOne;
    /**
     * Found under text_view_one, the twenty-seventh lookup. The sixteen TextView fields share one
     * type and are told apart only by their ids.
     */
    @NonNull
    public final TextView textViewOne;
    /**
     * Found under state_text_view_two, the twenty-eighth lookup.
     */
    @NonNull
    public final StateTextView stateTextViewTwo;
    /**
     * Found under text_view_two, the twenty-ninth lookup and the first of fifteen consecutive
     * TextView checks.
     */
    @NonNull
    public final TextView textViewTwo;
    /**
     * Found under text_view_three, the thirtieth lookup.
     */
    @NonNull
    public final TextView textViewThree;
    /**
     * Found under text_view_four, the thirty-first lookup.
     */
    @NonNull
    public final TextView textViewFour;
    /**
     * Found under text_view_five, the thirty-second lookup.
     */
    @NonNull
    public final TextView textViewFive;
    /**
     * Found under text_view_six, the thirty-third lookup.
     */
    @NonNull
    public final TextView textViewSix;
    /**
     * Found under text_view_seven, the thirty-fourth lookup.
     */
    @NonNull
    public final TextView textViewSeven;
    /**
     * Found under text_view_eight, the thirty-fifth lookup.
     */
    @NonNull
    public final TextView textViewEight;
    /**
     * Found under text_view_nine, the thirty-sixth lookup.
     */
    @NonNull
    public final TextView textViewNine;
    /**
     * Found under text_view_ten, the thirty-seventh lookup.
     */
    @NonNull
    public final TextView textViewTen;
    /**
     * Found under text_view_eleven, the thirty-eighth lookup.
     */
    @NonNull
    public final TextView textViewEleven;
    /**
     * Found under text_view_twelve, the thirty-ninth lookup.
     */
    @NonNull
    public final TextView textViewTwelve;
    /**
     * Found under text_view_thirteen, the fortieth lookup.
     */
    @NonNull
    public final TextView textViewThirteen;
    /**
     * Found under text_view_fourteen, the forty-first lookup.
     */
    @NonNull
    public final TextView textViewFourteen;
    /**
     * Found under text_view_fifteen, the forty-second lookup.
     */
    @NonNull
    public final TextView textViewFifteen;
    /**
     * Found under text_view_sixteen, the forty-third lookup and the last plain TextView.
     */
    @NonNull
    public final TextView textViewSixteen;
    /**
     * Found under state_text_view_three, the forty-fourth lookup.
     */
    @NonNull
    public final StateTextView stateTextViewThree;
    /**
     * Found under view_pager, the forty-fifth and final required lookup. It must be the
     * androidx.viewpager ViewPager class or a subclass; a ViewPager2 is a different class and
     * would fail the cast.
     */
    @NonNull
    public final ViewPager viewPager;

    /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.view.View liveStatusView;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.view.View titleBar;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.ImageView imageViewBack;

  public FragmentNewFamilyInfoBinding(
            @NonNull CoordinatorLayout coordinatorRoot,
            @NonNull AppBarLayout appBarLayout,
            @NonNull StateConstraintLayout stateLayoutOne,
            @NonNull StateConstraintLayout stateLayoutTwo,
            @NonNull StateConstraintLayout stateLayoutThree,
            @NonNull StateConstraintLayout stateLayoutFour,
            @NonNull StateConstraintLayout stateLayoutFive,
            @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull FamilyTaskGuideView familyTaskGuideView,
            @NonNull RelativeLayout relativeLayoutOne,
            @NonNull ImageView imageViewOne,
            @NonNull ImageView imageViewTwo,
            @NonNull ShapeableImageView shapeableImageView,
            @NonNull ImageView imageViewThree,
            @NonNull ImageView imageViewFour,
            @NonNull ImageView imageViewFive,
            @NonNull ImageView imageViewSix,
            @NonNull ImageView imageViewSeven,
            @NonNull StateConstraintLayout stateLayoutSix,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull ProgressBar progressBar,
            @NonNull RelativeLayout relativeLayoutTwo,
            @NonNull RecyclerView recyclerView,
            @NonNull View viewOne,
            @NonNull View viewTwo,
            @NonNull Toolbar toolbar,
            @NonNull StateTextView stateTextViewOne,
            @NonNull TextView textViewOne,
            @NonNull StateTextView stateTextViewTwo,
            @NonNull TextView textViewTwo,
            @NonNull TextView textViewThree,
            @NonNull TextView textViewFour,
            @NonNull TextView textViewFive,
            @NonNull TextView textViewSix,
            @NonNull TextView textViewSeven,
            @NonNull TextView textViewEight,
            @NonNull TextView textViewNine,
            @NonNull TextView textViewTen,
            @NonNull TextView textViewEleven,
            @NonNull TextView textViewTwelve,
            @NonNull TextView textViewThirteen,
            @NonNull TextView textViewFourteen,
            @NonNull TextView textViewFifteen,
            @NonNull TextView textViewSixteen,
            @NonNull StateTextView stateTextViewThree,
            @NonNull ViewPager viewPager) {
        // Each final field is set once here in parameter order and cannot be reassigned later, so
        // a binding always points at the views it was built with.
        this.coordinatorRoot = coordinatorRoot;
        this.appBarLayout = appBarLayout;
        this.stateLayoutOne = stateLayoutOne;
        this.stateLayoutTwo = stateLayoutTwo;
        this.stateLayoutThree = stateLayoutThree;
        this.stateLayoutFour = stateLayoutFour;
        this.stateLayoutFive = stateLayoutFive;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.familyTaskGuideView = familyTaskGuideView;
        this.relativeLayoutOne = relativeLayoutOne;
        this.imageViewOne = imageViewOne;
        this.imageViewTwo = imageViewTwo;
        this.shapeableImageView = shapeableImageView;
        this.imageViewThree = imageViewThree;
        this.imageViewFour = imageViewFour;
        this.imageViewFive = imageViewFive;
        this.imageViewSix = imageViewSix;
        this.imageViewSeven = imageViewSeven;
        this.stateLayoutSix = stateLayoutSix;
        this.constraintLayout = constraintLayout;
        this.progressBar = progressBar;
        this.relativeLayoutTwo = relativeLayoutTwo;
        this.recyclerView = recyclerView;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        this.toolbar = toolbar;
        this.stateTextViewOne = stateTextViewOne;
        this.textViewOne = textViewOne;
        this.stateTextViewTwo = stateTextViewTwo;
        this.textViewTwo = textViewTwo;
        this.textViewThree = textViewThree;
        this.textViewFour = textViewFour;
        this.textViewFive = textViewFive;
        this.textViewSix = textViewSix;
        this.textViewSeven = textViewSeven;
        this.textViewEight = textViewEight;
        this.textViewNine = textViewNine;
        this.textViewTen = textViewTen;
        this.textViewEleven = textViewEleven;
        this.textViewTwelve = textViewTwelve;
        this.textViewThirteen = textViewThirteen;
        this.textViewFourteen = textViewFourteen;
        this.textViewFifteen = textViewFifteen;
        this.textViewSixteen = textViewSixteen;
        this.stateTextViewThree = stateTextViewThree;
        // The last assignment. liveStatusView, titleBar and imageViewBack remain null at this
        // point; only bind fills them, after construction.
        this.viewPager = viewPager;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower CoordinatorLayout return type, so callers
     * get the root without a cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the same object that was passed to bind, not a copy or a newly found view.
        return coordinatorRoot;
    }

    /**
     * rootView must be the inflated root of this layout. Required views are found among its
     * descendants, and the root itself is used only as the CoordinatorLayout root. The lookups run
     * one after another, each nested inside the previous success, so the first missing id ends the
     * chain. For example, if app_bar_layout and state_layout_one are found but state_layout_two is
     * absent, no later id is tried and the exception names state_layout_two.
     */
    @NonNull
    public static FragmentNewFamilyInfoBinding bind(@NonNull View rootView) {
        // id is shared by every step and read only by the final throw. Each step assigns id before
        // its own lookup, and the chain stops at the first null, so when the throw is reached id
        // holds the id of the first missing view.
        int id = DranoLorApiConstants.app_bar_layout;
        // ViewBindings.findChildViewById searches the children of rootView rather than rootView
        // itself. Its generic result goes into a typed local, so a view of another class under
        // this id throws ClassCastException instead of producing null.
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
        // A null here skips every later lookup and falls straight through to the throw at the end
        // of the method; the same pattern repeats for each of the following 44 ids.
        if (appBarLayout != null) {
            id = DranoLorApiConstants.state_layout_one;
            StateConstraintLayout stateLayoutOne = ViewBindings.findChildViewById(rootView, id);
            if (stateLayoutOne != null) {
                id = DranoLorApiConstants.state_layout_two;
                // Same pattern: if this returns null, id already equals state_layout_two, which is
                // exactly what the exception message will report.
                StateConstraintLayout stateLayoutTwo = ViewBindings.findChildViewById(rootView, id);
                if (stateLayoutTwo != null) {
                    id = DranoLorApiConstants.state_layout_three;
                    StateConstraintLayout stateLayoutThree = ViewBindings.findChildViewById(rootView, id);
                    if (stateLayoutThree != null) {
                        id = DranoLorApiConstants.state_layout_four;
                        StateConstraintLayout stateLayoutFour = ViewBindings.findChildViewById(rootView, id);
                        if (stateLayoutFour != null) {
                            id = DranoLorApiConstants.state_layout_five;
                            StateConstraintLayout stateLayoutFive = ViewBindings.findChildViewById(rootView, id);
                            if (stateLayoutFive != null) {
                                id = DranoLorApiConstants.collapsing_toolbar_layout;
                                CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
                                if (collapsingToolbarLayout != null) {
                                    id = DranoLorApiConstants.family_task_guide_view;
                                    FamilyTaskGuideView familyTaskGuideView = ViewBindings.findChildViewById(rootView, id);
                                    if (familyTaskGuideView != null) {
                                        id = DranoLorApiConstants.relative_layout_one;
                                        RelativeLayout relativeLayoutOne = ViewBindings.findChildViewById(rootView, id);
                                        if (relativeLayoutOne != null) {
                                            id = DranoLorApiConstants.image_view_one;
                                            ImageView imageViewOne = ViewBindings.findChildViewById(rootView, id);
                                            if (imageViewOne != null) {
                                                id = DranoLorApiConstants.image_view_two;
                                                ImageView imageViewTwo = ViewBindings.findChildViewById(rootView, id);
                                                if (imageViewTwo != null) {
                                                    id = DranoLorApiConstants.shapeable_image_view;
                                                    // The local is typed ShapeableImageView, so this is
                                                    // the only image lookup that rejects a plain
                                                    // ImageView.
                                                    ShapeableImageView shapeableImageView = ViewBindings.findChildViewById(rootView, id);
                                                    if (shapeableImageView != null) {
                                                        id = DranoLorApiConstants.image_view_three;
                                                        ImageView imageViewThree = ViewBindings.findChildViewById(rootView, id);
                                                        if (imageViewThree != null) {
                                                            id = DranoLorApiConstants.image_view_four;
                                                            ImageView imageViewFour = ViewBindings.findChildViewById(rootView, id);
                                                            if (imageViewFour != null) {
                                                                id = DranoLorApiConstants.image_view_five;
                                                                ImageView imageViewFive = ViewBindings.findChildViewById(rootView, id);
                                                                if (imageViewFive != null) {
                                                                    id = DranoLorApiConstants.image_view_six;
                                                                    ImageView imageViewSix = ViewBindings.findChildViewById(rootView, id);
                                                                    if (imageViewSix != null) {
                                                                        id = DranoLorApiConstants.image_view_seven;
                                                                        ImageView imageViewSeven = ViewBindings.findChildViewById(rootView, id);
                                                                        if (imageViewSeven != null) {
                                                                            id = DranoLorApiConstants.state_layout_six;
                                                                            // state_layout_six is checked here, after the image
                                                                            // views, not next to the other five state layouts. A
                                                                            // layout missing both state_layout_five and
                                                                            // state_layout_six reports state_layout_five.
                                                                            StateConstraintLayout stateLayoutSix = ViewBindings.findChildViewById(rootView, id);
                                                                            if (stateLayoutSix != null) {
                                                                                id = DranoLorApiConstants.constraint_layout;
                                                                                ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                if (constraintLayout != null) {
                                                                                    id = DranoLorApiConstants.progress_bar;
                                                                                    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (progressBar != null) {
                                                                                        id = DranoLorApiConstants.relative_layout_two;
                                                                                        RelativeLayout relativeLayoutTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (relativeLayoutTwo != null) {
                                                                                            id = DranoLorApiConstants.recycler_view;
                                                                                            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (recyclerView != null) {
                                                                                                id = DranoLorApiConstants.view_one;
                                                                                                // viewOne and viewTwo are declared as View, so these
                                                                                                // two checks pass for any widget class and fail only
                                                                                                // when the id is absent.
                                                                                                View viewOne = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (viewOne != null) {
                                                                                                // From here on, the nesting continues at the same
                                                                                                // indentation, but each if still guards all the
                                                                                                // lookups below it.
                                                                                                id = DranoLorApiConstants.view_two;
                                                                                                View viewTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (viewTwo != null) {
                                                                                                id = DranoLorApiConstants.toolbar;
                                                                                                // The local type is the androidx.appcompat Toolbar,
                                                                                                // so the cast decides which toolbar class the layout
                                                                                                // must use under this id.
                                                                                                Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (toolbar != null) {
                                                                                                id = DranoLorApiConstants.state_text_view_one;
                                                                                                // StateTextView lookups require that class or a
                                                                                                // subclass; a plain TextView under
                                                                                                // state_text_view_one fails the cast.
                                                                                                StateTextView stateTextViewOne = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (stateTextViewOne != null) {
                                                                                                id = DranoLorApiConstants.text_view_one;
                                                                                                TextView textViewOne = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textViewOne != null) {
                                                                                                id = DranoLorApiConstants.state_text_view_two;
                                                                                                StateTextView stateTextViewTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (stateTextViewTwo != null) {
                                                                                                id = DranoLorApiConstants.text_view_two;
                                                                                                // The TextView lookups from here down to
                                                                                                // text_view_sixteen run strictly in numeric order,
                                                                                                // so a missing text view is always reported by the
                                                                                                // lowest-numbered absent id.
                                                                                                TextView textViewTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textViewTwo != null) {
                                                                                                id = DranoLorApiConstants.text_view_three;
                                                                                                TextView textViewThree = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textViewThree != null) {
                                                                                                id = DranoLorApiConstants.text_view_four;
                                                                                                TextView textViewFour = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textViewFour != null) {
                                                                                                id = DranoLorApiConstants.text_view_five;
                                                                                                TextView textViewFive = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textViewFive != null) {
                                                                                                id = DranoLorApiConstants.text_view_six;
                                                                                                TextView textViewSix = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textViewSix != null) {
                                                                                                id = DranoLorApiConstants.text_view_seven;
                                                                                                TextView textViewSeven = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textViewSeven != null) {
                                                                                                id = DranoLorApiConstants.text_view_eight;
                                                                                                TextView textViewEight = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textViewEight != null) {
                                                                                                id = DranoLorApiConstants.text_view_nine;
                                                                                                TextView textViewNine = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textViewNine != null) {
                                                                                                id = DranoLorApiConstants.text_view_ten;
                                                                                                TextView textViewTen = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textViewTen != null) {
                                                                                                id = DranoLorApiConstants.text_view_eleven;
                                                                                                TextView textViewEleven = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textViewEleven != null) {
                                                                                                id = DranoLorApiConstants.text_view_twelve;
                                                                                                TextView textViewTwelve = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textViewTwelve != null) {
                                                                                                id = DranoLorApiConstants.text_view_thirteen;
                                                                                                TextView textViewThirteen = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textViewThirteen != null) {
                                                                                                id = DranoLorApiConstants.text_view_fourteen;
                                                                                                TextView textViewFourteen = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textViewFourteen != null) {
                                                                                                id = DranoLorApiConstants.text_view_fifteen;
                                                                                                TextView textViewFifteen = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textViewFifteen != null) {
                                                                                                id = DranoLorApiConstants.text_view_sixteen;
                                                                                                TextView textViewSixteen = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textViewSixteen != null) {
                                                                                                id = DranoLorApiConstants.state_text_view_three;
                                                                                                StateTextView stateTextViewThree = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (stateTextViewThree != null) {
                                                                                                id = DranoLorApiConstants.view_pager;
                                                                                                // This is the last required lookup; passing it means
                                                                                                // all 45 required ids were found with compatible
                                                                                                // types.
                                                                                                ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (viewPager != null) {
                                                                                                // Reached only when every required lookup succeeded.
                                                                                                // The root cast below is the one place the root's
                                                                                                // class is checked, so a root that is not a
                                                                                                // CoordinatorLayout throws ClassCastException even
                                                                                                // though every child was found.
                                                                                                FragmentNewFamilyInfoBinding binding = new FragmentNewFamilyInfoBinding(
                                                                                                        (CoordinatorLayout) rootView,
                                                                                                        appBarLayout,
                                                                                                        stateLayoutOne,
                                                                                                        stateLayoutTwo,
                                                                                                        stateLayoutThree,
                                                                                                        stateLayoutFour,
                                                                                                        stateLayoutFive,
                                                                                                        collapsingToolbarLayout,
                                                                                                        familyTaskGuideView,
                                                                                                        relativeLayoutOne,
                                                                                                        imageViewOne,
                                                                                                        imageViewTwo,
                                                                                                        shapeableImageView,
                                                                                                        imageViewThree,
                                                                                                        imageViewFour,
                                                                                                        imageViewFive,
                                                                                                        imageViewSix,
                                                                                                        imageViewSeven,
                                                                                                        stateLayoutSix,
                                                                                                        constraintLayout,
                                                                                                        progressBar,
                                                                                                        relativeLayoutTwo,
                                                                                                        recyclerView,
                                                                                                        viewOne,
                                                                                                        viewTwo,
                                                                                                        toolbar,
                                                                                                        stateTextViewOne,
                                                                                                        textViewOne,
                                                                                                        stateTextViewTwo,
                                                                                                        textViewTwo,
                                                                                                        textViewThree,
                                                                                                        textViewFour,
                                                                                                        textViewFive,
                                                                                                        textViewSix,
                                                                                                        textViewSeven,
                                                                                                        textViewEight,
                                                                                                        textViewNine,
                                                                                                        textViewTen,
                                                                                                        textViewEleven,
                                                                                                        textViewTwelve,
                                                                                                        textViewThirteen,
                                                                                                        textViewFourteen,
                                                                                                        textViewFifteen,
                                                                                                        textViewSixteen,
                                                                                                        stateTextViewThree,
                                                                                                        viewPager);
      // The optional views use R.id constants rather than DranoLorApiConstants, and they use
      // rootView.findViewById, which also matches the root itself and searches the whole tree. A
      // missing id gives null and bind still succeeds.
      binding.liveStatusView = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.liveStatusView);
      // titleBar is typed View, so any class under this id is stored, and null is stored when the
      // id is absent.
      binding.titleBar = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.titleBar);
      // imageViewBack is typed ImageView: a missing id leaves it null, but a view of a
      // non-ImageView class under this id would throw ClassCastException at this assignment.
      binding.imageViewBack = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.imageViewBack);
      // The binding is returned with the required fields set and the three optional fields set or
      // null, so callers must null-check liveStatusView, titleBar and imageViewBack before use.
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
        // Reached only when some required lookup returned null. getResourceName turns the numeric
        // id into package:type/entry form for the message, and it throws
        // Resources.NotFoundException if id is not known to these Resources.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    /**
     * Creates the hierarchy and binds it in one call. parent may be null only when attachToParent
     * is false.
     */
    @NonNull
    public static FragmentNewFamilyInfoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false but a non-null parent lets LayoutInflater build layout
        // params for the root from the parent's type. It also keeps the return value as the
        // inflated root rather than the parent, which bind needs as its rootView.
        View root = inflater.inflate(DranolorApiResourceIds.fragment_new_family_info, parent, false);
        // Attaching here, not inside LayoutInflater.inflate, keeps the inflated root as the value
        // passed to bind either way. With a null parent and true, the addView call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach. Its lookups search only the inflated subtree, so attaching
        // does not change which views are found, and if a required view is missing the exception
        // is thrown with the root already added to parent.
        return bind(root);
    }
}
