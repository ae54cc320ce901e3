/*
 * Holds non-null references to the four child views of the public_live_baojun_number_view layout,
 * whose root is a FrameLayout. inflate builds the view tree unattached, adds it to the parent
 * itself when asked, then passes the root to bind. bind looks up each child by id in a fixed
 * order. It returns a binding only when all four are found, and otherwise throws naming the first
 * id it could not find.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.R;
import com.cydanix.dranolor.dranolor_api.view.baojun.BaoJunImageNumberView;

/** Typed references to the views of the public_live_baojun_number_view layout. */
public final class PublicLiveBaojunNumberViewBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot, unlike the public child fields.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivMount;

    @NonNull
    public final ImageView ivHurt;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final BaoJunImageNumberView numberView;

    /**
     * Private, so a binding only comes from bind, which has already found every view.
     */
    private PublicLiveBaojunNumberViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMount,
            @NonNull ImageView ivHurt, @NonNull ImageView ivIcon, @NonNull BaoJunImageNumberView numberView) {
        this.rootView = rootView;
        this.ivMount = ivMount;
        this.ivHurt = ivHurt;
        this.ivIcon = ivIcon;
        this.numberView = numberView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicLiveBaojunNumberViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so bind always gets the layout's own root, not the parent;
        // attaching is done by the addView below. When attachToParent is true, parent must be
        // non-null despite its @Nullable mark, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.public_live_baojun_number_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicLiveBaojunNumberViewBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup skip the return and reach the shared throw,
        // with id still holding the id that failed; e.g. if ivMount and ivHurt are found but
        // ivIcon is not, id is R.id.ivIcon when the message is built.
        missingId: {
            id = R.id.ivMount;
            ImageView ivMount = ViewBindings.findChildViewById(rootView, id);
            if (ivMount == null) {
                break missingId;
            }
            id = R.id.ivHurt;
            ImageView ivHurt = ViewBindings.findChildViewById(rootView, id);
            if (ivHurt == null) {
                break missingId;
            }
            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }
            id = R.id.numberView;
            BaoJunImageNumberView numberView = ViewBindings.findChildViewById(rootView, id);
            if (numberView == null) {
                break missingId;
            }
            // The root is cast to FrameLayout, so a root of another type throws ClassCastException
            // here.
            return new PublicLiveBaojunNumberViewBinding((FrameLayout) rootView, ivMount, ivHurt, ivIcon, numberView);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
