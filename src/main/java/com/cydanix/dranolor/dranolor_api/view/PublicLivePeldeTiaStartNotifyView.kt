/*
 * Shows a sliding banner with a family name and gold count, then hides itself after a fixed hold.
 * bindData fills the views and picks a layout based on whether the message's room matches the
 * current room, so it should be called before the banner is shown. startEnterAnimation slides the
 * frame in, and its end handler always chains into startExitAnimation. That waits, slides the
 * frame out, hides both the frame and this view, and then calls the caller's end callback.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.dranolor.dranolor_api.databinding.PublicLivePeldeTiaStartNotifyViewBinding
import com.cydanix.gone
import com.cydanix.makeVisible
import app.dranolor.state.DranoLorState
import app.log6.LogFacade
import app.session.AuthSession

class PublicLivePeldeTiaStartNotifyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {
    private val TAG: String = "PublicLivePeldeTiaStartNotifyView"
    private var mBinding: PublicLivePeldeTiaStartNotifyViewBinding? = PublicLivePeldeTiaStartNotifyViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    @SuppressLint("SetTextI18n")
    fun bindData(data: DranoLorRoomMsg?) {
        mBinding?.let {
            // When the message's room is the current room, only the compact title row is shown;
            // otherwise the content block with the icon is shown. A null message or packet becomes
            // the string "null" through toString() and goes through the same comparison.
            if (data?.red_packet_data?.room_id.toString() == DranoLorState.getCurrentRoom()?.id) {
                it.titleText.text =
                    "${data?.family_name}家族已经击败暴君，共爆出${data?.gold_num}金币"
                it.linearLayout.makeVisible()
                it.contentLayout.gone()
            } else {
                it.subtitleText.text =
                    "${data?.family_name}家族已经击败暴君，共爆出${data?.gold_num}金币"
                it.linearLayout.gone()
                it.contentLayout.makeVisible()
                // A null assisted list makes the check false, so the unassisted icon is used.
                if (data?.assisted_user_list?.contains(AuthSession.currentMember().member_id) == true) {
                    it.iconImage.setImageResource(R.drawable.ic_packet_rain_assisted)
                } else {
                    it.iconImage.setImageResource(R.drawable.ic_packet_rain_unassisted)
                }
            }
        }
    }

    /**
     * 开始进场动画
     */
    fun startEnterAnimation(end: () -> Unit) {
        visibility = View.VISIBLE
        val anim =
            AnimationUtils.loadAnimation(context, R.anim.packet_rain_start_notify_slider_in_from_left)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                mBinding?.frameLayout?.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                // Chaining here means no separate timer is needed: the banner stays up for the
                // exit animation's start offset.
                startExitAnimation(end)
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        // Keeps the frame at its slid-in position until the exit animation takes over.
        anim.fillAfter = true
        mBinding?.frameLayout?.startAnimation(anim)

    }


    fun startExitAnimation(end: () -> Unit?) {
        val anim =
            AnimationUtils.loadAnimation(context, R.anim.packet_rain_start_notify_slider_out_to_left)
        // The slide-out waits 15000 ms and then runs for 300 ms, so the banner leaves about 15.3 s
        // after it finishes entering.
        anim.startOffset = 15* 1000L
        anim.duration = 300
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                LogFacade.info(TAG, "startExitAnimation -> onAnimationStart ::")
            }

            override fun onAnimationEnd(animation: Animation) {
                LogFacade.info(TAG, "startExitAnimation -> onAnimationEnd ::")
                // Both views are hidden before end runs, so the callback sees the banner already
                // gone.
                mBinding?.frameLayout?.visibility = View.GONE
                visibility = View.GONE
                end.invoke()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        mBinding?.frameLayout?.startAnimation(anim)

    }
}
