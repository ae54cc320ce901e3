package com.daltavia.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * An avatar with an optional frame around it: the avatar is drawn as a circle, inset from the frame
 * by the margin, and the frame (a file path or url) lies on top. With static default set, a frame is
 * shown as a still picture rather than as an animation.
 */
class UiKitAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * How the frame is played: as a still picture by default, or stepped to a point of its effect.
     */
    class Config {
        @get:JvmName("isShowStaticAvatarAsDefault")
        @set:JvmName("putShowStaticAvatarAsDefault")
        var showStaticAvatarAsDefault: Boolean = false

        @get:JvmName("isUseStepTo")
        @set:JvmName("putUseStepTo")
        var useStepTo: Boolean = false

        @get:JvmName("stepToFramePercentValue")
        @set:JvmName("putStepToFramePercent")
        var stepToFramePercent: Double = 0.0

        fun setShowStaticAvatarAsDefault(value: Boolean) {
            showStaticAvatarAsDefault = value
        }

        fun setUseStepTo(value: Boolean) {
            useStepTo = value
        }

        fun setStepToFramePercent(value: Double) {
            stepToFramePercent = value
        }
    }

    private val avatarImage = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val frameImage = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
    private val config = Config()

    init {
        addView(avatarImage, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        addView(frameImage, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun config(block: Config.() -> Unit) {
        config.block()
    }

    /**
     * Insets the avatar from the frame: horizontal on the left and right, vertical on top and
     * bottom.
     */
    fun setMargin(horizontal: Int, vertical: Int) {
        val params = avatarImage.layoutParams as LayoutParams
        params.setMargins(horizontal, vertical, horizontal, vertical)
        avatarImage.layoutParams = params
    }

    /**
     * Padding of the whole view: horizontal on the left and right, vertical on top and bottom.
     */
    fun setPadding(horizontal: Int, vertical: Int) {
        setPadding(horizontal, vertical, horizontal, vertical)
    }

    fun showStaticAvatarAsDefault(isStatic: Boolean) {
        config.showStaticAvatarAsDefault = isStatic
    }

    /**
     * Loads the avatar url as a circle, and the frame from framePath; a null or empty path shows no
     * frame.
     */
    fun showAvatarWithPath(avatarUrl: String?, framePath: String?) {
        Glide.with(context).load(avatarUrl).circleCrop().into(avatarImage)
        if (framePath.isNullOrEmpty()) {
            Glide.with(context).clear(frameImage)
            frameImage.setImageDrawable(null)
            frameImage.visibility = GONE
        } else {
            frameImage.visibility = VISIBLE
            if (config.showStaticAvatarAsDefault) {
                Glide.with(context).asBitmap().load(framePath).into(frameImage)
            } else {
                Glide.with(context).load(framePath).into(frameImage)
            }
        }
    }

    /**
     * Stops the frame's animation and leaves the avatar shown.
     */
    fun stopAvatarEffect() {
        Glide.with(context).clear(frameImage)
        frameImage.setImageDrawable(null)
    }

    fun getAvatarImage(): ImageView = avatarImage
}
