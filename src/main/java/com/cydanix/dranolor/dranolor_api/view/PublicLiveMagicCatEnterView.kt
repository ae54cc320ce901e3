/*
 * Shows a banner announcing that a member won a gift from a draw. bindData turns a room message
 * into styled text in tvMessage, with the nickname colored. startEnterAnimation shows the view and
 * plays the enter animation on the container. When that animation ends it chains into
 * startExitAnimation, which waits 15 seconds, plays a 300 ms exit, hides the container and the
 * view, and then calls the caller's end callback. Callers bind data before starting the enter
 * animation, and the callback runs only after the exit has finished.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.TextView
import com.cydanix.dranolor.dranolor_api.AnimIds
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveMagicCatEnterViewBinding
import app.log6.LogFacade
import app.span.ClickableColorSpanNoBg

/**
 *@Describe 魔法猫入场
 *
 */
class PublicLiveMagicCatEnterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle){

    private var mBinding: PublicLiveMagicCatEnterViewBinding? = PublicLiveMagicCatEnterViewBinding.inflate(LayoutInflater.from(context), this, true)

    private val TAG = "PublicLiveBlindBoxEnterView"

    /**
     * Builds the text by appending fixed Chinese phrases, the nickname, the price and the gift
     * name, in reading order. A null msg or missing fields fall back to an empty nickname and name
     * and a price of 0, so a message with no price still shows "0".
     */
    private fun bindMagicCat(msg: DranoLorRoomMsg?, view: TextView) {
        val spanBox = SpannableStringBuilder()
        spanBox.append("恭喜")
        val nickname = msg?.member?.nickname ?: ""
        // The nickname is padded with a space on each side, and the span covers the whole padded
        // string. For "Ann", headCount is 5, so both spaces are colored too.
        val headText = " $nickname "
        val headCount = headText.length
        val spanNickname = SpannableString(headText)
        val colorInt = Color.parseColor("#FEDB7C")
        // EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text appended directly after the
        // nickname.
        spanNickname.setSpan(ColoredClickSpan(colorInt), 0, headCount, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanBox.append(spanNickname)
        spanBox.append("从活动魔法许愿喵中抽中价值")
        spanBox.append((msg?.gift_price ?: 0L).toString())
        spanBox.append("的")
        val name = " ${msg?.gift_name ?: ""}"
        spanBox.append(name)
        // LinkMovementMethod lets the clickable span receive touches, but its onClick is empty, so
        // the span only adds color.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.setText(spanBox, TextView.BufferType.SPANNABLE)
    }

    fun bindData(msg: DranoLorRoomMsg?) {
        mBinding?.tvMessage?.let { bindMagicCat(msg, it) }
    }

    /**
     * end is not called here. It is passed along so it runs when the exit animation finishes.
     */
    fun startEnterAnimation(end: () -> Unit) {
        visibility = VISIBLE
        val animation = AnimationUtils.loadAnimation(context, AnimIds.enterAnim)
        animation.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation?) {
                mBinding?.container?.visibility = VISIBLE
            }
            override fun onAnimationEnd(animation: Animation?) {
                startExitAnimation(end)
            }
            override fun onAnimationRepeat(animation: Animation?) {}
        })
        // fillAfter keeps the container in its final entered state through the delay before the
        // exit animation starts.
        animation.fillAfter = true
        mBinding?.container?.startAnimation(animation)
    }

    fun startExitAnimation(end: () -> Unit){
        val animation = AnimationUtils.loadAnimation(context, AnimIds.exitAnim)
        // The start offset holds the banner on screen for about 15 seconds after entering. The
        // duration replaces whatever the resource defines with 300 ms.
        animation.startOffset = 15000L
        animation.duration = 300
        animation.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart(it: Animation?) {
                LogFacade.info(TAG, "startExitAnimation -> onAnimationStart ::")
            }
            override fun onAnimationEnd(it: Animation?) {
                LogFacade.info(TAG, "startExitAnimation -> onAnimationEnd ::")
                // Hiding both the container and the view returns them to hidden, so the next
                // startEnterAnimation starts from an invisible state.
                mBinding?.container?.visibility = GONE
                this@PublicLiveMagicCatEnterView.visibility = GONE
                end.invoke()
            }
            override fun onAnimationRepeat(animation: Animation?) {}
        })
        mBinding?.container?.startAnimation(animation)
    }

    private class ColoredClickSpan(color: Int): ClickableColorSpanNoBg(color) {

        override fun onClick(widget: View) {
            // 昵称仅着色，点击不做处理
        }
    }
}
