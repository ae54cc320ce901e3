package com.cydanix.member.api.databinding;

import com.cydanix.member.api.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.daltavia.core.uikit.view.UiKitAvatarView;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.UikitGradientTextView;
import com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;

/**
 * Abstract holder for the views of the "mine" layout, with one final field per view. Each field is
 * set once in the constructor and never reassigned. A subclass finds the views and passes them in.
 */
public abstract class FragmentMemberMineTtBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final LinearLayout linearLayout1;
    /**
     * Six fields of the same type with only numbered names. Which view each one holds depends
     * entirely on its parameter position.
     */
    @NonNull
    public final StateConstraintLayout stateConstraintLayout1;
    @NonNull
    public final StateConstraintLayout stateConstraintLayout2;
    @NonNull
    public final StateConstraintLayout stateConstraintLayout3;
    @NonNull
    public final StateConstraintLayout stateConstraintLayout4;
    @NonNull
    public final StateConstraintLayout stateConstraintLayout5;
    @NonNull
    public final StateConstraintLayout stateConstraintLayout6;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    /**
     * Typed as plain View, so widget-specific methods need a cast.
     */
    @NonNull
    public final View view1;
    @NonNull
    public final FrameLayout frameLayout1;
    @NonNull
    public final FrameLayout frameLayout2;
    @NonNull
    public final FrameLayout frameLayout3;
    @NonNull
    public final FrameLayout frameLayout4;
    @NonNull
    public final GiftTransparentVideoViewV2 gtvMount;
    @NonNull
    public final UiKitAvatarView avatarView;
    /**
     * Twenty-two ImageView fields follow. Any two can be swapped in a caller without a compile
     * error, so edits to this list must keep the caller's argument order in step.
     */
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final ImageView imageView5;
    @NonNull
    public final ImageView imageView6;
    @NonNull
    public final ImageView imageView7;
    @NonNull
    public final ImageView imageView8;
    @NonNull
    public final ImageView imageView9;
    @NonNull
    public final ImageView imageView10;
    @NonNull
    public final ImageView imageView11;
    @NonNull
    public final ImageView imageView12;
    @NonNull
    public final ImageView imageView13;
    @NonNull
    public final ImageView imageView14;
    @NonNull
    public final ImageView imageView15;
    @NonNull
    public final ImageView imageView16;
    @NonNull
    public final ImageView imageView17;
    @NonNull
    public final ImageView imageView18;
    @NonNull
    public final ImageView imageView19;
    @NonNull
    public final ImageView imageView20;
    @NonNull
    public final ImageView imageView21;
    @NonNull
    public final ImageView imageView22;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final LinearLayout linearLayout3;
    @NonNull
    public final LinearLayout linearLayout4;
    @NonNull
    public final ConstraintLayout constraintLayout1;
    @NonNull
    public final LinearLayout linearLayout5;
    @NonNull
    public final LinearLayout linearLayout6;
    @NonNull
    public final LinearLayout linearLayout7;
    @NonNull
    public final LinearLayout linearLayout8;
    @NonNull
    public final ConstraintLayout constraintLayout2;
    @NonNull
    public final LinearLayout linearLayout9;
    @NonNull
    public final LinearLayout linearLayout10;
    @NonNull
    public final LinearLayout linearLayout11;
    @NonNull
    public final LinearLayout linearLayout12;
    @NonNull
    public final LinearLayout linearLayout13;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Two RecyclerView fields of the same type. The same positional rule applies.
     */
    @NonNull
    public final RecyclerView recyclerView1;
    @NonNull
    public final RecyclerView recyclerView2;
    @NonNull
    public final View view2;
    @NonNull
    public final UiKitSVGAImageView uiKitSvgaImageView;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView textView8;
    /**
     * Sits between textView8 and textView9, and the numbering of the plain TextView fields skips
     * it. Keep that in mind when counting positions.
     */
    @NonNull
    public final UikitGradientTextView gradientTextView;
    @NonNull
    public final TextView textView9;
    @NonNull
    public final TextView textView10;
    @NonNull
    public final TextView textView11;
    @NonNull
    public final TextView textView12;
    @NonNull
    public final TextView textView13;
    @NonNull
    public final TextView textView14;
    @NonNull
    public final TextView textView15;
    @NonNull
    public final TextView textView16;
    /**
     * Held as a proxy, not as the ViewStub itself. The stub leaves the hierarchy once inflated,
     * and the proxy keeps the inflated view and its binding reachable.
     */
    @NonNull
    public final ViewStubProxy viewStub;

    /**
     * The parameter order is the contract with the subclass, which passes views by position.
     * Adding, removing or reordering a parameter means changing every subclass call the same way.
     */
    public FragmentMemberMineTtBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout, LinearLayout linearLayout1,
        StateConstraintLayout stateConstraintLayout1, StateConstraintLayout stateConstraintLayout2,
        StateConstraintLayout stateConstraintLayout3, StateConstraintLayout stateConstraintLayout4,
        StateConstraintLayout stateConstraintLayout5, StateConstraintLayout stateConstraintLayout6,
        CollapsingToolbarLayout collapsingToolbarLayout, CoordinatorLayout coordinatorLayout, View view1,
        FrameLayout frameLayout1, FrameLayout frameLayout2, FrameLayout frameLayout3,
        FrameLayout frameLayout4, GiftTransparentVideoViewV2 gtvMount,
        UiKitAvatarView avatarView, ImageView imageView1, ImageView imageView2,
        ImageView imageView3, ImageView imageView4, ImageView imageView5,
        ImageView imageView6, ImageView imageView7, ImageView imageView8,
        ImageView imageView9, ImageView imageView10, ImageView imageView11,
        ImageView imageView12, ImageView imageView13, ImageView imageView14,
        ImageView imageView15, ImageView imageView16, ImageView imageView17,
        ImageView imageView18, ImageView imageView19, ImageView imageView20,
        ImageView imageView21, ImageView imageView22, LinearLayout linearLayout2,
        LinearLayout linearLayout3, LinearLayout linearLayout4,
        ConstraintLayout constraintLayout1, LinearLayout linearLayout5,
        LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8,
        ConstraintLayout constraintLayout2, LinearLayout linearLayout9,
        LinearLayout linearLayout10, LinearLayout linearLayout11, LinearLayout linearLayout12,
        LinearLayout linearLayout13, ViewPager viewPager, RecyclerView recyclerView1,
        RecyclerView recyclerView2, View view2, UiKitSVGAImageView uiKitSvgaImageView,
        RelativeLayout relativeLayout, Toolbar toolbar, TextView textView1,
        TextView textView2, TextView textView3, TextView textView4,
        TextView textView5, TextView textView6, TextView textView7,
        TextView textView8, UikitGradientTextView gradientTextView, TextView textView9,
        TextView textView10, TextView textView11, TextView textView12,
        TextView textView13, TextView textView14, TextView textView15,
        TextView textView16, ViewStubProxy viewStub) {
        // Java requires this call to come first. The field count tells ViewDataBinding how many
        // observable objects to track for change events.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment copies one argument into the field of the same name. A mix-up here
        // compiles for any pair of fields of the same type.
        this.appBarLayout = appBarLayout;
        this.linearLayout1 = linearLayout1;
        this.stateConstraintLayout1 = stateConstraintLayout1;
        this.stateConstraintLayout2 = stateConstraintLayout2;
        this.stateConstraintLayout3 = stateConstraintLayout3;
        this.stateConstraintLayout4 = stateConstraintLayout4;
        this.stateConstraintLayout5 = stateConstraintLayout5;
        this.stateConstraintLayout6 = stateConstraintLayout6;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.view1 = view1;
        this.frameLayout1 = frameLayout1;
        this.frameLayout2 = frameLayout2;
        this.frameLayout3 = frameLayout3;
        this.frameLayout4 = frameLayout4;
        this.gtvMount = gtvMount;
        this.avatarView = avatarView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.imageView12 = imageView12;
        this.imageView13 = imageView13;
        this.imageView14 = imageView14;
        this.imageView15 = imageView15;
        this.imageView16 = imageView16;
        this.imageView17 = imageView17;
        this.imageView18 = imageView18;
        this.imageView19 = imageView19;
        this.imageView20 = imageView20;
        this.imageView21 = imageView21;
        this.imageView22 = imageView22;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.constraintLayout1 = constraintLayout1;
        this.linearLayout5 = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.linearLayout7 = linearLayout7;
        this.linearLayout8 = linearLayout8;
        this.constraintLayout2 = constraintLayout2;
        this.linearLayout9 = linearLayout9;
        this.linearLayout10 = linearLayout10;
        this.linearLayout11 = linearLayout11;
        this.linearLayout12 = linearLayout12;
        this.linearLayout13 = linearLayout13;
        this.viewPager = viewPager;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.view2 = view2;
        this.uiKitSvgaImageView = uiKitSvgaImageView;
        this.relativeLayout = relativeLayout;
        this.toolbar = toolbar;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.gradientTextView = gradientTextView;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.viewStub = viewStub;
    }

}
