/*
 * A KTV-room button that fetches the encourage state from the server and shows either the
 * remaining free uses or a one-coin price. Both refresh and consume read the current room from
 * DranoLorState and return early unless its mode is 30 and its id is present. They then enqueue
 * the same encourageKtvGifts call, differing only in ope: 0 for refresh and 1 for consume. On
 * success, a callback object passes the free count back to showPriceLabel. Clicks go to
 * EncourageClickListener, and startClickAnimation uses the isAnimating flag to guard its scale
 * pulse.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.api.room.DranoLorApi
import app.common.request.HttpLauncher
import app.common.util.isNullish
import app.api4.RetrofitProvider
import app.dranolor.mic.RoomModeMapper
import app.dranolor.state.DranoLorState
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveKtvEncourageViewBinding

/**
 * KTV 房间的鼓励按钮，显示免费次数或金币价格
 */
class PublicLiveKtvEncourageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Set while the scale pulse runs and cleared on end or cancel, so repeated taps don't stack
     * animations.
     */
    private var isAnimating = false
    private var mBinding: PublicLiveKtvEncourageViewBinding? = null
    private val TAG = "PublicLiveEnterView"

    init {
        val inflater = LayoutInflater.from(context)
        val binding = PublicLiveKtvEncourageViewBinding.inflate(inflater, this, true)
        mBinding = binding

        setOnClickListener(EncourageClickListener(this))
    }

    /**
     * Zero and negative counts both show the coin price, while a count of 3, for example, shows
     * 免费x3.
     */
    internal fun showPriceLabel(freeCount: Int) {
        // 没有免费次数时显示 1 金币，否则显示剩余免费次数
        if (freeCount <= 0) {
            mBinding?.tv_ktv_encourage?.setText("1金币")
        } else {
            mBinding?.tv_ktv_encourage?.setText("免费x$freeCount")
        }
    }

    internal fun startClickAnimation() {
        if (isAnimating) {
            return
        }
        isAnimating = true

        val scaleX = ObjectAnimator.ofFloat(this, "scaleX", 0.6f, 1f)
        val scaleY = ObjectAnimator.ofFloat(this, "scaleY", 0.6f, 1f)
        val set = AnimatorSet()
        set.playTogether(scaleX, scaleY)
        set.duration = 200
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                isAnimating = false
            }

            override fun onAnimationCancel(animation: Animator) {
                isAnimating = false
            }
        })
        set.start()
    }

    fun consume() {
        val mode = DranoLorState.currentRoom?.mode
        val roomId = DranoLorState.currentRoom?.id
        // Mode 30 is the only mode that sends the request; any other mode, or a missing one,
        // returns silently.
        if (mode == null || mode != 30) {
            return
        }
        if (isNullish(roomId)) {
            return
        }
        val retrofitManager = RetrofitProvider.instance
        val dranoLorApi = retrofitManager.getInstanceForClass(DranoLorApi::class.java)

        // If the mapper gives no value, scene_type falls back to an empty string. If the id is not
        // an integer, scene_id falls back to 0, so an id of "abc" sends 0.
        HttpLauncher.enqueue(
            dranoLorApi.encourageKtvGifts(
                scene_type = RoomModeMapper.toRoomType(mode).value ?: "",
                scene_id = roomId?.toIntOrNull() ?: 0,
                gift_mock_type = 1,
                ope = 1
            )
        ) {
            onSuccess(EncourageResponseCallback(this@PublicLiveKtvEncourageView))
        }
    }

    fun refresh() {
        val mode = DranoLorState.currentRoom?.mode
        val roomId = DranoLorState.currentRoom?.id
        if (mode == null || mode != 30) {
            return
        }
        if (isNullish(roomId)) {
            return
        }
        val retrofitManager = RetrofitProvider.instance
        val dranoLorApi = retrofitManager.getInstanceForClass(DranoLorApi::class.java)

        // Same request as consume but with ope = 0, and its callback likewise only updates the
        // label.
        HttpLauncher.enqueue(
            dranoLorApi.encourageKtvGifts(
                scene_type = RoomModeMapper.toRoomType(mode).value ?: "",
                scene_id = roomId?.toIntOrNull() ?: 0,
                gift_mock_type = 1,
                ope = 0
            )
        ) {
            onSuccess(RefreshResponseCallback(this@PublicLiveKtvEncourageView))
        }

    }

}
