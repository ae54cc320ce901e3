/*
 * Provides a touch-swallowing overlay that plays a frame animation while work is in progress.
 * Construction inflates the layout and looks up its views. show starts the animator on the plain
 * loading image, and hide releases it. One frameAnimator field is shared by every setLoadingState
 * call: the first state 1 creates it, and detaching from the window releases it.
 */
package com.elradex.login.common.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import cn.com.elradex.login.common.R

import com.daltavia.core.uikit.view.stateview.StateLinearLayout

import core.library.base.common.animation.ImageAnimator

class Loading(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    private var loadingLayout: StateLinearLayout? = null
    private var textLoadingLayout: StateLinearLayout? = null
    private var rootView: View? = null
    private var loadingImage: ImageView? = null
    private var textLoadingImage: ImageView? = null
    private var loadingText: TextView? = null
    private var frameAnimator: ImageAnimator? = null

    init {
        initViews()
    }

    /**
     * Consumes every touch, so views underneath get none while the overlay is shown.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // 返回true 过滤触碰事件
        return true
    }

    fun show() {
        visibility = View.VISIBLE
        setLoadingState(1, loadingLayout, loadingImage)
    }

    fun hide() {
        visibility = View.GONE
        // Because the animator is shared, the first call already released it, and this second call
        // only hides the text layout.
        setLoadingState(3, loadingLayout, loadingImage)
        setLoadingState(3, textLoadingLayout, textLoadingImage)
    }

    fun initViews() {
        if (context != null) {
            // Passing this as the root attaches the inflated children to this view, which lets the
            // findViewById calls below find them.
            rootView = View.inflate(context, R.layout.login_daltavia_item_loading, this)
        }
        loadingLayout = findViewById(R.id.sl_loading)
        loadingImage = findViewById(R.id.iv_loading)
        textLoadingLayout = findViewById(R.id.sl_text_loading)
        textLoadingImage = findViewById(R.id.iv_text_loading)
        loadingText = findViewById(R.id.tv_text_loading)
    }

    /**
     * 旋转loading
     *
     * state: 1 loading, 2 error, 3 complete
     */
    fun setLoadingState(
        state: Int, loadingLayout: StateLinearLayout?, loadingImage: ImageView?
    ) {
        when (state) {
            1 -> {
                // The animator is created only once. Later state-1 calls reuse it even when they
                // pass a different image, so it keeps animating the image it was built with.
                if (frameAnimator == null) {
                    frameAnimator = ImageAnimator(loadingImage).apply {
                        setDuration(600)
                    }
                }
                frameAnimator?.start()
                loadingLayout?.visibility = View.VISIBLE
            }
            2 -> {
                // State 2 stops the animator but keeps the instance, so a later state 1 restarts
                // it without creating a new one.
                frameAnimator?.stop(false)
                loadingLayout?.visibility = View.GONE
            }
            3 -> {
                // Nulling the field after release makes the next state 1 build a fresh animator.
                frameAnimator?.release()
                frameAnimator = null
                loadingLayout?.visibility = View.GONE
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the animator when the view leaves the window. The next show creates a new one.
        frameAnimator?.release()
        frameAnimator = null
    }

    fun setLoadingText(text: String) {
        // Empty text is ignored, so the earlier or layout text stays.
        if (!TextUtils.isEmpty(text)) {
            loadingText?.text = text
        }
    }

}
