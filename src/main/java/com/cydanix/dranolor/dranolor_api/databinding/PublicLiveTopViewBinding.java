/*
 * Gives code typed handles to the views of one inflated layout whose root is a ConstraintLayout.
 * Callers either use inflate, which inflates DranolorApiLayouts.publicLiveTopView and hands the
 * result to bind, or call bind directly on a view tree they already hold. bind looks up fifty-two
 * required descendant views one at a time in a fixed order and throws as soon as one is absent,
 * naming it by resource name; only when all are found does it call the constructor. The
 * constructor stores those views and then looks up four more views itself with findViewById, which
 * may leave those four null. No static state is kept, so each bind call searches the tree again.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiLayouts;
import com.cydanix.dranolor.dranolor_api.R;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMusicEnterView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveThreeMicTaskTipView;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

/**
 * Holds typed references to every view of the DranolorApiLayouts.publicLiveTopView layout.
 * Instances come from bind, which refuses to build one unless every listed view is present, so no
 * field is ever null.
 */
public final class PublicLiveTopViewBinding implements ViewBinding {
    /**
     * When built by bind, this is the view bind was given, cast to ConstraintLayout, and it is
     * what getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * When built by bind, this is the same object as rootView, because bind passes the cast root
     * for both arguments; it is not a separate child found by id.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout topBarLayout;

    /**
     * Declared as a TextView, so a view with this id that is not a TextView makes bind fail with a
     * ClassCastException instead of the missing-view exception.
     */
    @NonNull
    public final TextView topFrameLayout;

    /**
     * The sixteen topImageView fields follow the string order of their names, so 10 to 16 sit
     * between 1 and 2, and bind looks them up in that same order.
     */
    @NonNull
    public final ImageView topImageView1;

    @NonNull
    public final ImageView topImageView10;

    @NonNull
    public final ImageView topImageView11;

    @NonNull
    public final ImageView topImageView12;

    @NonNull
    public final ImageView topImageView13;

    @NonNull
    public final ImageView topImageView14;

    @NonNull
    public final ImageView topImageView15;

    @NonNull
    public final ImageView topImageView16;

    @NonNull
    public final ImageView topImageView2;

    @NonNull
    public final ImageView topImageView3;

    @NonNull
    public final ImageView topImageView4;

    @NonNull
    public final ImageView topImageView5;

    @NonNull
    public final ImageView topImageView6;

    @NonNull
    public final ImageView topImageView7;

    @NonNull
    public final ImageView topImageView8;

    @NonNull
    public final ImageView topImageView9;

    @NonNull
    public final StateLinearLayout stateLinearLayout1;

    @NonNull
    public final FrameLayout frameLayout1;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final StateLinearLayout stateLinearLayout2;

    @NonNull
    public final LinearLayout linearLayout3;

    /**
     * Typed as the module's own PublicLiveMusicEnterView, so the layout must declare that exact
     * class (or a subclass) under this id for bind to succeed.
     */
    @NonNull
    public final PublicLiveMusicEnterView musicEnterView;

    @NonNull
    public final FrameLayout frameLayout2;

    @NonNull
    public final RelativeLayout relativeLayout1;

    @NonNull
    public final LinearLayout linearLayout4;

    @NonNull
    public final RelativeLayout relativeLayout2;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final FrameLayout frameLayout3;

    @NonNull
    public final StateTextView stateTextView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final StateTextView stateTextView2;

    @NonNull
    public final StateTextView stateTextView3;

    @NonNull
    public final StateTextView stateTextView4;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final StateTextView stateTextView5;

    @NonNull
    public final StateTextView stateTextView6;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final StateTextView stateTextView7;

    @NonNull
    public final StateTextView stateTextView8;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView textView8;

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
    public final PublicLiveThreeMicTaskTipView threeMicTaskTipView;

    /** The room-name block (opens the room editor), the room-space and hall entrances, the CP nest mode button. */
    @Nullable
    public final LinearLayout roomNameLayout;

    @Nullable
    public final ImageView entranceView;

    @Nullable
    public final ImageView hallEntrance;

