// Generated from its layout's views, as the view-binding compiler would.
package com.daltavia.business.gift.view.panel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltavia.business.gift.view.panel.R;

/** View binding for R.layout.gift_zalvo_nor_banner_view. */
public final class GiftZalvoNorBannerViewBinding implements ViewBinding {
    /**
     * Handed out by getRoot. bind casts the given root to FrameLayout and throws a
     * ClassCastException for any other type.
     */
    @NonNull
    private final android.widget.FrameLayout rootView;

    /**
     * Typed as plain View, so the view under actionView may be of any class.
     */
    @NonNull
    public final android.view.View actionView;

    @NonNull
    public final android.widget.TextView descText;

    @NonNull
    public final android.widget.TextView infoText;

    @NonNull
    public final android.widget.TextView scoreText;

    private GiftZalvoNorBannerViewBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.view.View actionView, @NonNull android.widget.TextView descText, @NonNull android.widget.TextView infoText, @NonNull android.widget.TextView scoreText) {
        this.rootView = rootView;
        this.actionView = actionView;
        this.descText = descText;
        this.infoText = infoText;
        this.scoreText = scoreText;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftZalvoNorBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the banner root gets no container layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftZalvoNorBannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here. Attaching happens by hand when attachToParent
        // is true, which with a null parent throws at addView.
        View root = inflater.inflate(R.layout.gift_zalvo_nor_banner_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftZalvoNorBannerViewBinding bind(@NonNull View rootView) {
        // Holds the id being searched, so the error after a failed lookup can name it.
        int id;
        missingId: {
            id = R.id.actionView;
            android.view.View actionView = ViewBindings.findChildViewById(rootView, id);
            if (actionView == null) {
                break missingId;
            }
            id = R.id.descText;
            android.widget.TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }
            id = R.id.infoText;
            android.widget.TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }
            // Checked last, so scoreText is named in the error only when actionView, descText and
            // infoText were all found.
            id = R.id.scoreText;
            android.widget.TextView scoreText = ViewBindings.findChildViewById(rootView, id);
            if (scoreText == null) {
                break missingId;
            }
            return new GiftZalvoNorBannerViewBinding((android.widget.FrameLayout) rootView, actionView, descText, infoText, scoreText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throws with the id's resource name, of the form package:id/descText, rather than
        // returning a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
