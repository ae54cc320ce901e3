/*
 * Binds the unbind-success dialog layout, whose StateLinearLayout root holds one required
 * StateTextView for the message.
 */
package com.daltavia.feature.auth.databinding;

import com.daltavia.feature.auth.R;

import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class DialogUnbindAuthSuccessBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final StateLinearLayout rootLayout;

    @androidx.annotation.NonNull
    public final StateTextView messageText;

    public DialogUnbindAuthSuccessBinding(@androidx.annotation.NonNull com.daltavia.core.uikit.view.stateview.StateLinearLayout rootLayout
            , @androidx.annotation.NonNull com.daltavia.core.uikit.view.stateview.StateTextView messageText
    ) {
        this.rootLayout = rootLayout;
        this.messageText = messageText;
    }

    @Override
    @androidx.annotation.NonNull
    public com.daltavia.core.uikit.view.stateview.StateLinearLayout getRoot() {
        // Returns the same view that bind received as rootView.
        return rootLayout;
    }

    /**
     * If attachToParent is true, parent must be non-null because it is used to add the inflated
     * root.
     */
    @androidx.annotation.NonNull
    public static DialogUnbindAuthSuccessBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.dialog_unbind_auth_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DialogUnbindAuthSuccessBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // The id is stored first so the error below can name the missing view.
        int id;
        // With a single lookup, the block either returns the binding or falls through with id set
        // to message_text.
        missingId: {
            id = R.id.message_text;
            final StateTextView messageText = (StateTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // The root is cast to StateLinearLayout without a lookup, so a root of another type
            // throws ClassCastException.
            return new DialogUnbindAuthSuccessBinding((StateLinearLayout) rootView, messageText);
        }
        // The error names the id in package:type/entry form so the layout mismatch can be traced.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
