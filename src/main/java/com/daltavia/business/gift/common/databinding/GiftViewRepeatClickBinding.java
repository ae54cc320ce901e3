/*
 * Connects three views of the gift_view_repeat_click layout to typed fields: inflate creates the
 * layout unattached, optionally adds it to parent, and hands it to bind. bind looks up
 * repeat_click_image, circle_progress and number_layout in that order, builds the binding only
 * when all three exist, and otherwise throws NullPointerException naming the first one not found.
 */
package com.daltavia.business.gift.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltavia.business.gift.common.R;
import com.daltavia.business.gift.common.widget.GiftCircleProgressView;

/**
 * View binding for layout gift_view_repeat_click (the repeat-send button of the gift panels).
 */
public final class GiftViewRepeatClickBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView repeatClickImage;
    @NonNull
    public final GiftCircleProgressView circleProgress;
    @NonNull
    public final LinearLayout numberLayout;

    private GiftViewRepeatClickBinding(@NonNull RelativeLayout rootView, @NonNull ImageView repeatClickImage,
                                       @NonNull GiftCircleProgressView circleProgress, @NonNull LinearLayout numberLayout) {
        this.rootView = rootView;
        this.repeatClickImage = repeatClickImage;
        this.circleProgress = circleProgress;
        this.numberLayout = numberLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true; passing parent to inflate still lets
     * its layout params be built while addView does the attaching.
     */
    @NonNull
    public static GiftViewRepeatClickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.gift_view_repeat_click, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftViewRepeatClickBinding bind(@NonNull View view) {
        int id = R.id.repeat_click_image;
        // findViewById also checks view itself, so the root can match an id here.
        ImageView repeatClickImage = view.findViewById(id);
        if (repeatClickImage != null) {
            id = R.id.circle_progress;
            GiftCircleProgressView circleProgress = view.findViewById(id);
            if (circleProgress != null) {
                id = R.id.number_layout;
                LinearLayout numberLayout = view.findViewById(id);
                if (numberLayout != null) {
                    // view must be a RelativeLayout for this cast.
                    return new GiftViewRepeatClickBinding((RelativeLayout) view, repeatClickImage, circleProgress, numberLayout);
                }
            }
        }
        // id still holds the last id tried, which is the first one not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
