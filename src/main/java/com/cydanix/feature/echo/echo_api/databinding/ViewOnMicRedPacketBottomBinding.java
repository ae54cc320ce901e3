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

/** View binding for R.layout.view_on_mic_red_packet_bottom. */
public final class ViewOnMicRedPacketBottomBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView moneyView;

    @NonNull
    public final android.widget.TextView titleView;

    /**
     * Private constructor: bind is the only path that creates an instance, so every binding has
     * passed the ID checks.
     */
    private ViewOnMicRedPacketBottomBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView moneyView, @NonNull android.widget.TextView titleView) {
        this.rootView = rootView;
        this.moneyView = moneyView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOnMicRedPacketBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with no attach, so the root gets no layout params from a parent and
        // addView is never reached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOnMicRedPacketBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach off even when a parent is given; attaching is done by hand next.
        View root = inflater.inflate(R.layout.view_on_mic_red_packet_bottom, parent, false);
        if (attachToParent) {
            // A true flag with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOnMicRedPacketBottomBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so a break leaves it naming the missing view;
        // moneyView is checked before titleView.
        int id;
        missingId: {
            id = R.id.moneyView;
            android.widget.TextView moneyView = ViewBindings.findChildViewById(rootView, id);
            if (moneyView == null) {
                break missingId;
            }
            id = R.id.titleView;
            android.widget.TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new ViewOnMicRedPacketBottomBinding((android.widget.LinearLayout) rootView, moneyView, titleView);
        }
        // getResourceName supplies the full package:type/entry name and throws
        // Resources.NotFoundException for an unresolvable ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
