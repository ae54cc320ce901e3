/*
 * Plays a one-shot expression on a view and then shows a result image briefly. A GIF URL is shown
 * alone in secondImage and cleared after 4 seconds; otherwise svgaView plays the named SVGA and,
 * when it finishes, firstImage shows the drawable for 3 seconds. Clearing goes through
 * removeResultRunnable on a main-looper handler, and mExpressionId ties each finish callback to
 * the call that started it.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.common.util.isNullish
import lib.common.base.ui.image.load
import com.opensource.svgaplayer.SVGACallback
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveMicSvgaExpressionViewBinding
import com.cydanix.gone
import com.cydanix.makeVisible

class PublicLiveMicSvgaExpressionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var mBinding: PublicLiveMicSvgaExpressionViewBinding? =
        PublicLiveMicSvgaExpressionViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var mHandler: Handler? = Handler(Looper.getMainLooper())

    /**
     * Bumped on every showRandomExpression call; a finish callback whose captured id no longer
     * matches belongs to a replaced animation and is ignored.
     */
    private var mExpressionId = 0

    /**
     * Clears at once, then drops any pending delayed clear, so a clear queued by an earlier call
     * cannot fire after reset.
     */
    fun reset() {
        mBinding?.firstImage?.setImageResource(0)
        mBinding?.svgaView?.stopEffect()
        removeResultRunnable.run()
        mHandler?.removeCallbacks(removeResultRunnable)
    }

    /**
     * Writes pixel sizes into the existing layout params: svgaView gets expressionSize, and both
     * result images get resultSize.
     */
    fun setExpressionAndResultSize(expressionSize: Int, resultSize: Int) {
        mBinding?.svgaView?.layoutParams?.width = expressionSize
        mBinding?.svgaView?.layoutParams?.height = expressionSize
        mBinding?.firstImage?.layoutParams?.width = resultSize
        mBinding?.firstImage?.layoutParams?.height = resultSize
        mBinding?.secondImage?.layoutParams?.width = resultSize
        mBinding?.secondImage?.layoutParams?.height = resultSize
    }

    fun showRandomExpression(svgaName: String?, resId: Int?, gifUrl: String? = null) {
        val expressionId = ++mExpressionId
        if (gifUrl != null) {
            // Cancels the pending clear first, so an older 3 or 4 second timer cannot empty this
            // GIF early and only one clear is ever queued.
            mHandler?.removeCallbacks(removeResultRunnable)
            mBinding?.run {
                gone(firstImage)
                gone(svgaView)
                makeVisible(secondImage)
                secondImage?.load(gifUrl)
                mHandler?.postDelayed(removeResultRunnable, 4000L)
            }
        } else {
            mBinding?.run {
                makeVisible(firstImage)
                makeVisible(svgaView)
                gone(secondImage)
            }
            if (svgaName.isNullish() || resId == null) {
                return
            }

            mBinding?.firstImage?.setImageResource(0)
            mHandler?.removeCallbacks(removeResultRunnable)
            mBinding?.svgaView?.setmLoops(1)
            mBinding?.svgaView?.showEffect(svgaName ?: "", null)

            // Once the animation ends, show the result image and clear it after a delay
            mBinding?.svgaView?.setCallback(object : SVGACallback {
                override fun onPause() {
                }

                override fun onFinished() {
                    // Example: call A starts with id 1, then call B starts with id 2 before A
                    // finishes; A's onFinished sees 1 != 2 and returns without showing its result.
                    if (expressionId != mExpressionId) {
                        return
                    }
                    mBinding?.firstImage?.setImageResource(resId ?: 0)
                    mHandler?.postDelayed(
                        removeResultRunnable,
                        3000
                    )
                }

                override fun onRepeat() {
                }

                override fun onStep(frame: Int, percentage: Double) {
                }

            }
            )
        }
    }

    /**
     * Only empties the result image (firstImage) without hiding it; the GIF image (secondImage) is both emptied and hidden.
     */
    val removeResultRunnable: Runnable = Runnable {
        mBinding?.firstImage?.setImageResource(0)
        mBinding?.secondImage?.setImageResource(0)
        mBinding?.secondImage?.let { gone(it) }
    }

}
