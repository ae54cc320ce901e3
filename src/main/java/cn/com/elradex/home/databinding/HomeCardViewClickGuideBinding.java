/*
 * Wraps the views of a click guide layout whose root is a ConstraintLayout, holding direct
 * references to its left and right text views and wave views. bind checks that nine view IDs
 * resolve under the given root. If one does not, it throws NullPointerException naming the first
 * that fails; otherwise it builds the binding. getRoot hands back that same root.
 */
package cn.com.elradex.home.databinding;

import cn.com.elradex.home.R;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


import com.daltavia.core.uikit.view.UiKitWaveView;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class HomeCardViewClickGuideBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView cardClickGuideLeftTv;

    @NonNull
    public final UiKitWaveView cardClickGuideLeftWv;

    @NonNull
    public final TextView cardClickGuideRightTv;

    @NonNull
    public final UiKitWaveView cardClickGuideRightWv;

    /**
     * Callers normally reach this through bind, which passes the same root for both rootView and
     * rootLayout and has already checked every view argument for null.
     */
    public HomeCardViewClickGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout,
            @NonNull StateTextView cardClickGuideBg, @NonNull RelativeLayout cardClickGuideLeft,
            @NonNull RelativeLayout cardClickGuideLeftBt, @NonNull TextView cardClickGuideLeftTv,
            @NonNull UiKitWaveView cardClickGuideLeftWv, @NonNull RelativeLayout cardClickGuideRight,
            @NonNull RelativeLayout cardClickGuideRightBt, @NonNull TextView cardClickGuideRightTv,
            @NonNull UiKitWaveView cardClickGuideRightWv) {
        this.rootLayout = rootLayout;
        this.cardClickGuideLeftTv = cardClickGuideLeftTv;
        this.cardClickGuideLeftWv = cardClickGuideLeftWv;
        this.cardClickGuideRightTv = cardClickGuideRightTv;
        this.cardClickGuideRightWv = cardClickGuideRightWv;
    }

    @NonNull
    public static HomeCardViewClickGuideBinding bind(@NonNull View rootView) {
        // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException rather than with the missing-view error.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // A break out of this labelled block skips the return and falls to the error path below,
        // with id still holding the ID of the lookup that failed; for example, if
        // card_click_guide_left_bt is absent, the first two lookups pass, id is set to its ID, and
        // the exception names it.
        missingId: {
            id = R.id.card_click_guide_bg;
            // findViewById searches the root and all its descendants, so each view may sit at any
            // depth inside the layout.
            StateTextView cardClickGuideBg = rootView.findViewById(id);
            if (cardClickGuideBg == null) {
                break missingId;
            }

            id = R.id.card_click_guide_left;
            RelativeLayout cardClickGuideLeft = rootView.findViewById(id);
            if (cardClickGuideLeft == null) {
                break missingId;
            }

            id = R.id.card_click_guide_left_bt;
            RelativeLayout cardClickGuideLeftBt = rootView.findViewById(id);
            if (cardClickGuideLeftBt == null) {
                break missingId;
            }

            id = R.id.card_click_guide_left_tv;
            TextView cardClickGuideLeftTv = rootView.findViewById(id);
            if (cardClickGuideLeftTv == null) {
                break missingId;
            }

            id = R.id.card_click_guide_left_wv;
            UiKitWaveView cardClickGuideLeftWv = rootView.findViewById(id);
            if (cardClickGuideLeftWv == null) {
                break missingId;
            }

            id = R.id.card_click_guide_right;
            RelativeLayout cardClickGuideRight = rootView.findViewById(id);
            if (cardClickGuideRight == null) {
                break missingId;
            }

            id = R.id.card_click_guide_right_bt;
            RelativeLayout cardClickGuideRightBt = rootView.findViewById(id);
            if (cardClickGuideRightBt == null) {
                break missingId;
            }

            id = R.id.card_click_guide_right_tv;
            TextView cardClickGuideRightTv = rootView.findViewById(id);
            if (cardClickGuideRightTv == null) {
                break missingId;
            }

            id = R.id.card_click_guide_right_wv;
            UiKitWaveView cardClickGuideRightWv = rootView.findViewById(id);
            if (cardClickGuideRightWv == null) {
                break missingId;
            }

            // rootLayout fills both the rootView and rootLayout parameters.
            return new HomeCardViewClickGuideBinding(rootLayout, rootLayout, cardClickGuideBg,
                    cardClickGuideLeft, cardClickGuideLeftBt, cardClickGuideLeftTv, cardClickGuideLeftWv,
                    cardClickGuideRight, cardClickGuideRightBt, cardClickGuideRightTv, cardClickGuideRightWv);
        }
        // getResourceName renders the numeric ID as a package:type/entry name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
