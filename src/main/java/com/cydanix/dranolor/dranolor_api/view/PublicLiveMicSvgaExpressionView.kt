package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.common.util.isNullish
import image.load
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

    fun reset() {
        mBinding?.ivResult?.setImageResource(0)
        mBinding?.svgaExpression?.stopEffect()
        // Clears any shown result or GIF right away, then cancels a pending delayed clear so it
        // cannot fire later.
        removeResultRunnable.run()
        mHandler?.removeCallbacks(removeResultRunnable)
    }

    fun setExpressionAndResultSize(expressionSize: Int, resultSize: Int) {
        mBinding?.svgaExpression?.layoutParams?.width = expressionSize
        mBinding?.svgaExpression?.layoutParams?.height = expressionSize
        mBinding?.ivResult?.layoutParams?.width = resultSize
        mBinding?.ivResult?.layoutParams?.height = resultSize
        // The GIF uses the result size, not the expression size.
        mBinding?.ivGif?.layoutParams?.width = resultSize
        mBinding?.ivGif?.layoutParams?.height = resultSize
    }

    fun showRandomExpression(svgaName: String?, resId: Int?, gifUrl: String? = null) {
        if (gifUrl != null) {
            // A clear pending from an earlier call would cut this GIF short; the new one hides it
            // after 4 seconds.
            mHandler?.removeCallbacks(removeResultRunnable)
            mBinding?.run {
                gone(ivResult)
                gone(svgaExpression)
                makeVisible(ivGif)
                ivGif?.load(gifUrl)
                mHandler?.postDelayed(removeResultRunnable, 4000L)
            }
        } else {
            mBinding?.run {
                makeVisible(ivResult)
                makeVisible(svgaExpression)
                gone(ivGif)
            }
            // Visibility is switched before this check, so a missing name or resource still hides
            // the GIF and starts no new animation.
            if (svgaName.isNullish() || resId == null) {
                return
            }

            mBinding?.ivResult?.setImageResource(0)
            // Cancels a clear left pending by an earlier expression so it cannot blank this one's
            // result early.
            mHandler?.removeCallbacks(removeResultRunnable)
            // One loop, so onFinished fires once and shows the result.
            mBinding?.svgaExpression?.setmLoops(1)
            mBinding?.svgaExpression?.showEffect(svgaName ?: "", null)

            // Once the animation ends, show the result image and clear it after a delay
            mBinding?.svgaExpression?.setCallback(object : SVGACallback {
                override fun onPause() {
                }

                override fun onFinished() {
                    mBinding?.ivResult?.setImageResource(resId ?: 0)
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
     * Only empties ivResult without hiding it; ivGif is both emptied and hidden.
     */
    val removeResultRunnable: Runnable = Runnable {
        mBinding?.ivResult?.setImageResource(0)
        mBinding?.ivGif?.setImageResource(0)
        mBinding?.ivGif?.let { gone(it) }
    }

}
