/*
 * Holds typed references to the views of the fragment_my_redpackage layout, so callers can reach
 * them without repeated lookups. A caller gets an instance from inflate, which builds the layout
 * and hands its root to bind, or calls bind directly on a root that is already inflated. bind
 * finds thirty-seven required views under the root in a fixed order and stops at the first one
 * that is absent, throwing with that view's resource name. Only when all of them are present does
 * it call the constructor. The constructor stores those views and looks up nineteen more fields by
 * id itself, which bind does not check. Every field is final, so the references stay fixed for the
 * life of the instance.
 */
package com.quararo.game.game_redpackage.databinding;

import resources.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.UiKitTitleBar;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

import resource.LayoutIds;
import app.resource.ResourceIds;

/**
 * Fields fall into two groups. The block declared first is filled by findViewById calls inside the
 * constructor. The block from rootView onward is filled from constructor arguments that bind has
 * already found and null-checked.
 */
public final class FragmentMyRedpackageBinding implements ViewBinding {
  @NonNull
  public final android.widget.ImageView thirdImage;
  @NonNull
  public final android.widget.ImageView firstImage;
  @NonNull
  public final android.widget.TextView secondStateText;
  @NonNull
  public final android.widget.TextView fourthStateText;
  @NonNull
  public final android.widget.LinearLayout firstStateLayout;
  @NonNull
  public final android.widget.ImageView fourthImage;
  @NonNull
  public final android.widget.TextView thirdStateText;
  @NonNull
  public final android.widget.TextView firstStateText;
  @NonNull
  public final android.widget.TextView fifthStateText;
  /**
   * pager and vp are separate ViewPager2 fields: pager comes from the constructor's own lookup of
   * the id pager, while vp is the R.id.vp view checked by bind.
   */
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 pager;
  @NonNull
  public final android.widget.TextView thirdText;
  @NonNull
  public final android.widget.LinearLayout secondStateLayout;
  @NonNull
  public final android.widget.LinearLayout layoutInviteRedpackage;
  @NonNull
  public final android.widget.TextView tvInviteTitle;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clBigInviteCard;
  @NonNull
  public final android.widget.FrameLayout flSmallInviteCard;
  @NonNull
  public final android.widget.TextView seventhText;
  @NonNull
  public final android.widget.TextView firstText;
  @NonNull
  public final android.widget.TextView fifthText;
    /**
     * The view bind was called with, cast to ConstraintLayout. getRoot returns it, and the
     * constructor's own lookups search under it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ImageView ivFirst;

    @NonNull
    public final ImageView ivSecond;

    @NonNull
    public final ImageView ivThird;

    @NonNull
    public final ImageView ivFourth;

    @NonNull
    public final ImageView ivFifth;

    @NonNull
    public final LinearLayout llFirst;

    @NonNull
    public final LinearLayout llSecond;

    /**
     * stvFirst and stvSecond are typed StateLinearLayout, while the stv…RedPoint fields are
     * StateTextView. The view each id resolves to in the layout must have the type declared here,
     * or bind's assignment throws ClassCastException.
     */
    @NonNull
    public final StateLinearLayout stvFirst;

    /**
     * Typed StateConstraintLayout, so the state_container view in the layout must be that class or
     * a subclass of it.
     */
    @NonNull
    public final StateConstraintLayout stateContainer;

    @NonNull
    public final LinearLayout llThird;

    @NonNull
    public final LinearLayout llFourth;

    @NonNull
    public final ConstraintLayout clSecond;

    @NonNull
    public final ConstraintLayout clThird;

    @NonNull
    public final LinearLayout llFifth;

    @NonNull
    public final StateLinearLayout stvSecond;

    @NonNull
    public final RelativeLayout rl;

    /**
     * Filled from R.id.rv_record; the field name does not match the id, so search the layout for
     * rv_record when changing this view.
     */
    @NonNull
    public final RecyclerView recordList;

    @NonNull
    public final UiKitSVGAImageView svgImg;

    @NonNull
    public final UiKitTitleBar titleBar;

    @NonNull
    public final TextView tvFirstTip;

    @NonNull
    public final TextView tvFirst;

    @NonNull
    public final TextView tvSecondTip;

    @NonNull
    public final StateTextView stvSecondRedPoint;

    @NonNull
    public final TextView tvSecond;

    @NonNull
    public final StateTextView stvFirstRedPoint;

    @NonNull
    public final TextView tvFourthTip;

    @NonNull
    public final TextView tvSixth;

    @NonNull
    public final TextView tvSeventh;

    @NonNull
    public final TextView tvThirdTip;

    @NonNull
    public final StateTextView stvFourthRedPoint;

