/*
 * Shows one menu item with two icons loaded from an InterPlayConfig and an optional countdown
 * label. bindData stores the config for getData, loads both icons, then hands the play to
 * showCountDown, which starts the countdown view only for a positive touch_duration and rewrites
 * the label on each tick. When the countdown ends the container is hidden, and isCountingDown
 * relies on that hidden state together with the countdown view's own state.
 */
package com.daltavia.core.uikit.view

import app.log6.LogUtil as LogUtils
import app.image2.ImageLoader
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.cydanix.core.common.data.live.InterPlay
import com.cydanix.core.common.data.live.InterPlayConfig
import com.daltavia.core.uikit.databinding.UikitSpinePetMenuItemBinding

class UikitSpineMenuItemView : ConstraintLayout {
    private var mInterPlayConfig: InterPlayConfig? = null
    private val TAG = UikitSpineMenuItemView::class.java.simpleName
    private var binding: UikitSpinePetMenuItemBinding? = null

    /**
     * Runs before any secondary constructor body, so every constructor ends with the layout
     * inflated and attached to this view.
     */
    init {
        binding = UikitSpinePetMenuItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun showCountDown(play: InterPlay?) {
        // A null play or null duration counts as 0, which skips the countdown and leaves the
        // container's visibility as it was.
        val countdown = play?.touch_duration ?: 0L
        if (countdown > 0) {
            binding?.let {
                it.iconContainer.isVisible = true
                it.countdownView.setCountdownDuration(countdown)
                it.countdownView.startCountdown { value, isEnd ->
                    LogUtils.d("UikitSpineMenuItemView", "startCountdown::value:$value,isEnd:$isEnd")
                    // With a countdown of 5000 and a value of 0.4, (1 - 0.4) * 5000 / 1000 gives
                    // 3, which is shown as 3s.
                    val second = ((1 - value) * countdown / 1000).toInt()
                    if (!isEnd) {
                        it.labelText.text = "${second}s"
                    } else {
                        it.labelText.text = ""
                        it.iconContainer.isVisible = false
                    }
                }
            }
        }
    }

    fun bindData(mInterPlayConfig: InterPlayConfig?, play: InterPlay?) {
        this.mInterPlayConfig = mInterPlayConfig
        binding?.apply {
            ImageLoader.loadImage(
                primaryIcon, mInterPlayConfig?.background_icon
            )
            ImageLoader.loadImage(
                secondaryIcon, mInterPlayConfig?.name_icon
            )
        }
        showCountDown(play)

    }

    fun getData() = mInterPlayConfig

    fun isCountingDown() = binding?.iconContainer?.isVisible == true && binding?.countdownView?.isCountingDown() == true
}
