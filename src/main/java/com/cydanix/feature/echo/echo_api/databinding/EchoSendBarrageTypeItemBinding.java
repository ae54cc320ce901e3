// Generated from its layout's views, as the view-binding compiler would.
package com.cydanix.feature.echo.echo_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.feature.echo.echo_api.R;

/** View binding for R.layout.echo_send_barrage_type_item. */
public final class EchoSendBarrageTypeItemBinding implements ViewBinding {
    /**
     * The view passed to bind and returned by getRoot. The three views below are found among its
     * children, so it is a separate view from rootLayout.
     */
    @NonNull
    private final android.view.View rootView;

    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final android.widget.TextView title;

    /**
     * Private: instances come only from bind, after it has found all three views.
     */
    private EchoSendBarrageTypeItemBinding(@NonNull android.view.View rootView, @NonNull android.widget.ImageView icon, @NonNull android.widget.LinearLayout rootLayout, @NonNull android.widget.TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.rootLayout = rootLayout;
        this.title = title;
    }

    @Override
    @NonNull
    public android.view.View getRoot() {
        return rootView;
    }

    /**
     * Inflates detached; the caller adds getRoot() to a container itself.
     */
    @NonNull
    public static EchoSendBarrageTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent so the root gets matching layout params, but never attaches during
     * inflation; it adds the view itself only when attachToParent is true. A null parent with
     * attachToParent true throws at addView.
     */
    @NonNull
    public static EchoSendBarrageTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.echo_send_barrage_type_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EchoSendBarrageTypeItemBinding bind(@NonNull View rootView) {
        // Holds the last id looked up, so after a break it names the view that was missing.
        int id;
        // Each missing view breaks out to the error path below; the binding is returned only when
        // all three are found.
        missingId: {
            id = R.id.icon;
            // Searches the children of rootView and their subtrees, not rootView itself.
            android.widget.ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.rootLayout;
            android.widget.LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }
            id = R.id.title;
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            return new EchoSendBarrageTypeItemBinding(rootView, icon, rootLayout, title);
        }
        // Turns the id into its full resource name, in the form package:id/entry, for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
