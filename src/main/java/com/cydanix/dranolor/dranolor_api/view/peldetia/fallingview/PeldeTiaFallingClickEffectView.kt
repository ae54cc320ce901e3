/*
 * Overlay that plays an SVGA effect, optionally with a gradient-filled hint text that pops in by
 * scaling, and hides itself 2 s after each show. Both constructors inflate the same binding, set
 * the same shader and start hidden. show cancels the running scale animation, effect and pending
 * hide before starting anew, so rapid repeat calls restart rather than stack; release performs the
 * same cancellation and hides the view.
 */
package com.cydanix.dranolor.dranolor_api.view.peldetia.fallingview

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.dpToPxInt
import com.cydanix.dranolor.dranolor_api.databinding.PublicLivePeldeTiaFallingClickEffectViewBinding
import com.cydanix.gone
import com.cydanix.makeVisible

class PeldeTiaFallingClickEffectView : ConstraintLayout {
    private val TAG = PeldeTiaFallingClickEffectView::class.java.simpleName

    private val mDelayHandler: Handler = Handler(Looper.getMainLooper())
    private var mBinding: PublicLivePeldeTiaFallingClickEffectViewBinding? = null
    private var animatorSet: AnimatorSet? = null

    constructor(context: Context) : super(context) {
        mBinding = PublicLivePeldeTiaFallingClickEffectViewBinding.inflate(
            LayoutInflater.from(getContext()),
            this,
            true
        )
        // Vertical gradient over the first 15 dp of text height; CLAMP keeps the end color below
        // that.
        val lg = LinearGradient(
            0f, 0f, 0f, dpToPxInt(15).toFloat(), Color.parseColor("#FFEB67"),
            Color.parseColor("#FF8600"), Shader.TileMode.CLAMP
        )
        mBinding?.hintText?.getPaint()?.setShader(lg)
        gone(this)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        mBinding = PublicLivePeldeTiaFallingClickEffectViewBinding.inflate(
            LayoutInflater.from(getContext()),
            this,
            true
        )
        val lg = LinearGradient(
            0f, 0f, 0f, dpToPxInt(15).toFloat(), Color.parseColor("#FFEB67"),
            Color.parseColor("#FF8600"), Shader.TileMode.CLAMP
        )
        mBinding?.hintText?.getPaint()?.setShader(lg)
        gone(this)
    }

    fun show(
        text: String?,
        svgaRes: String = "public_live_packet_rain_item_click_effect_coin.svga",
        repeat: Boolean = true
    ) {
        makeVisible(this)
        animatorSet?.cancel()
        mBinding?.svgaView?.stopEffect()
        // Passing null removes every pending callback, including the hide posted by an earlier
        // show, so the 2 s timer restarts from this call.
        mDelayHandler.removeCallbacksAndMessages(null)
        mBinding?.svgaView?.showEffect(svgaRes)
        // When repeat is false the hint text is cleared and not animated, so only the effect
        // shows.
        if (repeat) {
            mBinding?.hintText?.text = text
            animateText()
        } else {
            mBinding?.hintText?.text = ""
        }
        mDelayHandler.postDelayed(
            Runnable { gone(this@PeldeTiaFallingClickEffectView) }, 2000L
        )
    }

    private fun animateText() {
        // Scale goes 0.5, 1.2, then 1 over 500 ms, overshooting before settling at normal size.
        val scaleX = ObjectAnimator.ofFloat(mBinding?.hintText, "scaleX", 0.5f, 1.2f, 1f)
        val scaleY = ObjectAnimator.ofFloat(mBinding?.hintText, "scaleY", 0.5f, 1.2f, 1f)
        animatorSet = AnimatorSet()
        animatorSet?.duration = 500
        animatorSet?.interpolator = AccelerateInterpolator()
        animatorSet?.playTogether(scaleX, scaleY)
        animatorSet?.start()
    }

    /**
     * Stops everything show may have left running and hides the view at once.
     */
    fun release() {
        animatorSet?.cancel()
        mBinding?.svgaView?.stopEffect()
        mDelayHandler.removeCallbacksAndMessages(null)
        gone(this)
    }
}
