/*
 * Holds the views of a task list item: a StateConstraintLayout root with a content LinearLayout, a
 * progress bar, four text views and a StateTextView. inflate creates the layout without attaching
 * it, optionally adds it to the parent, and passes it to bind. bind looks up seven children by ID
 * in a fixed order and builds the holder only when all of them are found; otherwise it throws a
 * NullPointerException naming the first one that is missing. getRoot returns the root that bind
 * received.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;


public final class ItemTaskListOnMsgBinding implements ViewBinding {
    @NonNull
    public final StateConstraintLayout rootView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final StateTextView stateText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;

    /**
     * Stores the views as given with no checks; bind is the path that makes sure none are null.
     */
    public ItemTaskListOnMsgBinding(@NonNull StateConstraintLayout stateConstraintLayout, @NonNull LinearLayout linearLayout, @NonNull ProgressBar progressBar, @NonNull TextView textView, @NonNull TextView textView2, @NonNull StateTextView stateTextView, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = stateConstraintLayout;
        this.contentLayout = linearLayout;
        this.progressBar = progressBar;
        this.firstText = textView;
        this.secondText = textView2;
        this.stateText = stateTextView;
        this.thirdText = textView3;
        this.fourthText = textView4;
    }

    @NonNull
    public static ItemTaskListOnMsgBinding bind(@NonNull View view) {
        // i is reassigned before each lookup, so at the final throw it holds the first missing ID.
        // For example, if task_item_state_text is absent, four lookups succeed, the fifth returns
        // null, and the message names that resource.
        int i = R.id.task_item_content_layout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.task_item_progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
            if (progressBar != null) {
                i = R.id.task_item_first_text;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.task_item_second_text;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = R.id.task_item_state_text;
                        StateTextView stateTextView = (StateTextView) ViewBindings.findChildViewById(view, i);
                        if (stateTextView != null) {
                            i = R.id.task_item_third_text;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView3 != null) {
                                i = R.id.task_item_fourth_text;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView4 != null) {
                                    // The root is cast rather than looked up, so a root that is
                                    // not a StateConstraintLayout fails here with
                                    // ClassCastException instead of the missing-view error.
                                    return new ItemTaskListOnMsgBinding((StateConstraintLayout) view, linearLayout, progressBar, textView, textView2, stateTextView, textView3, textView4);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the integer ID back into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public StateConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemTaskListOnMsgBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false, so the parent supplies layout parameters but the view
        // is not added to it here.
        View inflate = layoutInflater.inflate(R.layout.item_task_list_on_msg, viewGroup, false);
        if (z) {
            // z true requires a non-null viewGroup, because addView is called on it directly.
            viewGroup.addView(inflate);
        }
        // If bind throws, the exception reaches the caller, and when z was true the view has
        // already been added to viewGroup.
        return bind(inflate);
    }
}
