/*
 * Binds an icon ImageView, a Lottie animation view and a badge TextView that a merge layout places
 * directly inside a parent supplied by the caller. inflate adds the layout's children to that
 * parent and then binds against the parent, so the binding's root is the parent itself. bind looks
 * up the three children in order and throws, naming the first missing id.
 */
package com.velneto.game.mining.databinding;

import resources.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;


public final class ViewMiningGameNotifyForHomeBinding implements ViewBinding {
    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final View rootView;

    public ViewMiningGameNotifyForHomeBinding(@NonNull View view, @NonNull ImageView imageView,
            @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView textView) {
        // rootView is whatever view was bound; after inflate that is the parent ViewGroup, not a
        // view created by the layout.
        this.rootView = view;
        this.icon = imageView;
        this.animation = lottieAnimationView;
        this.badgeText = textView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewMiningGameNotifyForHomeBinding bind(@NonNull View view) {
        // The lookup order is icon, animation, badgeText, the same order as the constructor's
        // parameters after the root.
        int id = R.id.icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.animation;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
            if (lottieAnimationView != null) {
                id = R.id.badgeText;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    return new ViewMiningGameNotifyForHomeBinding(view, imageView, lottieAnimationView, textView);
                }
            }
        }
        // id still holds the id whose lookup failed, so the message names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewMiningGameNotifyForHomeBinding inflate(@NonNull LayoutInflater layoutInflater,
            @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            // The layout is a <merge> root, so it is inflated straight into the parent
            layoutInflater.inflate(R.layout.view_mining_game_notify_for_home, viewGroup);
            return bind(viewGroup);
        }
        // Reached only for a null parent, which @NonNull does not prevent at run time; a merge
        // layout has no root of its own to return without one.
        throw new NullPointerException("parent");
    }
}
