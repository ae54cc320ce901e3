/*
 * Binds the tip card layout by checking that its text and avatar children exist, then exposes the
 * root ConstraintLayout.
 */
package cn.com.elradex.home.databinding;

import cn.com.elradex.home.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class HomeCardViewTipBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public HomeCardViewTipBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout rootView, @NonNull TextView cardTipContentTv, @NonNull ImageView ivTipAvatar) {
        this.rootView = rootView;
    }

    @NonNull
    public static HomeCardViewTipBinding bind(@NonNull View view) {
        // Throws ClassCastException if the view passed in is not a ConstraintLayout.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // id is updated before each lookup so the exception below names the first view not found.
        // If card_tip_content_tv is absent, the avatar is never searched for.
        int id = R.id.card_tip_content_tv;
        TextView textView = (TextView) view.findViewById(id);
        if (textView != null) {
            id = R.id.iv_tip_avatar;
            ImageView imageView = (ImageView) view.findViewById(id);
            if (imageView != null) {
                return new HomeCardViewTipBinding(constraintLayout, constraintLayout, textView, imageView);
            }
        }
        // Raised instead of returning a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
