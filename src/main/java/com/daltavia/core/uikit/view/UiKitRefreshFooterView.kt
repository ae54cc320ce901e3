/*
 * Supplies a load-more footer for a SmartRefreshLayout list: the layout reports state changes
 * through the RefreshFooter callbacks, and the footer answers by playing or stopping an SVGA
 * animation in a centred image view. Playback starts when the state becomes PullUpToLoad and stops
 * when it returns to None, while every other state leaves the animation as it is. The remaining
 * callbacks are empty or return fixed values.
 */
package com.daltavia.core.uikit.view

import com.daltavia.core.uikit.R

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.cydanix.dp
import app.log6.LogUtil
class UiKitRefreshFooterView(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attr, defStyle), RefreshFooter {

    companion object {
        val TAG: String = UiKitRefreshFooterView::class.java.simpleName
    }


    private var svgaImageView: UiKitSVGAImageView? = null
    private var refreshText: TextView? = null


    init {
        gravity = Gravity.CENTER

        svgaImageView = UiKitSVGAImageView(context)
        // A 30dp square, centred in the horizontally laid out footer; the image view is the only
        // child added to the layout.
        val svgaParams = LayoutParams(30.dp, 30.dp)
        // the 5dp end margin is computed but not applied
        5.dp
        svgaParams.gravity = Gravity.CENTER

        refreshText = TextView(context)
        refreshText?.text = "刷新"

        addView(svgaImageView, svgaParams)

    }


    private fun startSvgaAnimation(fileName: String) {
        svgaImageView?.apply {
            // The loop count is set before showEffect so that it applies to the effect started
            // next, and each start creates a new FooterSvgaListener.
            setmLoops(0)
            showEffect(fileName, FooterSvgaListener())
        }
    }


    private fun stopSvgaAnimation() {
        svgaImageView?.apply {
            stopEffect()
        }
    }


    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {

    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        return false
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // With Translate, the footer moves together with the content as it is dragged up rather
        // than staying fixed behind it.
        return SpinnerStyle.Translate
    }

    override fun getView(): View {
        return this
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // The layout reads this as the delay in milliseconds before it retracts the footer, so
        // zero retracts it at once, while the header returns 1000.
        return 0
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {

        // Example: dragging up past the end of the content moves the state to PullUpToLoad and
        // starts the effect, and it is stopped only once the state is None again. States such as
        // Loading match neither branch, so the animation keeps running through them.
        when (newState) {
            RefreshState.PullUpToLoad -> startSvgaAnimation("refresh_footer.svga")

            RefreshState.None -> stopSvgaAnimation()

            else -> {
            }
        }

        LogUtil.d(
            TAG,
            " onStateChanged  ::  newState =  $newState "
        )

    }


    /**
     * This is not an inner class, so it holds no reference to the footer and can only log the load
     * result under the companion TAG.
     */
    private class FooterSvgaListener : UiKitSVGAImageView.EffectCallback {
        override fun onError() {
            LogUtil.d(
                TAG,
                " startAnim ::   onError "
            )
        }

        override fun onSuccess(view: UiKitSVGAImageView) {
            LogUtil.d(
                TAG,
                " startAnim  ::  onSuccess "
            )
        }
    }

}
