package com.daltavia.core.uikit.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

/**
 * An avatar with an optional frame around it: the avatar is drawn as a circle, inset from the frame
 * by the margin, and the frame (a file path or url) lies on top. With static default set, a frame is
 * shown as a still picture rather than as an animation.
 */
public class UiKitAvatarView extends FrameLayout {

    private final ImageView avatarImage;
    private final ImageView frameImage;
    private boolean showStaticAvatarAsDefault = false;
    private int marginHorizontal = 0;
    private int marginVertical = 0;

    public UiKitAvatarView(@NonNull Context context) {
        this(context, null);
    }

    public UiKitAvatarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UiKitAvatarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        avatarImage = new ImageView(context);
        avatarImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(avatarImage, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frameImage = new ImageView(context);
        frameImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(frameImage, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Insets the avatar from the frame: horizontal on the left and right, vertical on top and
     * bottom.
     */
    public void setMargin(int horizontal, int vertical) {
        marginHorizontal = horizontal;
        marginVertical = vertical;
        LayoutParams params = (LayoutParams) avatarImage.getLayoutParams();
        params.setMargins(horizontal, vertical, horizontal, vertical);
        avatarImage.setLayoutParams(params);
    }

    /**
     * Padding of the whole view: horizontal on the left and right, vertical on top and bottom.
     */
    public void setPadding(int horizontal, int vertical) {
        setPadding(horizontal, vertical, horizontal, vertical);
    }

    public void showStaticAvatarAsDefault(boolean isStatic) {
        showStaticAvatarAsDefault = isStatic;
    }

    /**
     * Loads the avatar url as a circle, and the frame from framePath; a null or empty path shows no
     * frame.
     */
    public void showAvatarWithPath(@Nullable String avatarUrl, @Nullable String framePath) {
        Context context = getContext();
        Glide.with(context).load(avatarUrl).circleCrop().into(avatarImage);
        if (TextUtils.isEmpty(framePath)) {
            Glide.with(context).clear(frameImage);
            frameImage.setImageDrawable(null);
            frameImage.setVisibility(GONE);
        } else {
            frameImage.setVisibility(VISIBLE);
            if (showStaticAvatarAsDefault) {
                Glide.with(context).asBitmap().load(framePath).into(frameImage);
            } else {
                Glide.with(context).load(framePath).into(frameImage);
            }
        }
    }

    /**
     * Stops the frame's animation and leaves the avatar shown.
     */
    public void stopAvatarEffect() {
        Glide.with(getContext()).clear(frameImage);
        frameImage.setImageDrawable(null);
    }

    @NonNull
    public ImageView getAvatarImage() {
        return avatarImage;
    }
}
