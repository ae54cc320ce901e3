/*
 * Binds a rights item view by looking up an icon and two text views under a RelativeLayout root.
 * If any of them is absent, it fails at once with that view's resource name.
 */
package com.pay.api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pay.api.R;

public final class PayViewRightsItemBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView title;

    public PayViewRightsItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
        @NonNull TextView content, @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.content = content;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayViewRightsItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error while id still
        // holds the id being searched. For example, if tv_content is absent, id is R.id.tv_content
        // and the message names it.
        missingId: {
            id = R.id.iv_icon;
            ImageView icon = (ImageView) rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.tv_content;
            TextView content = (TextView) rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            // The cast throws ClassCastException if rootView is not a RelativeLayout.
            return new PayViewRightsItemBinding((RelativeLayout) rootView, icon, content, title);
        }
        // getResourceName returns the full package:type/entry form of the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
