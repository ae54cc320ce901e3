/*
 * A full-size loading overlay that inflates its own layout and consumes touch events that reach
 * it. It spins the loading image through one RotateAnimController, created lazily. show() makes
 * the overlay visible and starts the controller on loadingImage. hide() and detaching from the
 * window release the controller and drop it, so the next show() builds a fresh one.
 */
package com.daltavia.core.uikit.view.common

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.daltavia.core.uikit.R
import com.daltavia.core.uikit.databinding.UikitViewLoadingBinding
import com.daltavia.core.uikit.view.stateview.StateLinearLayout

import com.daltavia.core.uikit.view.RotateAnimController

/**
 * Loading overlay that runs a RotateAnimController on loadingImage while shown.
 */
internal class UikitLoading : LinearLayout {
    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    /**
     * Null until the first show() and again after every release; each show() after a release
     * creates a new controller.
     */
    private var loader: RotateAnimController? = null
    private var binding: UikitViewLoadingBinding? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        loader?.release()
        loader = null
    }

    /**
     * Returning true consumes every touch that reaches this view, so taps on the overlay do not
     * reach the views behind it.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return true
    }

    fun initView() {
        val bindingView = LayoutInflater.from(context).inflate(R.layout.uikit_view_loading, this)
        // inflate(layout, this) hands back this view; the layout's root is its last child.
        binding = UikitViewLoadingBinding.bind((bindingView as LinearLayout).getChildAt(bindingView.childCount - 1))
    }

    fun setLoadingText(text: String) {
        // An empty text leaves the label that is already shown.
        if (TextUtils.isEmpty(text).not()) {
            binding?.loadingText?.text = text
        }
    }

    fun show() {
        visibility = View.VISIBLE
        // Only the primary layout is made visible here; secondLoadingLayout keeps whatever
        // visibility it had.
        updateState(1, binding?.loadingLayout, binding?.loadingImage)
    }

    fun hide() {
        visibility = View.GONE
        updateState(3, binding?.loadingLayout, binding?.loadingImage)
        // The first call has already released and nulled the loader, so this call only hides
        // secondLoadingLayout.
        updateState(3, binding?.secondLoadingLayout, binding?.secondLoadingImage)
    }

    // state 1: show and start, 2: stop and hide, 3: release and hide
    private fun updateState(state: Int, layout: StateLinearLayout?, image: ImageView?) {
        when (state) {
            1 -> {
                if (loader == null) {
                    // The controller is bound to the image passed on creation; later starts reuse
                    // it whichever image is passed.
                    loader = RotateAnimController(image).also { it.setDuration(600) }
                }
                loader?.start()
                layout?.visibility = View.VISIBLE
            }
            2 -> {
                // Stops without releasing, so the same controller can be started again by state 1.
                loader?.stop(false)
                layout?.visibility = View.GONE
            }
            3 -> {
                loader?.release()
                loader = null
                layout?.visibility = View.GONE
            }
        }
    }
}
