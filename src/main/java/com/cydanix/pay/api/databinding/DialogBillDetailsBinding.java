/*
 * Gives typed access to the views of the bill details dialog, whose root is a
 * StateConstraintLayout rather than a plain ConstraintLayout. inflate builds dialog_bill_details,
 * optionally adds it to a parent, and passes the root to bind. bind resolves ten child views by id
 * in a fixed order, including the two side panels, the close icon, a button and six TextViews. It
 * returns a binding holding them with the root, or throws naming the first missing id.
 */
package com.cydanix.pay.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateButton;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;


/**
 * 交易记录弹窗
 */
public final class DialogBillDetailsBinding implements ViewBinding {
    /**
     * getRoot returns this; bind casts the inflated root to StateConstraintLayout, so the layout's
     * top view must be that class.
     */
    @NonNull
    public final StateConstraintLayout rootView;

    @NonNull
    public final StateLinearLayout leftPanel;

    @NonNull
    public final StateLinearLayout rightPanel;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final StateButton button;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView statusText;

    /**
     * bind passes arguments in this order. Six of them are TextViews and two are
     * StateLinearLayouts, so swapping same-typed parameters would compile and bind views to the
     * wrong fields.
     */
    public DialogBillDetailsBinding(
            @NonNull StateConstraintLayout rootView,
            @NonNull StateButton button,
            @NonNull ImageView closeIcon,
            @NonNull StateLinearLayout leftPanel,
            @NonNull StateLinearLayout rightPanel,
            @NonNull TextView titleText,
            @NonNull TextView timeText,
            @NonNull TextView subtitleText,
            @NonNull TextView valueText,
            @NonNull TextView labelText,
            @NonNull TextView statusText
    ) {
        this.rootView = rootView;
        this.button = button;
        this.closeIcon = closeIcon;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.titleText = titleText;
        this.timeText = timeText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public StateConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false; otherwise addView is called on it.
     */
    @NonNull
    public static DialogBillDetailsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot false makes the inflater return the dialog layout's root rather than
        // parent. Layout params are still generated from parent when one is given.
        View root = inflater.inflate(R.layout.dialog_bill_details,
                parent,
                false
        );

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DialogBillDetailsBinding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup breaks out of this block past the return, to the throw with id
        // set to the failed lookup.
        missingId:
        {
            // Lookups run from button through status_text, and only the first absent view in that
            // order is reported.
            id = R.id.button;
            StateButton button = (StateButton) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.close_icon;
            ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.left_panel;
            StateLinearLayout leftPanel = (StateLinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (leftPanel == null) {
                break missingId;
            }

            id = R.id.right_panel;
            StateLinearLayout rightPanel = (StateLinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rightPanel == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.time_text;
            TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.label_text;
            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.status_text;
            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // Runs only after all ten lookups succeed. The root cast can still fail with
            // ClassCastException if the top view is not a StateConstraintLayout.
            return new DialogBillDetailsBinding((StateConstraintLayout) rootView, button, closeIcon, leftPanel, rightPanel, titleText, timeText, subtitleText, valueText, labelText, statusText);
        }
        // For example, if button, close_icon and left_panel are found but right_panel is not, id
        // is R.id.right_panel and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
