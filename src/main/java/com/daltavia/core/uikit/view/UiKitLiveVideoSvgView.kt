/*
 * A RelativeLayout that hosts a UiKitSVGAImageView and ties its playback to window visibility.
 * setSvg only records the source, the optional dynamic keys, values and setup types, and the
 * asset-or-path flag. Nothing plays until play is called or the window becomes visible.
 * onWindowVisibilityChanged starts play when the window and this view are both visible and a
 * source is set, and stops the effect in every other case.
 */
package com.daltavia.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.daltavia.core.uikit.databinding.UikitViewLiveVideoSvgBinding

/**
 * 播放svg动画
 */
class UiKitLiveVideoSvgView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {
    private var binding: UikitViewLiveVideoSvgBinding? = null
    private var svg: String? = null
    private var dynamicImageKeys: Array<String>? = null
    private var dynamicValues: Array<String>? = null
    private var setupTypes: IntArray? = null
    /**
     * When true, play passes svg and all three dynamic arrays to showEffectTo; when false, it
     * passes svg to showEffectWithPath, which receives none of the arrays.
     */
    private var assetsName = true

    init {
        binding =
            UikitViewLiveVideoSvgBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Stops the effect only after a source has been set.
     */
    private fun pause() {
        if (svg != null) {
            binding?.svgaImage?.stopEffect()
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // getVisibility reads this view's own flag, so a window that becomes visible while this
        // view is GONE or INVISIBLE still ends in pause.
        if (visibility == View.VISIBLE && this.getVisibility() == View.VISIBLE) {
            if (svg != null) {
                play()
                return
            }
        }
        pause()
    }

    fun play() {
        // Without a source, play returns without touching the image view.
        val svgTmp = svg ?: return
        binding?.run {
            svgaImage.setmLoops(0)
            if (assetsName) {
                svgaImage.showEffectTo(svgTmp,
                    dynamicImageKeys,
                    dynamicValues,
                    setupTypes,
                    object : UiKitSVGAImageView.EffectCallback {
                        // Both callbacks are empty, so play reports neither success nor failure.
                        override fun onSuccess(svga: UiKitSVGAImageView) {}
                        override fun onError() {}
                    })
            } else {
                svgaImage.showEffectWithPath(svgTmp, null, null, object : UiKitSVGAImageView.EffectCallback {
                    override fun onSuccess(svga: UiKitSVGAImageView) {}
                    override fun onError() {}
                })
            }
        }
    }

    /**
     * Clears any dynamic keys, values and setup types stored by an earlier call.
     */
    fun setSvg(svg: String, assetsName: Boolean = true) {
        setSvg(svg, null, null, null, assetsName)
    }

    fun setSvg(
        svg: String,
        dynamicImageKeys: Array<String>?,
        dynamicValues: Array<String>?,
        setupTypes: IntArray?,
        assetsName: Boolean = true
    ) {
        this.svg = svg
        this.dynamicImageKeys = dynamicImageKeys
        this.dynamicValues = dynamicValues
        this.setupTypes = setupTypes
        // Makes the root visible but does not start playback.
        binding?.root?.visibility = VISIBLE
        this.assetsName = assetsName
    }
}
