/*
 * Shows a left or right chat bubble standing in for an AI reply that hasn't arrived yet.
 * onCreateContentView inflates the layout and keeps its binding, and onBindContentView fills the
 * text view and wires up link, click and long-click handling. While the view is attached to the
 * window, a repeating ValueAnimator rewrites that same text view as "回复中" followed by one to six
 * dots, replacing the bound content. Detaching cancels the animator.
 */
package com.fennevik.ai.friend.view.message

import base.uikit.emoji.common.render.EmojiTextRenderer

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fennevik.ai.friend.bean.AiChatMessageBean
import com.fennevik.ai.friend.databinding.AifMessageViewWaitingAiReplyBinding

class AiChatMessageWaitingAiReplyView : AiChatMessageBaseLeftRightAvatarView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    )

    override var messageRootView: View = this
    /**
     * Set only in onCreateContentView; until then every binding?. access does nothing, so binding
     * or animation updates that come earlier are skipped.
     */
    private var binding: AifMessageViewWaitingAiReplyBinding? = null
    /**
     * At most one animator is live: startTextAnim cancels the previous one before creating
     * another, and stopAnim cancels it on detach.
     */
    private var valueAnimator: ValueAnimator? = null

    private fun onMessageClicked(bean: AiChatMessageBean, position: Int) {
        messageAdapter?.onMessageClick(bean, position)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindContentView(message: AiChatMessageBean, position: Int) {
        binding?.apply {
            tvText.visibility = VISIBLE
            EmojiTextRenderer.DEFAULT.renderText(context, tvText, message.content ?: "", false)
            /*如果是手动设置movementMethod和focus它将声明文本是可滚动的，
             *需要进行其他设置才能使用文本视图进行滚动。*/
            tvText.movementMethod = LinkMovementMethod.getInstance()
            tvText.autoLinkMask = Linkify.WEB_URLS
            tvText.linksClickable = true
            tvText.setTextIsSelectable(false)
            // Only the newest left-side bubble calls updatePrevLeftView, which passes the change
            // on to the bubble above it.
            if (isLastLeftMessageView()) {
                updatePrevLeftView()
            }
            tvText.setOnClickListener {
                onMessageClicked(message, position)
            }
            tvText.setOnLongClickListener {
                // If no adapter is set, this returns false, so the long press is not consumed.
                return@setOnLongClickListener messageAdapter?.onMessageLongClick(message, position) ?: false
            }
        }
    }

    override fun onCreateContentView(): ViewGroup {
        val binding = AifMessageViewWaitingAiReplyBinding.inflate(
            LayoutInflater.from(context),
            this, false
        )
        this.binding = binding
        return binding.root
    }

    override fun onViewAttachedToWindow(message: AiChatMessageBean) {
        super.onViewAttachedToWindow(message)
        startTextAnim()
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        stopAnim()
    }

    private fun startTextAnim() {
        // Cancelling first stops an earlier animator, for example from an earlier attach, from
        // writing dots into tvText alongside the new one.
        valueAnimator?.cancel()

        // 创建ValueAnimator对象
        valueAnimator = ValueAnimator.ofInt(
            1, 2, 3, 4, 5, 6
        )

        // 设置动画的时长
        valueAnimator?.duration = 2000

        // 设置动画更新的监听
        valueAnimator?.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            updateDots(value) // 更新 TextView 文本
        }

        // 启动动画
        valueAnimator?.repeatCount = ValueAnimator.INFINITE
        // With INFINITE repeat, the animator steps through one to six dots every 2000 ms until
        // stopAnim cancels it.
        valueAnimator?.start()
    }

    private fun stopAnim() {
        valueAnimator?.cancel()
    }

    private fun updateDots(count: Int) {
        var dots = ""
        // The half-open range gives exactly count dots. For example, count 3 yields "..." and the
        // text "回复中...".
        for (i in 0..<count) {
            dots += "."
        }
        val text = "回复中$dots"
        binding?.tvText?.text = text
    }
}
