/*
 * Gives typed access to the single time TextView inside a row whose root is a ConstraintLayout.
 * Callers inflate the row themselves and pass its root to bind, which looks up time_text and
 * either returns the binding or throws naming that id.
 */
package com.cydanix.pay.api.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class PayItemDateTimeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView timeText;

    public PayItemDateTimeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView timeText
    ) {
        this.rootView = rootView;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayItemDateTimeBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.time_text;
            TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            // The root is cast only after time_text is found, so a non-ConstraintLayout root fails
            // here rather than with the missing-view message.
            return new PayItemDateTimeBinding((ConstraintLayout) rootView, timeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
