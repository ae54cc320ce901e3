/*
 * Supplies a pull-to-refresh header for the SmartRefresh layout, built from an inflated layout
 * that holds an SVGA view and a hint text. onStateChanged drives it. Pulling down plays the
 * loading asset, ReleaseToRefresh shows a hint, RefreshFinish plays the finish asset, and None
 * stops playback. Each transition is then passed to an optional callback and logged. startAnim
 * stops any current effect first, so a new asset replaces the old one.
 */
package com.daltavia.core.uikit.view

import com.daltavia.core.uikit.R

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.refresh.LoggerProvider
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle

class UiKitClassicsRefreshHeader : LinearLayout, RefreshHeader {
    private var headerView: View? = null
    private var headerText: TextView? = null
    /**
     * Optional listener that gets (oldState, newState) after the header has updated itself, for
     * every transition.
     */
    private var stateCallBack: ((RefreshState, RefreshState) -> Unit)? = null

    /**
     * A null or empty value, here or passed through setResources, turns off the pull-down
     * animation; finishResource works the same way for the finish animation.
     */
    private var loadingResource: String? = "refresh_header.svga"
    private var finishResource: String? = "refresh_finish.svga"


    private var svgaImageView: UiKitSVGAImageView? = null


    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    fun setStateCallBack(stateCallBack: ((RefreshState, RefreshState) -> Unit)?) {
        this.stateCallBack = stateCallBack
    }

    fun setResources(loadingResource: String?, finishResource: String?) {
        this.loadingResource = loadingResource
        this.finishResource = finishResource
    }

    private fun init(context: Context) {
        gravity = Gravity.CENTER
        // The inflated layout must hold R.id.svgaImageView and R.id.headerText. If either is
        // missing, findViewById gives null and later calls on it are skipped.
        headerView = View.inflate(context, R.layout.refresh_header_layout, null)
        svgaImageView = headerView?.findViewById(R.id.svgaImageView)
        headerText = headerView?.findViewById(R.id.headerText)
        // -1 for width and height is MATCH_PARENT, so the inflated layout fills this header.
        addView(headerView, -1, -1)
    }

    private fun startAnim(resource: String) {
        // Stopping first lets the finish asset on RefreshFinish replace the loading effect started
        // on PullDownToRefresh.
        stopAnim()
        svgaImageView?.setmLoops(0)
        svgaImageView?.showEffect(
            resource, HeaderAnimCallback()
        )

    }

    private fun stopAnim() {
        svgaImageView?.stopEffect()
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    override fun getView(): View {
        return this
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {

    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    //释放刷新
    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    //开始动画
    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        LoggerProvider.logger.i(TAG, "  onStartAnimator ")
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        LoggerProvider.logger.i(TAG, "  onFinish ")

        // The layout waits 1000 ms before closing the header, which leaves time for the finish
        // animation started on RefreshFinish to be seen.
        return 1000
    }

    override fun onHorizontalDrag(
        percentX: Float,
        offsetX: Int,
        offsetMax: Int
    ) {
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        // The hint is hidden on every transition and shown again only for ReleaseToRefresh, so
        // leaving that state hides it.
        headerText?.visibility = View.GONE
        when (newState) {
            //下拉
            RefreshState.PullDownToRefresh -> {
                // ?: below only narrows the type to String, because this check already excludes
                // null.
                if (loadingResource.isNullOrEmpty().not()) {
                    startAnim(loadingResource ?: "refresh_header.svga")
                }
            }
            //松开立即刷新
            RefreshState.ReleaseToRefresh -> {
                headerText?.visibility = View.VISIBLE
                headerText?.setText("松开立即刷新")
            }
            //刷新结束
            RefreshState.RefreshFinish -> {
                if (finishResource.isNullOrEmpty().not()) {
                    startAnim(finishResource ?: "refresh_finish.svga")
                }
            }
            //重新开始
            RefreshState.None -> {
                stopAnim()
            }
            else -> {
            }
        }
        // Runs after the header's own update, and also for states the when above ignores.
        stateCallBack?.invoke(oldState, newState)
        LoggerProvider.logger.i(
            TAG,
            " onStateChanged  ::  newState =  $newState "
        )
    }

    companion object {
        val TAG = UiKitClassicsRefreshHeader::class.java.simpleName
    }

}
