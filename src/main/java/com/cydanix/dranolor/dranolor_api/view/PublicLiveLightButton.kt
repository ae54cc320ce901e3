/*
 * A compound button that loops a heart SVGA animation while it is visible. It shows a main line
 * plus an optional second line, whose text colors and background follow a highlighted state.
 * Playback starts on attach if the view is visible, and again whenever the view itself becomes
 * VISIBLE; it stops when the view turns GONE. setText fills in the content.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.util.isNullish
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveLightButtonBinding

/** 点亮爱心按钮 */
class PublicLiveLightButton : ConstraintLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var mBinding: PublicLiveLightButtonBinding? = null

    init {
        mBinding = PublicLiveLightButtonBinding.inflate(LayoutInflater.from(context), this, true)

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Starts the loop only for a view that is already visible; hidden ones wait for
        // onVisibilityChanged.
        if (visibility == VISIBLE) {
            playHeartSvga()
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Ignores changes reported for ancestors, so hiding a parent neither stops nor restarts
        // this animation, and INVISIBLE leaves playback unchanged.
        if (changedView != this) {
            return
        }
        when (visibility) {
            VISIBLE -> {
                playHeartSvga()
            }

            GONE -> {
                mBinding?.animation_view?.stopEffect()
            }
        }
    }

    fun playHeartSvga() {
        mBinding?.animation_view?.setmLoops(-1)
        mBinding?.animation_view?.showEffect("light_button_default_heart.svga", null)
    }

    fun setText(text: String, subText: String?, state: Boolean) {
        if (state) {
            // 高亮
            mBinding?.first_text?.setTextColor(Color.WHITE)
            mBinding?.second_text?.setTextColor(Color.WHITE)
            mBinding?.animation_view?.setBackgroundResource(ResourceIds.lightButtonSelectedBg)
        } else {
            mBinding?.first_text?.setTextColor(Color.parseColor("#99FFFFFF"))
            mBinding?.second_text?.setTextColor(Color.parseColor("#99FFFFFF"))
            mBinding?.animation_view?.setBackgroundResource(ResourceIds.lightButtonNormalBg)
        }
        // A second line containing 解锁卡 gets the unlock icon at its start. Any other or null text
        // clears all four drawables, so a reused button doesn't keep a stale icon.
        if (subText?.contains("解锁卡") == true) {
            mBinding?.second_text?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ResourceIds.unlockIcon,
                0,
                0,
                0
            )
        } else {
            mBinding?.second_text?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
        }
        mBinding?.first_text?.text = text

        // When isNullish reports subText as empty, the second line is hidden but keeps its
        // previous text.
        if (isNullish(subText)) {
            mBinding?.second_text?.visibility = GONE
        } else {
            mBinding?.second_text?.visibility = VISIBLE
            mBinding?.second_text?.text = subText
        }


    }


}
