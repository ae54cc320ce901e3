/*
 * View binding for the second check tips tab page: a LinearLayout root whose single required
 * child, the live_check_go StateTextView, is exposed as goTv.
 */
package com.daltavia.core.uikit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.daltavia.core.uikit.R;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class LiveViewDialogCheckTipsTab2Binding implements ViewBinding {
    @NonNull
    public final StateTextView goTv;
    @NonNull
    public final LinearLayout rootView;

    public LiveViewDialogCheckTipsTab2Binding(@NonNull LinearLayout linearLayout, @NonNull StateTextView stateTextView) {
        this.rootView = linearLayout;
        this.goTv = stateTextView;
    }

    @NonNull
    public static LiveViewDialogCheckTipsTab2Binding bind(@NonNull View view) {
        // With only one lookup, bind either returns a binding holding that view or throws a
        // NullPointerException naming live_check_go. The root is cast to LinearLayout, so the view
        // passed in must be the layout's root.
        int id = R.id.live_check_go;
        StateTextView stateTextView = (StateTextView) view.findViewById(id);
        if (stateTextView != null) {
            return new LiveViewDialogCheckTipsTab2Binding((LinearLayout) view, stateTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
