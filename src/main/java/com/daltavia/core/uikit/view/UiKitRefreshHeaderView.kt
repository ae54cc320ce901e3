/*
 * Supplies the pull-to-refresh header: a layout inflated from a view binding fills the view, and
 * SmartRefreshLayout state changes drive an SVGA animation and a hint text inside it. Pulling down
 * plays one effect and reaching the release threshold shows the hint. Finishing a refresh plays a
 * second effect, which stays on screen for the 1000 ms that onFinish asks for, and returning to
 * None stops playback.
 */
package com.daltavia.core.uikit.view

import com.daltavia.core.uikit.R

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.daltavia.core.uikit.databinding.UikitRefreshLayoutHeaderViewBinding
import app.log6.LogUtil
class UiKitRefreshHeaderView(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attr, defStyle), RefreshHeader {

    companion object {
        val TAG: String = UiKitRefreshHeaderView::class.java.simpleName
    }


    /**
     * This is initialised before the init block because it is declared above it. It is inflated
     * without a parent, so the root gets its size only from the MATCH_PARENT values (-1, -1)
     * passed to addView.
     */
    private val binding = UikitRefreshLayoutHeaderViewBinding
        .inflate(LayoutInflater.from(context))

    init {
        gravity = Gravity.CENTER
        addView(binding.root, -1, -1)
    }


    private fun startSvgaAnimation(fileName: String) {
        // Stopping first means that switching from the pull effect to the finish effect never
        // leaves the previous one playing.
        stopSvgaAnimation()
        binding.svgaImageView?.apply {
            setmLoops(0)
            showEffect(fileName, HeaderSvgaListener())
        }
    }

    private fun stopSvgaAnimation() {
        binding.svgaImageView?.apply {
            stopEffect()
        }
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        LogUtil.d(
            TAG, "  onStartAnimator "
        )
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {

    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    override fun getView(): View {
        return this
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        LogUtil.d(
            TAG, "  onFinish "
        )
        // The layout takes this as milliseconds to hold the finished state before retracting,
        // which gives refresh_finish.svga time to play.
        return 1000

    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {

    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // The hint is hidden on every state change, so it is visible only while the state is
        // ReleaseToRefresh.
        binding.headerText?.setVisibility(View.GONE)
        when (newState) {
            RefreshState.PullDownToRefresh -> startSvgaAnimation("refresh_header.svga")
            RefreshState.None -> stopSvgaAnimation()
            RefreshState.ReleaseToRefresh -> {
                binding.headerText?.setVisibility(View.VISIBLE)
                binding.headerText?.setText("松开立即刷新")
            }
            // States not listed, such as Refreshing, change nothing, so the pull effect keeps
            // playing until RefreshFinish replaces it.
            RefreshState.RefreshFinish -> startSvgaAnimation("refresh_finish.svga")
            else -> {
            }
        }

        LogUtil.d(
            TAG,
            " onStateChanged  ::  newState =  $newState "
        )
    }


    private class HeaderSvgaListener : UiKitSVGAImageView.EffectCallback {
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
