/*
 * FrameLayout that hosts at most one announcement effect view at a time. showEffect stops and
 * removes the previous view, adds a new one, starts it, and restarts a main-thread removal timer.
 * The handler and runnable are public so that MemberCheckEffectListener can reschedule removal
 * after the effect ends.
 */
package com.cydanix.dranolor.dranolor_api.pretendcp.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.core.common.data.member.Member

class PublicLivePretendCpAnnounceEffectContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    var mCurrentEffectView: PublicLivePretendCpAnnounceEffectView? = null

    var mHandler = Handler(Looper.getMainLooper())

    /**
     * Upper limit on display time: 25 000 ms after showEffect, the runnable removes the current
     * view unless it is rescheduled.
     */
    private var MAX_SHOW_TIME = 25 * 1_000L

    var mRemoveRunnable = RemoveEffectRunnable(this)


    fun showEffect(
        giftSend: GiftSend?,
        members: List<Member>?,
        time: Long?,
        content: String?
    ) {
        // Stops and detaches the old effect first, so two effects never overlap in the container.
        mCurrentEffectView?.run {
            stopEffect()
            this@PublicLivePretendCpAnnounceEffectContainer.removeView(this)
        }
        val effectView = PublicLivePretendCpAnnounceEffectView(context = context)
        addView(effectView)
        mCurrentEffectView = effectView
        effectView.showEffect(
            giftSend,
            members,
            time,
            content
        )
        // Clears any earlier pending removal so that only one timer, measured from this call,
        // stays queued.
        mHandler.removeCallbacks(mRemoveRunnable)
        mHandler.postDelayed(mRemoveRunnable, MAX_SHOW_TIME)
        effectView.setEffectListener(MemberCheckEffectListener(members, this))
    }

    fun stopEffect() {
        mCurrentEffectView?.stopEffect()
        mCurrentEffectView?.let {
            this@PublicLivePretendCpAnnounceEffectContainer.removeView(it)
        }
        mHandler.removeCallbacks(mRemoveRunnable)
    }

}
