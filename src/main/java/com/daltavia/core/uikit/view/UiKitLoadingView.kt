/*
 * A RelativeLayout that shows a loading indicator and an optional caption, driven by show and
 * hide. On each call it chooses between two animations. It plays an SVGA effect when
 * RefreshManager.config.loadingSvgResource is non-blank, and otherwise a rotating icon inside
 * contentGroup run by a RotateAnimController. Each branch hides the other branch's view, so only
 * one indicator is visible at a time. Detaching from the window releases both and drops the
 * controller, so the next show builds a new one.
 */
package com.daltavia.core.uikit.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.common.util.isNullish
import app.refresh.RefreshManager
import app.refresh.LoggerProvider
import com.daltavia.core.uikit.databinding.UikitViewLoadingBinding

class UiKitLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    enum class LoadingState {
        PLAY, STOP, RELEASE
    };

    private var mView: View? = null

    private val TAG = UiKitLoadingView::class.java.simpleName

    private var _binding: UikitViewLoadingBinding? = null
    /**
     * Throws if read while _binding is null; init sets it, and the RELEASE paths use _binding with
     * safe calls instead.
     */
    private val binding get() = _binding!!

    /**
     * Created on the first default PLAY and reused across show and hide cycles until RELEASE sets
     * it back to null.
     */
    private var loadRotateAnimController: RotateAnimController? = null

    init {
        _binding = UikitViewLoadingBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * 设置默认的动画效果
     */
    private fun setDefaultAnimation(state: LoadingState) {
        LoggerProvider.logger.v(TAG, "setDefaultAnimation :: state = $state")
        binding.svgaImage.visibility = View.GONE
        when (state) {
            LoadingState.PLAY -> {
                if (loadRotateAnimController == null) {
                    // The 600 duration is set only when the controller is built; a reused
                    // controller keeps it.
                    loadRotateAnimController = RotateAnimController(binding.iconImage).apply {
                        setDuration(600)
                    }
                }
                binding.contentGroup.visibility = View.VISIBLE
                loadRotateAnimController?.start()
            }
            LoadingState.STOP -> {
                // STOP keeps the controller for the next PLAY, while RELEASE also releases it and
                // drops it.
                loadRotateAnimController?.stop(false)
                binding.contentGroup.visibility = View.GONE
            }
            LoadingState.RELEASE -> {
                loadRotateAnimController?.stop(false)
                loadRotateAnimController?.release()
                loadRotateAnimController = null
                _binding?.contentGroup?.visibility = View.GONE
            }
        }
    }

    /**
     * 设置正在加载中动画
     */
    private fun setLoadingAnim(show: Boolean) {
        LoggerProvider.logger.v(TAG, "setLoadingState :: show = $show")
        // A null config value becomes empty, and isBlank treats empty and whitespace-only alike,
        // so a value of " " falls back to the rotating icon.
        val svgaResource = RefreshManager.config.loadingSvgResource ?: ""
        val hasSvga = !svgaResource.isBlank()
        if (show) {
            if (hasSvga) {
                setSvgaLoadingAnimation(LoadingState.PLAY, svgaResource)
            } else {
                setDefaultAnimation(LoadingState.PLAY)
            }
        } else {
            if (hasSvga) {
                setSvgaLoadingAnimation(LoadingState.STOP, svgaResource)
            } else {
                setDefaultAnimation(LoadingState.STOP)
            }
        }
    }

    /**
     * 设置自定义的动画效果, 只支持svga
     */
    private fun setSvgaLoadingAnimation(state: LoadingState, svgaResource: String) {
        LoggerProvider.logger.v(
            TAG,
            "setSvgaLoadingAnimation :: state = $state, svgaResource = $svgaResource"
        )
        binding.contentGroup.visibility = View.GONE
        when (state) {
            LoadingState.PLAY -> {
                binding.svgaImage.visibility = View.VISIBLE
                binding.svgaImage.setmLoops(-1)
                binding.svgaImage.showEffect(svgaResource)
            }
            LoadingState.STOP -> {
                binding.svgaImage.stopEffect()
                binding.svgaImage.visibility = View.GONE
            }
            LoadingState.RELEASE -> {
                _binding?.svgaImage?.stopEffect()
                _binding?.svgaImage?.visibility = View.GONE
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Both branches are released because the choice is read from config on every call and is
        // not stored, so either one may be running.
        setDefaultAnimation(LoadingState.RELEASE)
        // In RELEASE the resource argument is only logged.
        setSvgaLoadingAnimation(LoadingState.RELEASE, "")
        super.onDetachedFromWindow()
    }

    /**
     * 设置加载框的背景颜色
     */
    fun setLoadingBackgroundColor(color: Int) {
        binding.frameLayout.setBackgroundColor(color)
    }

    /**
     * 设置加载文案
     */
    fun setLoadingText(text: String?) {
        LoggerProvider.logger.v(TAG, "setLoadingText :: text = $text")
        binding.titleText.text = text
        // Resets the color to #999999 on every call, including each show, so a color from
        // setLoadingTextColor must be applied again after show.
        binding.titleText.setTextColor(Color.parseColor("#999999"))

        if (!text.isNullish()) {
            binding.titleText.visibility = View.VISIBLE
        } else {
            binding.titleText.visibility = View.GONE
        }
    }

    /**
     * 设置加载文案颜色
     */
    fun setLoadingTextColor(color: Int) {
        binding.titleText.setTextColor(color)
    }

    /**
     * Sets GONE before stopping the animation; the caption text is left as it is.
     */
    fun hide() {
        visibility = View.GONE
        setLoadingAnim(false)
    }

    @JvmOverloads
    fun show(text: String? = null) {
        // Order matters: setLoadingText runs last, so the text and its reset color are applied
        // after the animation starts.
        visibility = View.VISIBLE
        setLoadingAnim(true)
        setLoadingText(text)
    }

    /**
     * Reads only this view's own flag, so it still reports true inside a hidden parent or while
     * detached.
     */
    fun isShowing() = (visibility == View.VISIBLE)
}