    @Nullable
    public final LinearLayout cpNestModeButton;

    /**
     * Stores the given views without checking them, then runs four findViewById lookups on
     * rootView for the nullable fields. Callers other than bind must themselves pass non-null
     * views for every NonNull parameter, since the annotations are not enforced at run time.
     */
    public PublicLiveTopViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootLayout, @NonNull LinearLayout topBarLayout,
            @NonNull TextView topFrameLayout, @NonNull ImageView topImageView1,
            @NonNull ImageView topImageView10, @NonNull ImageView topImageView11,
            @NonNull ImageView topImageView12, @NonNull ImageView topImageView13,
            @NonNull ImageView topImageView14, @NonNull ImageView topImageView15,
            @NonNull ImageView topImageView16, @NonNull ImageView topImageView2,
            @NonNull ImageView topImageView3, @NonNull ImageView topImageView4,
            @NonNull ImageView topImageView5, @NonNull ImageView topImageView6,
            @NonNull ImageView topImageView7, @NonNull ImageView topImageView8,
            @NonNull ImageView topImageView9, @NonNull StateLinearLayout stateLinearLayout1,
            @NonNull FrameLayout frameLayout1, @NonNull LinearLayout linearLayout1,
            @NonNull LinearLayout linearLayout2, @NonNull StateLinearLayout stateLinearLayout2,
            @NonNull LinearLayout linearLayout3, @NonNull PublicLiveMusicEnterView musicEnterView,
            @NonNull FrameLayout frameLayout2, @NonNull RelativeLayout relativeLayout1,
            @NonNull LinearLayout linearLayout4, @NonNull RelativeLayout relativeLayout2,
            @NonNull TextView textView1, @NonNull FrameLayout frameLayout3,
            @NonNull StateTextView stateTextView1, @NonNull TextView textView2,
            @NonNull TextView textView3, @NonNull StateTextView stateTextView2,
            @NonNull StateTextView stateTextView3, @NonNull StateTextView stateTextView4,
            @NonNull TextView textView4, @NonNull StateTextView stateTextView5,
            @NonNull StateTextView stateTextView6, @NonNull TextView textView5,
            @NonNull StateTextView stateTextView7, @NonNull StateTextView stateTextView8,
            @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8,
            @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11,
            @NonNull TextView textView12, @NonNull TextView textView13,
            @NonNull PublicLiveThreeMicTaskTipView threeMicTaskTipView) {
        // Only references are copied; the fields point at the live views inside the tree, so
        // changes made through a field show up in that tree.
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.topBarLayout = topBarLayout;
        this.topFrameLayout = topFrameLayout;
        this.topImageView1 = topImageView1;
        this.topImageView10 = topImageView10;
        this.topImageView11 = topImageView11;
        this.topImageView12 = topImageView12;
        this.topImageView13 = topImageView13;
        this.topImageView14 = topImageView14;
        this.topImageView15 = topImageView15;
        this.topImageView16 = topImageView16;
        this.topImageView2 = topImageView2;
        this.topImageView3 = topImageView3;
        this.topImageView4 = topImageView4;
        this.topImageView5 = topImageView5;
        this.topImageView6 = topImageView6;
        this.topImageView7 = topImageView7;
        this.topImageView8 = topImageView8;
        this.topImageView9 = topImageView9;
        this.stateLinearLayout1 = stateLinearLayout1;
        this.frameLayout1 = frameLayout1;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.stateLinearLayout2 = stateLinearLayout2;
        this.linearLayout3 = linearLayout3;
        this.musicEnterView = musicEnterView;
        this.frameLayout2 = frameLayout2;
        this.relativeLayout1 = relativeLayout1;
        this.linearLayout4 = linearLayout4;
        this.relativeLayout2 = relativeLayout2;
        this.textView1 = textView1;
        this.frameLayout3 = frameLayout3;
        this.stateTextView1 = stateTextView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.stateTextView2 = stateTextView2;
        this.stateTextView3 = stateTextView3;
        this.stateTextView4 = stateTextView4;
        this.textView4 = textView4;
        this.stateTextView5 = stateTextView5;
        this.stateTextView6 = stateTextView6;
        this.textView5 = textView5;
        this.stateTextView7 = stateTextView7;
        this.stateTextView8 = stateTextView8;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.threeMicTaskTipView = threeMicTaskTipView;
        // These four lookups use R.id rather than DranolorApiResourceIds, and View.findViewById,
        // which checks rootView itself and then its descendants and returns null when nothing
        // matches, so a missing one leaves its field null while bind still succeeds.
        this.roomNameLayout = rootView.findViewById(R.id.roomNameLayout);
        this.entranceView = rootView.findViewById(R.id.entranceView);
        this.hallEntrance = rootView.findViewById(R.id.hallEntrance);
        this.cpNestModeButton = rootView.findViewById(R.id.cpNestModeButton);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Satisfies ViewBinding, so code that holds only the interface can add, remove or measure
        // the whole tree through this one view.
        return rootView;
    }

    @NonNull
    public static PublicLiveTopViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the inflater uses parent only to build layout params for
        // the new root and returns that root; with true it would return parent, and bind would
        // then cast and search the wrong view.
        View root = inflater.inflate(DranolorApiLayouts.publicLiveTopView, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly; when parent is null, the root's own layout_ attributes are not turned into
        // layout params.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so if a required view is missing the exception is
        // thrown after the root has already been added to parent.
        return bind(root);
    }

    /**
     * Failures come out as exceptions, never as a null binding: a root that is not a
     * ConstraintLayout throws ClassCastException at the first cast, and a missing required child
     * throws the NullPointerException built below.
     */
    @NonNull
    public static PublicLiveTopViewBinding bind(@NonNull View rootView) {
        // Every child view is required; the first missing one is reported by its resource name.
        int id;
        // The labeled block gives every failed lookup one exit: each break skips the constructor
        // call and lands on the throw, with id still holding the id just searched for. For
        // example, if topBarLayout and textView3 are both absent, the first check breaks with id
        // set to the topBarLayout id, so only that view is reported.
        missingId: {
            // The root is not looked up by id; it is cast and reused as rootLayout.
            // findChildViewById searches only below rootView, so the root's own id never satisfies
            // a required lookup.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            // id is set before each lookup, not after, so when the null check breaks out it
            // already names the view that was not found.
            id = DranolorApiResourceIds.topBarLayout;
            // findChildViewById is generic, so the local's declared type is the expected class; a
            // view with this id but of another class throws ClassCastException on assignment
            // rather than giving null.
            LinearLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (topBarLayout == null) {
                break missingId;
            }

            id = DranolorApiResourceIds.topFrameLayout;
            TextView topFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (topFrameLayout == null) {
                break missingId;
            }

            // Checks run in the order written here, not numeric order: topImageView10 through 16
            // are tried before topImageView2, and that order decides which view is named when
            // several are absent.
            id = DranolorApiResourceIds.topImageView1;
            ImageView topImageView1 = ViewBindings.findChildViewById(rootView, id);
            if (topImageView1 == null) {
                break missingId;
            }

            id = DranolorApiResourceIds.topImageView10;
            ImageView topImageView10 = ViewBindings.findChildViewById(rootView, id);
            if (topImageView10 == null) {
                break missingId;
            }

            id = DranolorApiResourceIds.topImageView11;
            ImageView topImageView11 = ViewBindings.findChildViewById(rootView, id);
            if (topImageView11 == null) {
                break missingId;
            }

            id = DranolorApiResourceIds.topImageView12;
            ImageView topImageView12 = ViewBindings.findChildViewById(rootView, id);
            if (topImageView12 == null) {
                break missingId;
            }

            id = DranolorApiResourceIds.topImageView13;
            ImageView topImageView13 = ViewBindings.findChildViewById(rootView, id);
            if (topImageView13 == null) {
                break missingId;
            }

            id = DranolorApiResourceIds.topImageView14;
            ImageView topImageView14 = ViewBindings.findChildViewById(rootView, id);
            if (topImageView14 == null) {
                break missingId;
            }

            id = DranolorApiResourceIds.topImageView15;
            ImageView topImageView15 = ViewBindings.findChildViewById(rootView, id);
            if (topImageView15 == null) {
                break missingId;
            }

            id = DranolorApiResourceIds.topImageView16;
            ImageView topImageView16 = ViewBindings.findChildViewById(rootView, id);
            if (topImageView16 == null) {
                break missingId;
            }

            id = DranolorApiResourceIds.topImageView2;
            ImageView topImageView2 = ViewBindings.findChildViewById(rootView, id);
            if (topImageView2 == null) {
                break missingId;
            }

            id = DranolorApiResourceIds.topImageView3;
            ImageView topImageView3 = ViewBindings.findChildViewById(rootView, id);
            if (topImageView3 == null) {
                break missingId;
            }

            id = DranolorApiResourceIds.topImageView4;
            ImageView topImageView4 = ViewBindings.findChildViewById(rootView, id);
            if (topImageView4 == null) {
                break missingId;
            }

            id = DranolorApiResourceIds.topImageView5;
            ImageView topImageView5 = ViewBindings.findChildViewById(rootView, id);
            if (topImageView5 == null) {
                break missingId;
            }

            id = DranolorApiResourceIds.topImageView6;
            ImageView topImageView6 = ViewBindings.findChildViewById(rootView, id);
            if (topImageView6 == null) {
                break missingId;
            }

            id = DranolorApiResourceIds.topImageView7;
            ImageView topImageView7 = ViewBindings.findChildViewById(rootView, id);
            if (topImageView7 == null) {
                break missingId;
            }

            id = DranolorApiResourceIds.topImageView8;
            ImageView topImageView8 = ViewBindings.findChildViewById(rootView, id);
            if (topImageView8 == null) {
                break missingId;
            }

            id = DranolorApiResourceIds.topImageView9;
            ImageView topImageView9 = ViewBindings.findChildViewById(rootView, id);
            if (topImageView9 == null) {
                break missingId;
            }

            id = DranolorApiResourceIds.stateLinearLayout1;
            StateLinearLayout stateLinearLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (stateLinearLayout1 == null) {
                break missingId;
            }

            id = DranolorApiResourceIds.frameLayout1;
            FrameLayout frameLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout1 == null) {
                break missingId;
            }

            // findChildViewById tries each direct child of rootView in turn and returns the first
            // match, so if two descendants share this id, the one under the earliest child is
            // bound.
            id = DranolorApiResourceIds.linearLayout1;
            LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
                break missingId;
            }

            id = DranolorApiResourceIds.linearLayout2;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = DranolorApiResourceIds.stateLinearLayout2;
            StateLinearLayout stateLinearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (stateLinearLayout2 == null) {
                break missingId;
            }

            id = DranolorApiResourceIds.linearLayout3;
            LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }

            // A view with this id whose class is not PublicLiveMusicEnterView fails the cast here,
            // which surfaces as a ClassCastException instead of the missing-view message.
            id = DranolorApiResourceIds.musicEnterView;
            PublicLiveMusicEnterView musicEnterView = ViewBindings.findChildViewById(rootView, id);
            if (musicEnterView == null) {
                break missingId;
            }

            id = DranolorApiResourceIds.frameLayout2;
            FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout2 == null) {
                break missingId;
            }

            id = DranolorApiResourceIds.relativeLayout1;
            RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout1 == null) {
                break missingId;
            }

            id = DranolorApiResourceIds.linearLayout4;
            LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout4 == null) {
                break missingId;
            }

            id = DranolorApiResourceIds.relativeLayout2;
            RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout2 == null) {
                break missingId;
            }

            id = DranolorApiResourceIds.textView1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = DranolorApiResourceIds.frameLayout3;
            FrameLayout frameLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout3 == null) {
                break missingId;
            }

            id = DranolorApiResourceIds.stateTextView1;
            StateTextView stateTextView1 = ViewBindings.findChildViewById(rootView, id);
            if (stateTextView1 == null) {
                break missingId;
            }

            id = DranolorApiResourceIds.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = DranolorApiResourceIds.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = DranolorApiResourceIds.stateTextView2;
            StateTextView stateTextView2 = ViewBindings.findChildViewById(rootView, id);
            if (stateTextView2 == null) {
                break missingId;
            }

            id = DranolorApiResourceIds.stateTextView3;
            StateTextView stateTextView3 = ViewBindings.findChildViewById(rootView, id);
            if (stateTextView3 == null) {
                break missingId;
            }

            id = DranolorApiResourceIds.stateTextView4;
            StateTextView stateTextView4 = ViewBindings.findChildViewById(rootView, id);
            if (stateTextView4 == null) {
                break missingId;
            }

            id = DranolorApiResourceIds.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = DranolorApiResourceIds.stateTextView5;
            StateTextView stateTextView5 = ViewBindings.findChildViewById(rootView, id);
            if (stateTextView5 == null) {
                break missingId;
            }

            id = DranolorApiResourceIds.stateTextView6;
            StateTextView stateTextView6 = ViewBindings.findChildViewById(rootView, id);
            if (stateTextView6 == null) {
                break missingId;
            }

            id = DranolorApiResourceIds.textView5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = DranolorApiResourceIds.stateTextView7;
            StateTextView stateTextView7 = ViewBindings.findChildViewById(rootView, id);
            if (stateTextView7 == null) {
                break missingId;
            }

            id = DranolorApiResourceIds.stateTextView8;
            StateTextView stateTextView8 = ViewBindings.findChildViewById(rootView, id);
            if (stateTextView8 == null) {
                break missingId;
            }

            id = DranolorApiResourceIds.textView6;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = DranolorApiResourceIds.textView7;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = DranolorApiResourceIds.textView8;
            TextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            id = DranolorApiResourceIds.textView9;
            TextView textView9 = ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            id = DranolorApiResourceIds.textView10;
            TextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = DranolorApiResourceIds.textView11;
            TextView textView11 = ViewBindings.findChildViewById(rootView, id);
            if (textView11 == null) {
                break missingId;
            }

            id = DranolorApiResourceIds.textView12;
            TextView textView12 = ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) {
                break missingId;
            }

            id = DranolorApiResourceIds.textView13;
            TextView textView13 = ViewBindings.findChildViewById(rootView, id);
            if (textView13 == null) {
                break missingId;
            }

            // This is the last required lookup; once it passes, every local handed to the
            // constructor is non-null.
            id = DranolorApiResourceIds.threeMicTaskTipView;
            PublicLiveThreeMicTaskTipView threeMicTaskTipView = ViewBindings.findChildViewById(rootView, id);
            if (threeMicTaskTipView == null) {
                break missingId;
            }

            // Reached only when no check broke out. rootView is cast again for the first argument
            // while rootLayout holds the earlier cast of the same object, so both fields point at
            // one view.
            return new PublicLiveTopViewBinding((ConstraintLayout) rootView, rootLayout,
                    topBarLayout, topFrameLayout, topImageView1, topImageView10, topImageView11,
                    topImageView12, topImageView13, topImageView14, topImageView15, topImageView16,
                    topImageView2, topImageView3, topImageView4, topImageView5, topImageView6,
                    topImageView7, topImageView8, topImageView9, stateLinearLayout1, frameLayout1,
                    linearLayout1, linearLayout2, stateLinearLayout2, linearLayout3, musicEnterView,
                    frameLayout2, relativeLayout1, linearLayout4, relativeLayout2, textView1,
                    frameLayout3, stateTextView1, textView2, textView3, stateTextView2,
                    stateTextView3, stateTextView4, textView4, stateTextView5, stateTextView6,
                    textView5, stateTextView7, stateTextView8, textView6, textView7, textView8,
                    textView9, textView10, textView11, textView12, textView13, threeMicTaskTipView);
        }
        // Reached only through a break, with id holding the lookup that failed. getResourceName
        // returns the full package:type/entry form, so a missing textView3 gives a message like
        // "Missing required view with ID: <package>:id/textView3".
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName throws Resources.NotFoundException if id does not name a resource, in
        // which case that exception propagates instead of this one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
