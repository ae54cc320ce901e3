/*
 * View binding for the first check tips tab page: a RelativeLayout with an action StateTextView
 * and four description rows. bind requires all five children by id, but only the action text is
 * kept as a field next to the root.
 */
package com.daltavia.core.uikit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.daltavia.core.uikit.R;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class LiveViewDialogCheckTipsTab1Binding implements ViewBinding {
    @NonNull
    public final StateTextView getTv;
    @NonNull
    public final RelativeLayout rootView;

    /**
     * The four LinearLayout parameters are live_desc_1 to live_desc_4 in bind's lookup order; only
     * the StateTextView and the root are stored.
     */
    public LiveViewDialogCheckTipsTab1Binding(@NonNull RelativeLayout relativeLayout, @NonNull StateTextView stateTextView, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4) {
        this.rootView = relativeLayout;
        this.getTv = stateTextView;
    }

    @NonNull
    public static LiveViewDialogCheckTipsTab1Binding bind(@NonNull View view) {
        // id is updated before every lookup, so the thrown message names the first child that
        // findViewById could not find. A later missing row goes unreported whenever an earlier one
        // is also missing.
        int id = R.id.live_check_get;
        StateTextView stateTextView = (StateTextView) view.findViewById(id);
        if (stateTextView != null) {
            id = R.id.live_desc_1;
            LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
            if (linearLayout != null) {
                id = R.id.live_desc_2;
                LinearLayout linearLayout2 = (LinearLayout) view.findViewById(id);
                if (linearLayout2 != null) {
                    id = R.id.live_desc_3;
                    LinearLayout linearLayout3 = (LinearLayout) view.findViewById(id);
                    if (linearLayout3 != null) {
                        id = R.id.live_desc_4;
                        LinearLayout linearLayout4 = (LinearLayout) view.findViewById(id);
                        if (linearLayout4 != null) {
                            // The passed view must itself be the RelativeLayout root, because it
                            // is cast directly.
                            return new LiveViewDialogCheckTipsTab1Binding((RelativeLayout) view, stateTextView, linearLayout, linearLayout2, linearLayout3, linearLayout4);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public RelativeLayout getRootView() {
        return this.rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
