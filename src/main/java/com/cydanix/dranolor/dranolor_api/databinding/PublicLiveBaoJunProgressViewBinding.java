/*
 * Binds public_live_bao_jun_progress_view, a FrameLayout root holding a ProgressBar and a
 * TextView. It serves callers that inflate the layout and callers that already hold its root. bind
 * either returns a binding with both children set or throws a NullPointerException naming the
 * first child it could not find.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.R;

/** Typed references to the views of the public_live_bao_jun_progress_view layout. */
public final class PublicLiveBaoJunProgressViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvProgress;

    private PublicLiveBaoJunProgressViewBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar,
            @NonNull TextView tvProgress) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tvProgress = tvProgress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicLiveBaoJunProgressViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView attaches the root only when
        // attachToParent is set. The parent still lends its layout params.
        View root = inflater.inflate(R.layout.public_live_bao_jun_progress_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicLiveBaoJunProgressViewBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still set to that view's ID. For
        // example, a missing tvProgress leaves id at R.id.tvProgress for the message below.
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.tvProgress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }
            // The cast requires a FrameLayout root.
            return new PublicLiveBaoJunProgressViewBinding((FrameLayout) rootView, progressBar, tvProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
