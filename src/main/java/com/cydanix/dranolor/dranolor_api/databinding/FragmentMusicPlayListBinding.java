/*
 * Binds the views of the music play-list layout to typed final fields so callers can reach them
 * without their own lookups. The root is a ConstraintLayout holding twenty-two required children:
 * linear layouts, image views, state-aware layouts and text views from the daltavia UI kit, a
 * RecyclerView, two SeekBars and plain TextViews. inflate creates the tree from
 * DranolorApiResourceIds.fragmentMusicPlayListLayout and always finishes through bind. bind
 * resolves each child by a playList-prefixed id from DranoLorApiConstants and builds the binding
 * only if every lookup succeeds. Otherwise it throws, naming the first missing id.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class FragmentMusicPlayListBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. The constructor takes it under the name
     * rootView but stores it here as rootLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final StateLinearLayout stateLinearLayout;

    @NonNull
    public final StateConstraintLayout stateConstraintLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * One of two SeekBar fields; seekBar comes from playListSeekBarId and seekBar2 from
     * playListSeekBar2Id, and the constructor keeps them in separate positions.
     */
    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final StateTextView stateTextView;

    @NonNull
    public final StateTextView stateTextView2;

    @NonNull
    public final TextView textView;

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

    @NonNull
    public final SeekBar seekBar2;

    /**
     * Many parameters share a type, with four ImageViews, three LinearLayouts, two StateTextViews
     * and eight TextViews. The compiler therefore cannot catch two swapped arguments. bind passes
     * them in the same order as this list, so any new view must be added in matching positions in
     * both places.
     */
    public FragmentMusicPlayListBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull LinearLayout linearLayout, @NonNull ImageView imageView,
                                        @NonNull ImageView imageView2, @NonNull ImageView imageView3,
                                        @NonNull ImageView imageView4, @NonNull LinearLayout linearLayout2,
                                        @NonNull LinearLayout linearLayout3, @NonNull StateLinearLayout stateLinearLayout,
                                        @NonNull StateConstraintLayout stateConstraintLayout, @NonNull RecyclerView recyclerView,
                                        @NonNull SeekBar seekBar, @NonNull StateTextView stateTextView,
                                        @NonNull StateTextView stateTextView2, @NonNull TextView textView,
                                        @NonNull TextView textView2, @NonNull TextView textView3,
                                        @NonNull TextView textView4, @NonNull TextView textView5,
                                        @NonNull TextView textView6, @NonNull TextView textView7,
                                        @NonNull TextView textView8, @NonNull SeekBar seekBar2) {
        this.rootLayout = rootView;
        this.linearLayout = linearLayout;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.stateLinearLayout = stateLinearLayout;
        this.stateConstraintLayout = stateConstraintLayout;
        this.recyclerView = recyclerView;
        this.seekBar = seekBar;
        this.stateTextView = stateTextView;
        this.stateTextView2 = stateTextView2;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.seekBar2 = seekBar2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentMusicPlayListBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater sees parent so it can produce fitting layout params, but the root is
        // attached only through the explicit addView below. That call needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(DranolorApiResourceIds.fragmentMusicPlayListLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMusicPlayListBinding bind(@NonNull View rootView) {
        int id;
        // A labeled block lets every failed lookup jump to the single error path after it. Because
        // id is reassigned before each search, it still holds the failing id when control leaves
        // the block.
        missingId:
        {
            // Lookups run in field order. If several views are missing, only the first one reached
            // is reported; for example, a layout lacking both linearLayout and seekBar2 reports
            // playListLinearLayoutId.
            id = DranoLorApiConstants.playListLinearLayoutId;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            // The four ImageViews are checked one after another with their own ids,
            // playListImageViewId through playListImageView4Id.
            id = DranoLorApiConstants.playListImageViewId;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.playListImageView2Id;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.playListImageView3Id;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.playListImageView4Id;
            ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.playListLinearLayout2Id;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.playListLinearLayout3Id;
            LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }

            // The state-aware UI kit views are found through the same generic lookup as plain
            // views. The declared local type decides the return type, so a view of another class
            // under this id fails at this assignment.
            id = DranoLorApiConstants.playListStateLinearLayoutId;
            StateLinearLayout stateLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLinearLayout == null) {
                break missingId;
            }

            id = DranoLorApiConstants.playListStateConstraintLayoutId;
            StateConstraintLayout stateConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateConstraintLayout == null) {
                break missingId;
            }

            // A single RecyclerView is required here; the layout must contain a view with
            // playListRecyclerViewId even if no adapter is ever set.
            id = DranoLorApiConstants.playListRecyclerViewId;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The first SeekBar is looked up before the text views, while seekBar2 is only checked
            // after all eight TextViews at the end.
            id = DranoLorApiConstants.playListSeekBarId;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = DranoLorApiConstants.playListStateTextViewId;
            StateTextView stateTextView = ViewBindings.findChildViewById(rootView, id);
            if (stateTextView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.playListStateTextView2Id;
            StateTextView stateTextView2 = ViewBindings.findChildViewById(rootView, id);
            if (stateTextView2 == null) {
                break missingId;
            }

            // The eight plain TextViews follow in numeric order from playListTextViewId to
            // playListTextView8Id, each checked before the next.
            id = DranoLorApiConstants.playListTextViewId;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.playListTextView2Id;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.playListTextView3Id;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.playListTextView4Id;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.playListTextView5Id;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.playListTextView6Id;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.playListTextView7Id;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.playListTextView8Id;
            TextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            // seekBar2 is the last required child. A tree that has every other view but lacks this
            // one still fails and reports playListSeekBar2Id.
            id = DranoLorApiConstants.playListSeekBar2Id;
            SeekBar seekBar2 = ViewBindings.findChildViewById(rootView, id);
            if (seekBar2 == null) {
                break missingId;
            }

            // This line is reached only after all twenty-two lookups returned non-null. The cast
            // requires the layout root to be a ConstraintLayout, and any other root type throws
            // ClassCastException.
            return new FragmentMusicPlayListBinding((ConstraintLayout) rootView, linearLayout, imageView,
                    imageView2, imageView3, imageView4, linearLayout2, linearLayout3, stateLinearLayout,
                    stateConstraintLayout, recyclerView, seekBar, stateTextView, stateTextView2,
                    textView, textView2, textView3, textView4, textView5, textView6, textView7,
                    textView8, seekBar2);
        }
        // Builds the message from the resource name of the failing id, so the exception identifies
        // the view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
