/*
 * Shows an animated mid-autumn effect for a level, but only while the mid_autumn_switch config is
 * on and the current room is a league room; otherwise the view is gone. updateViewInfo stores the
 * level and picks the effect. onResume and onWindowVisibilityChanged replay the stored level, and
 * hiding the window stops the effect. A click hands the stored level, or 0 before any is stored,
 * to the listener.
 */
package com.cydanix.dranolor.dranolor_api.activities

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.common3.AppGlobals
import app.config6.ConfigManager
import app.dranolor.state.DranoLorState
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.databinding.LayoutMidAutumnBoxBinding
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener

class MidAutumnBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var mBinding: LayoutMidAutumnBoxBinding? = null
    private var listener: ((level: Int) -> Unit)? = null
    /**
     * Set only when updateViewInfo passes both checks and null until then, so replays do nothing
     * before the first successful update.
     */
    private var level: Int? = null

    init {
        mBinding = LayoutMidAutumnBoxBinding.inflate(LayoutInflater.from(context), this, true)
        setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: android.view.View?) {
                onViewClick()
            }
        })
    }

    private fun onViewClick() {
        this.listener?.invoke(this.level ?: 0)
    }

    private fun showStar3Svga() {
        // No effect starts while the app is in the background, even though updateViewInfo may
        // already have made the view visible.
        if (!AppGlobals.isForeground()) return
        mBinding?.svgaImage?.apply {
            // Any running effect is stopped before this one starts.
            stopEffect()
            setmLoops(-1)
            showEffect("mid_autumn_star3.svga", null)
        }
    }

    private fun showStar5Svga() {
        if (!AppGlobals.isForeground()) return
        mBinding?.svgaImage?.apply {
            stopEffect()
            setmLoops(-1)
            showEffect("mid_autumn_star5.svga", null)
        }
    }

    private fun stopSvga() {
        mBinding?.svgaImage?.stopEffect()
    }

    fun onResume() {
        level?.let { updateViewInfo(it) }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == android.view.View.VISIBLE) {
            level?.let { updateViewInfo(it) }
        } else {
            stopSvga()
        }
    }

    fun setListener(listener: ((level: Int) -> Unit)?) {
        this.listener = listener
    }

    fun updateViewInfo(level: Int) {
        // A missing config or field counts as off.
        val isEnable = (ConfigManager.getModuleConfigHolder().get() as AppConfiguration?)?.tt_ab_switch?.mid_autumn_switch ?: false
        if (!isEnable) {
            stopSvga()
            this.visibility = View.GONE
            return
        }
        // A null room also fails this check.
        if (DranoLorState.getCurrentRoom()?.isLeagueRoom() != true) {
            stopSvga()
            this.visibility = View.GONE
            return
        }
        this.level = level
        // Example: level 2 shows star3, level 3 shows star5, and any other level hides the view
        // and stops the effect.
        if (this.mBinding != null) {
            if (level == 2) {
                this.visibility = View.VISIBLE
                showStar3Svga()
            } else if (level == 3) {
                this.visibility = View.VISIBLE
                showStar5Svga()
            } else {
                this.visibility = View.GONE
                stopSvga()
            }
        }
    }

    companion object
}
