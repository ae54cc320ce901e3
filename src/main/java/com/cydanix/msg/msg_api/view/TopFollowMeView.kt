/*
 * Shows a follow prompt card with another user's avatar and nickname and a countdown in seconds.
 * bindData fills the views, wires the follow and close clicks, and restarts the countdown. The
 * host gives the close callback through setListener. The countdown is cancelled whenever the view
 * is reported as GONE.
 */
package com.cydanix.msg.msg_api.view

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import app.image2.ImageLoader
import app.msg.cpspace.Type0CIds
import app.router.config.Router
import com.cydanix.msg.msg_api.databinding.TopFollowMeBinding
import com.daltavia.core.common.event.moment.FollowMeMsgData
import com.daltavia.core.common.listeners.NoDoubleClickListener

class TopFollowMeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {
    private var binding: TopFollowMeBinding? =
        TopFollowMeBinding.bind(View.inflate(context, Type0CIds.id0C_097, this))

    private var close: (() -> Unit)? = null

    init {
        setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * With the 6500 and 1300 values that startTimer passes, the remaining time is divided by 1300
     * and rounded up. So 6500 ms shows "5s" and about 5200 ms shows "4s".
     */
    inner class CountdownTimer(
        millisInFuture: Long, countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            val second = Math.ceil(millisUntilFinished.toDouble() / 1300).toLong()
            binding?.textTitle?.text = "${second}s"
        }

        override fun onFinish() {
            cancel()
        }
    }

    private var mTimer: CountDownTimer? = null

    /**
     * Nulling the field makes the next startTimer build a fresh timer instead of restarting this
     * one.
     */
    private fun cancelTimer() {
        if (mTimer != null) {
            mTimer?.cancel()
            mTimer = null
        }
    }

    private fun startTimer() {
        // The label is set to "5s" up front so it is correct before the first tick arrives.
        binding?.textTitle?.text = "5s"
        if (mTimer == null) {
            mTimer = CountdownTimer(6500, 1300)
        }
        mTimer?.start()
    }

    fun bindData(data: FollowMeMsgData?) {
        ImageLoader.load(binding?.imageIcon, data?.avatar_url, isCircle = true)
        binding?.textAction?.let {
            // A null nickname and an empty nickname both show as empty text.
            val name = if (data?.nickname.isNullOrEmpty()) {
                ""
            } else {
                data?.nickname ?: ""
            }
            it.text = name
        }
        binding?.textCount?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // Builds the follow route with the bound user's id and then closes the card. The
                // data is captured per bind, so each bind uses its own user_id.
                Router.buildRoute("/member/follow")
                    .addParameter("member_id", data?.user_id)
                    .build()
                close?.invoke()
            }
        })
        // Cancelling first means a rebind never leaves an earlier countdown running alongside the
        // new one.
        cancelTimer()
        startTimer()
        binding?.imageAvatar?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                close?.invoke()
            }
        })
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Only GONE stops the countdown; INVISIBLE leaves it running.
        if (visibility == View.GONE) {
            cancelTimer()
        }
    }

    fun setListener(close: () -> Unit) {
        this.close = close
    }
}
