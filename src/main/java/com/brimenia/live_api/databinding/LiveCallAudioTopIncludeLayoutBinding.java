/*
 * A view binding over a ConstraintLayout root that keeps three row layouts found by id: charge,
 * report and rule. bind looks up each row in order and throws NullPointerException naming the
 * first missing id. It casts the root to ConstraintLayout.
 */
package com.brimenia.live_api.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimenia.live_api.R;

public final class LiveCallAudioTopIncludeLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llyoutCharge;

    @NonNull
    public final LinearLayout llyoutReport;

    @NonNull
    public final LinearLayout llyoutRule;

    public LiveCallAudioTopIncludeLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llyoutCharge,
            @NonNull LinearLayout llyoutReport, @NonNull LinearLayout llyoutRule) {
        this.rootView = rootView;
        this.llyoutCharge = llyoutCharge;
        this.llyoutReport = llyoutReport;
        this.llyoutRule = llyoutRule;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveCallAudioTopIncludeLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block, leaving id set to the missing
        // view. Reaching the return means all three rows were found.
        missingId: {
            id = R.id.llyout_charge;
            LinearLayout llyoutCharge = rootView.findViewById(id);
            if (llyoutCharge == null) {
                break missingId;
            }

            id = R.id.llyout_report;
            LinearLayout llyoutReport = rootView.findViewById(id);
            if (llyoutReport == null) {
                break missingId;
            }

            id = R.id.llyout_rule;
            LinearLayout llyoutRule = rootView.findViewById(id);
            if (llyoutRule == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new LiveCallAudioTopIncludeLayoutBinding((ConstraintLayout) rootView, llyoutCharge,
                    llyoutReport, llyoutRule);
        }
        // getResourceName turns the failing id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
