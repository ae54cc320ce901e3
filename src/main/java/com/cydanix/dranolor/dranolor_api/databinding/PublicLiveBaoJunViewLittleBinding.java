/*
 * Binds public_live_bao_jun_view_little: a ConstraintLayout root with an EffectView, a
 * ProgressBar, an ImageView and a TextView, each exposed as a public final field. inflate runs the
 * layout inflater and then bind. bind checks the four children in field order and either returns a
 * full binding or throws, naming the first one missing.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.R;
import com.daltavia.core.uikit.view.effect.EffectView;

/**
 * Holds public_live_bao_jun_view_little: the boss effect, its blood bar and the exit count-down.
 */
public final class PublicLiveBaoJunViewLittleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final EffectView effectView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView countDownBg;
    @NonNull
    public final TextView tvCountDown;

    public PublicLiveBaoJunViewLittleBinding(@NonNull ConstraintLayout rootView, @NonNull EffectView effectView,
            @NonNull ProgressBar progressBar, @NonNull ImageView countDownBg, @NonNull TextView tvCountDown) {
        this.rootView = rootView;
        this.effectView = effectView;
        this.progressBar = progressBar;
        this.countDownBg = countDownBg;
        this.tvCountDown = tvCountDown;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PublicLiveBaoJunViewLittleBinding bind(@NonNull View view) {
        // Each nested check sets i before its lookup, so after any failure i is the ID of the
        // child not found. If countDownBg is absent, i is R.id.countDownBg and tvCountDown is
        // never looked up.
        int i = R.id.effectView;
        EffectView effectView = (EffectView) ViewBindings.findChildViewById(view, i);
        if (effectView != null) {
            i = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
            if (progressBar != null) {
                i = R.id.countDownBg;
                ImageView countDownBg = (ImageView) ViewBindings.findChildViewById(view, i);
                if (countDownBg != null) {
                    i = R.id.tvCountDown;
                    TextView tvCountDown = (TextView) ViewBindings.findChildViewById(view, i);
                    if (tvCountDown != null) {
                        // Reached only when all four children are non-null; the cast needs a
                        // ConstraintLayout root.
                        return new PublicLiveBaoJunViewLittleBinding((ConstraintLayout) view, effectView, progressBar, countDownBg, tvCountDown);
                    }
                }
            }
        }
        // getResourceName turns the integer ID into its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static PublicLiveBaoJunViewLittleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and then calling addView attaches the root at most once, and only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.public_live_bao_jun_view_little, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