    @NonNull
    public final TextView tvEighth;

    @NonNull
    public final TextView tvFifthTip;

    @NonNull
    public final StateTextView stvFifthRedPoint;

    @NonNull
    public final StateTextView stvThirdRedPoint;

    @NonNull
    public final ViewPager2 vp;

    /**
     * Takes the checked views in exactly the order bind passes them. Many neighbouring parameters
     * share a type (ImageView, LinearLayout, TextView), so reordering either the parameters or
     * bind's arguments still compiles but silently stores views in the wrong fields; both lists
     * must change together.
     */
    public FragmentMyRedpackageBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout topLayout,
            @NonNull ConstraintLayout bottomLayout,
            @NonNull ImageView ivFirst,
            @NonNull ImageView ivSecond,
            @NonNull ImageView ivThird,
            @NonNull ImageView ivFourth,
            @NonNull ImageView ivFifth,
            @NonNull LinearLayout llFirst,
            @NonNull LinearLayout llSecond,
            @NonNull StateLinearLayout stvFirst,
            @NonNull StateConstraintLayout stateContainer,
            @NonNull LinearLayout llThird,
            @NonNull LinearLayout llFourth,
            @NonNull ConstraintLayout clSecond,
            @NonNull ConstraintLayout clThird,
            @NonNull LinearLayout llFifth,
            @NonNull StateLinearLayout stvSecond,
            @NonNull RelativeLayout rl,
            @NonNull RecyclerView recordList,
            @NonNull UiKitSVGAImageView svgImg,
            @NonNull UiKitTitleBar titleBar,
            @NonNull TextView tvFirstTip,
            @NonNull TextView tvFirst,
            @NonNull TextView tvSecondTip,
            @NonNull StateTextView stvSecondRedPoint,
            @NonNull TextView tvSecond,
            @NonNull StateTextView stvFirstRedPoint,
            @NonNull TextView tvFourthTip,
            @NonNull TextView tvSixth,
            @NonNull TextView tvSeventh,
            @NonNull TextView tvThirdTip,
            @NonNull StateTextView stvFourthRedPoint,
            @NonNull TextView tvEighth,
            @NonNull TextView tvFifthTip,
            @NonNull StateTextView stvFifthRedPoint,
            @NonNull StateTextView stvThirdRedPoint,
            @NonNull ViewPager2 vp
    ) {
        this.rootView = rootView;
    // The next nineteen assignments are not constructor arguments. Each calls findViewById on the
    // rootView argument, which also matches the root itself, whereas bind's findChildViewById
    // searches only beneath it. None of these ids goes through bind's missing-view block. Their
    // ids come from res.R rather than the imported R that inflate and bind use.
    this.thirdImage = rootView.findViewById(res.R.id.thirdImage);
    this.firstImage = rootView.findViewById(res.R.id.firstImage);
    this.secondStateText = rootView.findViewById(res.R.id.secondStateText);
    this.fourthStateText = rootView.findViewById(res.R.id.fourthStateText);
    this.firstStateLayout = rootView.findViewById(res.R.id.firstStateLayout);
    this.fourthImage = rootView.findViewById(res.R.id.fourthImage);
    this.thirdStateText = rootView.findViewById(res.R.id.thirdStateText);
    this.firstStateText = rootView.findViewById(res.R.id.firstStateText);
    this.fifthStateText = rootView.findViewById(res.R.id.fifthStateText);
    this.pager = rootView.findViewById(res.R.id.pager);
    this.thirdText = rootView.findViewById(res.R.id.thirdText);
    this.secondStateLayout = rootView.findViewById(res.R.id.secondStateLayout);
    this.layoutInviteRedpackage = rootView.findViewById(res.R.id.layoutInviteRedpackage);
    this.tvInviteTitle = rootView.findViewById(res.R.id.tvInviteTitle);
    this.clBigInviteCard = rootView.findViewById(res.R.id.clBigInviteCard);
    this.flSmallInviteCard = rootView.findViewById(res.R.id.flSmallInviteCard);
    this.seventhText = rootView.findViewById(res.R.id.seventhText);
    this.firstText = rootView.findViewById(res.R.id.firstText);
    this.fifthText = rootView.findViewById(res.R.id.fifthText);
        // From here on each field is a constructor argument that bind has already found, so these
        // fields hold exactly the views bind passed.
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.ivThird = ivThird;
        this.ivFourth = ivFourth;
        this.ivFifth = ivFifth;
        this.llFirst = llFirst;
        this.llSecond = llSecond;
        this.stvFirst = stvFirst;
        this.stateContainer = stateContainer;
        this.llThird = llThird;
        this.llFourth = llFourth;
        this.clSecond = clSecond;
        this.clThird = clThird;
        this.llFifth = llFifth;
        this.stvSecond = stvSecond;
        this.rl = rl;
        this.recordList = recordList;
        this.svgImg = svgImg;
        this.titleBar = titleBar;
        this.tvFirstTip = tvFirstTip;
        this.tvFirst = tvFirst;
        this.tvSecondTip = tvSecondTip;
        this.stvSecondRedPoint = stvSecondRedPoint;
        this.tvSecond = tvSecond;
        this.stvFirstRedPoint = stvFirstRedPoint;
        this.tvFourthTip = tvFourthTip;
        this.tvSixth = tvSixth;
        this.tvSeventh = tvSeventh;
        this.tvThirdTip = tvThirdTip;
        this.stvFourthRedPoint = stvFourthRedPoint;
        this.tvEighth = tvEighth;
        this.tvFifthTip = tvFifthTip;
        this.stvFifthRedPoint = stvFifthRedPoint;
        this.stvThirdRedPoint = stvThirdRedPoint;
        this.vp = vp;
    }

    /**
     * Builds the layout and binds it in one step. When attachToParent is true, parent must be
     * non-null, because addView is called on it.
     */
    @NonNull
    public static FragmentMyRedpackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root. With true it would
        // return parent, which bind would then cast and search. Passing parent still lets the
        // inflater build layout params of the parent's type for the root.
        View root = inflater.inflate(R.layout.fragment_my_redpackage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a required view is missing, the exception is thrown
        // with the root already attached to parent.
        return bind(root);
    }

    /**
     * Writes each id into id before its lookup, so that on the first null, break missingId leaves
     * the block with id naming the view that was not found. For example, if top_layout is present
     * but bottom_layout is absent, the block exits after the second lookup with id equal to
     * R.id.bottom_layout, and the exception names that resource. If rootView is not a ViewGroup,
     * findChildViewById returns null for the very first id and the failure names top_layout.
     */
    @NonNull
    public static FragmentMyRedpackageBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that its last value is still readable after a
        // break.
        int id;
        missingId: {
            id = R.id.top_layout;
            // findChildViewById is generic, so assigning its result to ConstraintLayout inserts a
            // cast. A view with this id but a different type throws ClassCastException here
            // instead of being reported as missing.
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.iv_first;
            ImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
            if (ivFirst == null) {
                break missingId;
            }

            id = R.id.iv_second;
            ImageView ivSecond = ViewBindings.findChildViewById(rootView, id);
            if (ivSecond == null) {
                break missingId;
            }

            id = R.id.iv_third;
            ImageView ivThird = ViewBindings.findChildViewById(rootView, id);
            if (ivThird == null) {
                break missingId;
            }

            id = R.id.iv_fourth;
            ImageView ivFourth = ViewBindings.findChildViewById(rootView, id);
            if (ivFourth == null) {
                break missingId;
            }

            id = R.id.iv_fifth;
            ImageView ivFifth = ViewBindings.findChildViewById(rootView, id);
            if (ivFifth == null) {
                break missingId;
            }

            id = R.id.ll_first;
            LinearLayout llFirst = ViewBindings.findChildViewById(rootView, id);
            if (llFirst == null) {
                break missingId;
            }

            id = R.id.ll_second;
            LinearLayout llSecond = ViewBindings.findChildViewById(rootView, id);
            if (llSecond == null) {
                break missingId;
            }

            id = R.id.stv_first;
            StateLinearLayout stvFirst = ViewBindings.findChildViewById(rootView, id);
            if (stvFirst == null) {
                break missingId;
            }

            id = R.id.state_container;
            StateConstraintLayout stateContainer = ViewBindings.findChildViewById(rootView, id);
            if (stateContainer == null) {
                break missingId;
            }

            id = R.id.ll_third;
            LinearLayout llThird = ViewBindings.findChildViewById(rootView, id);
            if (llThird == null) {
                break missingId;
            }

            id = R.id.ll_fourth;
            LinearLayout llFourth = ViewBindings.findChildViewById(rootView, id);
            if (llFourth == null) {
                break missingId;
            }

            id = R.id.cl_second;
            ConstraintLayout clSecond = ViewBindings.findChildViewById(rootView, id);
            if (clSecond == null) {
                break missingId;
            }

            id = R.id.cl_third;
            ConstraintLayout clThird = ViewBindings.findChildViewById(rootView, id);
            if (clThird == null) {
                break missingId;
            }

            id = R.id.ll_fifth;
            LinearLayout llFifth = ViewBindings.findChildViewById(rootView, id);
            if (llFifth == null) {
                break missingId;
            }

            id = R.id.stv_second;
            StateLinearLayout stvSecond = ViewBindings.findChildViewById(rootView, id);
            if (stvSecond == null) {
                break missingId;
            }

            id = R.id.rl;
            RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
            if (rl == null) {
                break missingId;
            }

            // The field and local are named recordList, but the id looked up is rv_record.
            id = R.id.rv_record;
            RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
            if (recordList == null) {
                break missingId;
            }

            id = R.id.svg_img;
            UiKitSVGAImageView svgImg = ViewBindings.findChildViewById(rootView, id);
            if (svgImg == null) {
                break missingId;
            }

            id = R.id.title_bar;
            UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_first_tip;
            TextView tvFirstTip = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstTip == null) {
                break missingId;
            }

            id = R.id.tv_first;
            TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
            if (tvFirst == null) {
                break missingId;
            }

            id = R.id.tv_second_tip;
            TextView tvSecondTip = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondTip == null) {
                break missingId;
            }

            id = R.id.stv_second_red_point;
            StateTextView stvSecondRedPoint = ViewBindings.findChildViewById(rootView, id);
            if (stvSecondRedPoint == null) {
                break missingId;
            }

            id = R.id.tv_second;
            TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
            if (tvSecond == null) {
                break missingId;
            }

            id = R.id.stv_first_red_point;
            StateTextView stvFirstRedPoint = ViewBindings.findChildViewById(rootView, id);
            if (stvFirstRedPoint == null) {
                break missingId;
            }

            id = R.id.tv_fourth_tip;
            TextView tvFourthTip = ViewBindings.findChildViewById(rootView, id);
            if (tvFourthTip == null) {
                break missingId;
            }

            id = R.id.tv_sixth;
            TextView tvSixth = ViewBindings.findChildViewById(rootView, id);
            if (tvSixth == null) {
                break missingId;
            }

            id = R.id.tv_seventh;
            TextView tvSeventh = ViewBindings.findChildViewById(rootView, id);
            if (tvSeventh == null) {
                break missingId;
            }

            id = R.id.tv_third_tip;
            TextView tvThirdTip = ViewBindings.findChildViewById(rootView, id);
            if (tvThirdTip == null) {
                break missingId;
            }

            id = R.id.stv_fourth_red_point;
            StateTextView stvFourthRedPoint = ViewBindings.findChildViewById(rootView, id);
            if (stvFourthRedPoint == null) {
                break missingId;
            }

            id = R.id.tv_eighth;
            TextView tvEighth = ViewBindings.findChildViewById(rootView, id);
            if (tvEighth == null) {
                break missingId;
            }

            id = R.id.tv_fifth_tip;
            TextView tvFifthTip = ViewBindings.findChildViewById(rootView, id);
            if (tvFifthTip == null) {
                break missingId;
            }

            id = R.id.stv_fifth_red_point;
            StateTextView stvFifthRedPoint = ViewBindings.findChildViewById(rootView, id);
            if (stvFifthRedPoint == null) {
                break missingId;
            }

            id = R.id.stv_third_red_point;
            StateTextView stvThirdRedPoint = ViewBindings.findChildViewById(rootView, id);
            if (stvThirdRedPoint == null) {
                break missingId;
            }

            // vp is the last lookup, so a missing vp is reported only when all thirty-six views
            // before it were found.
            id = R.id.vp;
            ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
            if (vp == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other type throws
            // ClassCastException here, after every lookup has passed. The arguments follow the
            // same order as the lookups and as the constructor's parameters.
            return new FragmentMyRedpackageBinding(
                    (ConstraintLayout) rootView,
                    topLayout, bottomLayout,
                    ivFirst, ivSecond, ivThird, ivFourth, ivFifth,
                    llFirst, llSecond, stvFirst, stateContainer,
                    llThird, llFourth,
                    clSecond, clThird, llFifth,
                    stvSecond, rl, recordList,
                    svgImg, titleBar,
                    tvFirstTip, tvFirst, tvSecondTip, stvSecondRedPoint,
                    tvSecond, stvFirstRedPoint, tvFourthTip,
                    tvSixth, tvSeventh, tvThirdTip,
                    stvFourthRedPoint, tvEighth, tvFifthTip,
                    stvFifthRedPoint, stvThirdRedPoint, vp
            );
        }
        // Reached only through a break. id holds the first id that was not found, and
        // getResourceName turns it into a name of the form package:id/entry for the message, for
        // example ending in id/bottom_layout.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the root that was given to bind, typed as ConstraintLayout, never the parent passed
     * to inflate.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
