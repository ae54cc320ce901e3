package cn.com.elradex.home.swipecard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.home.swipecard.R;

/** View binding of R.layout.card_view_parent: the swipe deck's card stack, its indicators and action buttons. */
public final class CardViewParentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout cardGroupFl;

    @NonNull
    public final ImageView cardLikeTypeIv;

    @NonNull
    public final ImageView cardUnlikeTypeIv;

    @NonNull
    public final LinearLayout controlButtonLayout;

    @NonNull
    public final ImageView unlikeIv;

    @NonNull
    public final ImageView withdrawIv;

    @NonNull
    public final ImageView flowerIv;

    @NonNull
    public final ImageView likeIv;

    @NonNull
    public final TextView withdrawTipTv;

    private CardViewParentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout cardGroupFl,
            @NonNull ImageView cardLikeTypeIv, @NonNull ImageView cardUnlikeTypeIv,
            @NonNull LinearLayout controlButtonLayout, @NonNull ImageView unlikeIv,
            @NonNull ImageView withdrawIv, @NonNull ImageView flowerIv, @NonNull ImageView likeIv,
            @NonNull TextView withdrawTipTv) {
        this.rootView = rootView;
        this.cardGroupFl = cardGroupFl;
        this.cardLikeTypeIv = cardLikeTypeIv;
        this.cardUnlikeTypeIv = cardUnlikeTypeIv;
        this.controlButtonLayout = controlButtonLayout;
        this.unlikeIv = unlikeIv;
        this.withdrawIv = withdrawIv;
        this.flowerIv = flowerIv;
        this.likeIv = likeIv;
        this.withdrawTipTv = withdrawTipTv;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardViewParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_view_parent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardViewParentBinding bind(@NonNull View rootView) {
        int id = R.id.card_group_fl;
        FrameLayout cardGroupFl = rootView.findViewById(id);
        if (cardGroupFl != null) {
            id = R.id.card_like_type_iv;
            ImageView cardLikeTypeIv = rootView.findViewById(id);
            if (cardLikeTypeIv != null) {
                id = R.id.card_unlike_type_iv;
                ImageView cardUnlikeTypeIv = rootView.findViewById(id);
                if (cardUnlikeTypeIv != null) {
                    id = R.id.control_button_layout;
                    LinearLayout controlButtonLayout = rootView.findViewById(id);
                    if (controlButtonLayout != null) {
                        id = R.id.unlike_iv;
                        ImageView unlikeIv = rootView.findViewById(id);
                        if (unlikeIv != null) {
                            id = R.id.withdraw_iv;
                            ImageView withdrawIv = rootView.findViewById(id);
                            if (withdrawIv != null) {
                                id = R.id.flower_iv;
                                ImageView flowerIv = rootView.findViewById(id);
                                if (flowerIv != null) {
                                    id = R.id.like_iv;
                                    ImageView likeIv = rootView.findViewById(id);
                                    if (likeIv != null) {
                                        id = R.id.withdraw_tip_tv;
                                        TextView withdrawTipTv = rootView.findViewById(id);
                                        if (withdrawTipTv != null) {
                                            return new CardViewParentBinding((FrameLayout) rootView, cardGroupFl,
                                                    cardLikeTypeIv, cardUnlikeTypeIv, controlButtonLayout, unlikeIv,
                                                    withdrawIv, flowerIv, likeIv, withdrawTipTv);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
