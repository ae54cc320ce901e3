/*
 * Supplies a load-more footer for the SmartRefresh layout that plays an SVGA animation while the
 * user pulls up and stops it when the layout goes back to idle. The layout drives everything
 * through onStateChanged. The other RefreshFooter callbacks are empty or return fixed values. One
 * animation view is built in init and shared by startAnim and stopAnim. FooterAnimCallback only
 * logs the result of each playback. setResources can be called at any time, and the new name is
 * read on the next pull.
 */
package com.daltavia.core.uikit.view

import com.daltavia.core.uikit.R

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.refresh.RefreshManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import app.util7.ScreenUtils
class UiKitClassicsRefreshFooter : LinearLayout, RefreshFooter {

    /**
     * Asset name played on PullUpToLoad; a null or empty value turns the animation off.
     */
    private var loadingResource: String? = "refresh_footer.svga"
    private var finishResource: String? = "refresh_finish.svga"


    private var svgaImageView: UiKitSVGAImageView? = null
    private var headerText: TextView? = null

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


    /**
     * Only stores the names; an effect that is already playing keeps running until the next state
     * change stops or replaces it.
     */
    fun setResources(loadingResource: String?, finishResource: String?) {
        this.loadingResource = loadingResource
        this.finishResource = finishResource
    }

    private fun init(context: Context) {
        gravity = Gravity.CENTER
        svgaImageView = UiKitSVGAImageView(context)
        // Fixed 30dp square, centred by progressLp.gravity and by the row's CENTER gravity.
        val progressLp = LayoutParams(
            ScreenUtils.dpToPx(30f),
            ScreenUtils.dpToPx(30f)
        )
        ScreenUtils.dpToPx(5f)

        //设置居中
        progressLp.gravity = Gravity.CENTER
        headerText = TextView(context)
        headerText!!.text = "刷新"
        //将子控件添加入父View中
        addView(svgaImageView, progressLp)
    }

    private fun startAnim(resource: String) {
        svgaImageView?.setmLoops(0)
        svgaImageView?.showEffect(
            resource, FooterAnimCallback()
        )

    }

    private fun stopAnim() {
        svgaImageView?.stopEffect()
    }

    /**
     * Translate makes the footer move together with the content rather than stay fixed behind it.
     */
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

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    /**
     * Returning 0 tells the layout to close the footer with no extra delay once loading finishes.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        return 0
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
        // Example: pulling up enters PullUpToLoad and starts the loading asset. The return to None
        // stops it. Every other state, Loading included, leaves the animation unchanged.
        when (newState) {
            RefreshState.PullUpToLoad -> {
                if (!loadingResource.isNullOrEmpty()) {
                    // The check above already excludes null, so ?: only narrows the type to
                    // String.
                    startAnim(loadingResource ?: "refresh_footer.svga")
                }
            }
            RefreshState.None -> {
                stopAnim()
            }
            else -> {
            }
        }
        RefreshManager.logger.i(
            TAG,
            " onStateChanged  ::  newState =  $newState "
        )
    }

    /**
     * Returning false reports that this footer does not apply the no-more-data state.
     */
    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        return false
    }

    companion object {
        val TAG = UiKitClassicsRefreshFooter::class.java.simpleName
    }

}
