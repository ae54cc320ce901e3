package com.daltavia.core.uikit.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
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

    /** Shows the plain round white border that stands in when the avatar has no frame. */
    fun setStaticAvatarBorder() {
        stopAvatarEffect()
        frameImage.visibility = GONE
        background = android.graphics.drawable.GradientDrawable().apply {
            shape = android.graphics.drawable.GradientDrawable.OVAL
            setStroke((2 * resources.displayMetrics.density).toInt(), android.graphics.Color.WHITE)
        }
    }

    /** The dot at the lower right that marks a member as online. */
    private val onlineDot = View(context).apply {
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.parseColor("#FF2BD98F"))
            setStroke((resources.displayMetrics.density * 1.5f).toInt(), Color.WHITE)
        }
        visibility = GONE
    }

    /** The label along the bottom edge (the room tag of a member who is in a room). */
    private val tagText = TextView(context).apply {
        textSize = 8f
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
        background = GradientDrawable().apply {
            cornerRadius = resources.displayMetrics.density * 6f
            setColor(Color.parseColor("#FF14C7AE"))
        }
        visibility = GONE
    }

    init {
        val dot = (resources.displayMetrics.density * 10f).toInt()
        addView(onlineDot, LayoutParams(dot, dot, Gravity.BOTTOM or Gravity.END))
        addView(tagText, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
    }

    fun showOnline(online: Boolean) {
        onlineDot.visibility = if (online) VISIBLE else GONE
    }

    /** Shows the tag along the bottom edge; a null or empty tag hides it. */
    fun showTag(tag: String?) {
        tagText.text = tag
        tagText.visibility = if (tag.isNullOrEmpty()) GONE else VISIBLE
    }

    /** The view that plays an svga frame; this avatar draws its frame as a picture, so it has none. */
    val svgaAvatarView: UiKitSVGAImageView? get() = null

    private var wave: WaveView? = null

    /** The ripple drawn behind the avatar while its member is live; made on first use. */
    val waveView: WaveView?
        get() = wave ?: WaveView(context).also {
            wave = it
            it.visibility = View.GONE
            addView(it, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }

    fun startWave() {
        waveView?.start()
    }

    fun stopWave() {
        wave?.stop()
    }

    /** Shows the live ripple ring around the avatar. */
    fun showLivingState() {
        waveView?.visibility = View.VISIBLE
    }

    fun stopLivingState() {
        wave?.visibility = View.GONE
    }

    /**
     * Rings that grow from [setInitialRadius] to the view's edge and fade by [setAlphaDiffValue]
     * per step; a new ring starts every [setSpeed] ms while running.
     */
    class WaveView(context: Context) : View(context) {
        private val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG)
        private var autoPlay = false
        private var speedMs = 800
        private var initialRadius = 0f
        private var alphaDiff = 25
        private var running = false
        private val ringStarts = ArrayList<Long>()
        private var colorAlpha = Color.alpha(paint.color)

        fun setAutoPlay(auto: Boolean) { autoPlay = auto; if (auto) start() }
        fun setColor(color: Int) { paint.color = color; colorAlpha = Color.alpha(color) }
        fun setSpeed(ms: Int) { speedMs = ms.coerceAtLeast(1) }
        fun setInitialRadius(radius: Int) { initialRadius = radius.toFloat() }
        fun setAlphaDiffValue(diff: Int) { alphaDiff = diff }

        fun start() {
            if (running) return
            running = true
            postInvalidateOnAnimation()
        }

        fun stop() {
            running = false
            ringStarts.clear()
            invalidate()
        }

        override fun onDraw(canvas: android.graphics.Canvas) {
            super.onDraw(canvas)
            if (!running) return
            val now = System.currentTimeMillis()
            if (ringStarts.isEmpty() || now - ringStarts.last() >= speedMs) ringStarts.add(now)
            val maxRadius = minOf(width, height) / 2f
            val life = speedMs * 3L
            ringStarts.removeAll { now - it > life }
            val baseAlpha = colorAlpha
            ringStarts.forEach { start ->
                val fraction = (now - start).toFloat() / life
                val radius = initialRadius + (maxRadius - initialRadius) * fraction
                val steps = (fraction * 10).toInt()
                paint.alpha = (baseAlpha - steps * alphaDiff).coerceIn(0, 255)
                canvas.drawCircle(width / 2f, height / 2f, radius, paint)
            }
            postInvalidateOnAnimation()
        }
    }
}
