/*
 * Shows a timed banner announcing that one member gave a gift to another in a room. bindData fills
 * the text view from the message's guanxuan_data as a styled span string, and wires the image to a
 * route-building step plus an analytics click event. startEnterAnimation shows the view and
 * animates the inner frame in. When that ends it hands off to startExitAnimation, which waits,
 * animates out, hides everything and only then runs the caller's end callback. mBinding is created
 * in init and read by the binding and animation methods.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.text.Spannable
import com.cydanix.core.common.data.gift.DataWrapper
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.AnimationResources
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveSendRingEnterViewBinding
import com.cydanix.gone
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.analytics3.AnalyticsSdk
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.dranolor.state.DranoLorState
import app.log6.LogFacade
import app.router.config.Router
import app.span.ClickableColorSpanNoBg

class PublicSendRingBoxEnterView @kotlin.jvm.JvmOverloads constructor(
    context: android.content.Context,
    attrs: android.util.AttributeSet? = null,
    defStyle: Int = 0
) : android.widget.RelativeLayout(context, attrs, defStyle) {

    /**
     * Log tag used only by the exit animation listener.
     */
    private val TAG = PublicSendRingBoxEnterView::class.java.simpleName

    /**
     * Assigned once in init with the inflated layout attached to this view; later code reads it
     * through safe calls.
     */
    private var mBinding: PublicLiveSendRingEnterViewBinding? = null

    init {
        mBinding =
            PublicLiveSendRingEnterViewBinding.inflate(android.view.LayoutInflater.from(context), this, true)
    }

    /**
     * Colour comes from the base class; the click handler is empty, so the sender name is styled
     * but tapping it does nothing.
     */
    class SenderNameSpan(color: Int) : ClickableColorSpanNoBg(color) {
        override fun onClick(widget: android.view.View) {
        }
    }

    class TargetNameSpan(color: Int) : ClickableColorSpanNoBg(color) {
        override fun onClick(widget: android.view.View) {
        }
    }

    /**
     * Unlike the two name spans, this passes an extra true flag to the base class.
     */
    class GiftNameSpan(color: Int) : ClickableColorSpanNoBg(color, true) {
        override fun onClick(widget: android.view.View) {
        }
    }

    /**
     * Does nothing when msg or its guanxuan_data is null, leaving any earlier text in place.
     * Otherwise it joins sender, connector text, receiver, connector text and gift name. For
     * sender A and receiver B the result is "A " + connector + " B " + connector + gift, with the
     * surrounding spaces inside each name's coloured range.
     */
    private fun bindMessage(msg: com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg?, view: android.widget.TextView) {
        msg?.guanxuan_data?.let {

            val sb: android.text.SpannableStringBuilder = android.text.SpannableStringBuilder()

            val senderMember: Member? = it.member
            // A missing sender still yields a string here, because the nullable nickname is
            // concatenated with a space rather than checked.
            val senderNickName: String = senderMember?.nickname + " "
            val senderNickNameLength: Int = senderNickName.length
            val senderSpannableString: android.text.SpannableString = android.text.SpannableString(senderNickName)
            val senderColor: Int = android.graphics.Color.parseColor("#59658E")
            // The span covers the whole name including its space; EXCLUSIVE_EXCLUSIVE keeps text
            // appended afterwards from picking up the colour.
            senderSpannableString.setSpan(SenderNameSpan(senderColor), 0, senderNickNameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            sb.append(senderSpannableString)
            sb.append("向")

            val receiverMember: Member? = it.target
            val receiverNickName: String = " " + receiverMember?.nickname + " "
            val receiverNickNameLength: Int = receiverNickName.length
            val receiverSpannableString: android.text.SpannableString = android.text.SpannableString(receiverNickName)
            val receiverColor: Int = android.graphics.Color.parseColor("#59658E")
            receiverSpannableString.setSpan(TargetNameSpan(receiverColor), 0, receiverNickNameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            sb.append(receiverSpannableString)
            sb.append("赠送了一枚")

            val gift: Gift? = it.gift
            // A missing gift or name falls back to a single space, so the span range below is
            // still one character long rather than empty.
            val giftName: String = (gift?.name ?: " ")
            val giftNameLength: Int = giftName.length
            val giftNameSpannableString: android.text.SpannableString = android.text.SpannableString(giftName)
            val giftNameColor: Int = android.graphics.Color.parseColor("#743158")


            giftNameSpannableString.setSpan(GiftNameSpan(giftNameColor), 0, giftNameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            sb.append(giftNameSpannableString)


            // Without LinkMovementMethod the clickable spans would not receive touches; the
            // SPANNABLE buffer type keeps the spans on the text.
            view.movementMethod = android.text.method.LinkMovementMethod.getInstance();
            view.setText(sb, android.widget.TextView.BufferType.SPANNABLE);
        }
    }

    /**
     * Returns early on a null wrapper. Otherwise it copies the room id and room type, sets a fixed
     * n_type of 1 and a come_from tag, attaches the bean and a from_page name to a "/live/join"
     * route builder, and calls build().
     */
    private fun toSendBless(wrapper: DataWrapper?) {
        wrapper ?: return
        val builder =
            Router.buildRoute("/live/join")
        val liveParamsBean = com.cydanix.core.common.data.live.LiveParamsBean()
        liveParamsBean.room_id = wrapper.room_id
        liveParamsBean.n_type = 1
        liveParamsBean.room_type = wrapper.room_type
        liveParamsBean.come_from = "bless"
        builder.addParameter("live_params", liveParamsBean)
            .addParameter("from_page", "PublicSendRingBoxEnterView").build()
    }

    /**
     * Does nothing if the binding is missing. Each call rebinds the text and replaces the image's
     * click listener, so the listener always captures the latest msg.
     */
    fun bindData(msg: com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg?) {
        val binding = mBinding
        binding?.let {

            // 绑定消息
            val tvMessage = it.textView
            bindMessage(msg, tvMessage)

            // 绑定祝福按钮
            val ivSendBless = it.image
            // The image is hidden here, yet the listener below is still attached; it can only fire
            // once the image is shown.
            gone(ivSendBless)
            it.image.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: android.view.View?) {
                    toSendBless(msg?.guanxuan_data)
                    val room = DranoLorState.getCurrentRoom()
                    // Turns the current room's mode into the analytics title. Example: mode 21
                    // gives "TrystDouble". Unlisted modes, or no current room, give an empty
                    // string.
                    val exposureMode = when (room?.mode) {
                        20 -> "public_audio"
                        21 -> "TrystDouble"
                        24 -> "AudioTrystTriadic"
                        22 -> "MakeFriends9"
                        100 -> "ActivityTryst2CP"
                        else -> ""
                    }
                    // If no AnalyticsTracker service is returned, the safe call drops the event
                    // without error.
                    AnalyticsEvent("common_popup_click")
                        .put("\$title", exposureMode)
                        .put("popup_type", "ring_show")
                        .put("popup_button_content", "go_ring")
                        .let { e ->
                            AnalyticsSdk.getService(AnalyticsTracker::class.java)?.trackEvent(e)
                        }
                }
            })
        }
    }

    /**
     * Makes this view visible and slides the frame in. The end callback is not called here; it
     * only runs after the chained exit animation finishes.
     */
    fun startEnterAnimation(end: () -> Unit) {
        visibility = android.view.View.VISIBLE
        val anim = android.view.animation.AnimationUtils.loadAnimation(context, AnimationResources.ENTER_ANIM)
        anim.setAnimationListener(object : android.view.animation.Animation.AnimationListener {
            override fun onAnimationStart(animation: android.view.animation.Animation) {
                mBinding?.frameLayout?.visibility = android.view.View.VISIBLE
            }

            override fun onAnimationEnd(animation: android.view.animation.Animation) {
                startExitAnimation(end)
            }

            override fun onAnimationRepeat(animation: android.view.animation.Animation) {
            }

        })
        // Keeps the frame in the enter animation's final state until the exit animation replaces
        // it.
        anim.fillAfter = true
        mBinding?.frameLayout?.startAnimation(anim)
    }

    fun startExitAnimation(end: () -> Unit) {
        val anim =
            android.view.animation.AnimationUtils.loadAnimation(context, AnimationResources.EXIT_ANIM)
        // The offset is 30 * 1000 = 30000 ms. So the banner stays for 30 seconds before the 300 ms
        // exit runs, about 30.3 seconds in total after entering.
        anim.setStartOffset(30 * 1000L)
        anim.setDuration(300)
        //给退出动画设置监听
        anim.setAnimationListener(object : android.view.animation.Animation.AnimationListener {
            override fun onAnimationStart(animation: android.view.animation.Animation) {
                LogFacade.info(TAG, "startExitAnimation -> onAnimationStart ::");
            }

            override fun onAnimationEnd(animation: android.view.animation.Animation) {
                LogFacade.info(TAG, "startExitAnimation -> onAnimationEnd ::");
                // Both the frame and this view are hidden before end() runs, so the caller sees
                // the banner already gone.
                mBinding?.frameLayout?.visibility = android.view.View.GONE
                visibility = android.view.View.GONE
                end()
            }

            override fun onAnimationRepeat(animation: android.view.animation.Animation) {

            }

        })
        mBinding?.frameLayout?.startAnimation(anim)
    }
}
