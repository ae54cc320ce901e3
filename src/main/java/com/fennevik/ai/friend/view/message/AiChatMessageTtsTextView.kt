/*
 * Renders an AI chat text message in a left or right bubble, with emoji-rendered text and
 * clickable web links, a text-to-speech play/pause button and, for left-side messages, a
 * three-option feedback row. onCreateContentView inflates the layout and stores the binding that
 * every other method works through; until it has run they do nothing. Each bind resets the bubble,
 * play icon and feedback views from the message and reattaches listeners that capture that message
 * and position. Play state comes from the adapter's tts player by matching msgId, and clicks and
 * feedback choices are passed to the adapter.
 */
package com.fennevik.ai.friend.view.message

import base.uikit.emoji.common.render.EmojiTextRenderer
import com.cydanix.gone as hide
import com.cydanix.visible as show
import app.util.StringUtils
import com.fennevik.ai.friend.R
import com.fennevik.ai.friend.bean.AiChatMessageBean
import com.fennevik.ai.friend.databinding.AifMessageViewTtsTextBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible

class AiChatMessageTtsTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AiChatMessageBaseLeftRightAvatarView(context, attrs) {

    /**
     * Set only by onCreateContentView; null before that, so every binding?.apply block is skipped
     * until the layout exists.
     */
    private var binding: AifMessageViewTtsTextBinding? = null
    override var messageRootView: View = this

    /**
     * Returns null when there is no adapter, no player, or nothing is playing, which all count as
     * "not playing" for the checks below.
     */
    private fun getPlayingMessage(): AiChatMessageBean? {
        return messageAdapter?.ttsPlayer()?.currentMessage()
    }


    @SuppressLint("SetTextI18n")
    override fun onBindContentView(message: AiChatMessageBean, position: Int) {
        // Every view is set on both branches and every listener is reattached, so nothing from a
        // previously bound message carries over.
        binding?.apply {
            if (isLeftView()) {
                bubbleView.setBackgroundResource(R.drawable.aif_text_msg_left_bg)
            } else {
                bubbleView.setBackgroundResource(R.drawable.aif_text_msg_right_bg)
            }
            tvText.isVisible = true

            // The URL mask is set before rendering, and the LinkMovementMethod after it is what
            // lets the detected links receive taps.
            tvText.autoLinkMask = Linkify.WEB_URLS
            EmojiTextRenderer.DEFAULT.renderText(
                context = context,
                textView = tvText,
                text = message.content.orEmpty(),
                false
            )
            tvText.movementMethod = LinkMovementMethod.getInstance()
            tvText.setLinksClickable(true)
            tvText.setTextIsSelectable(false)

            // The play button shows only when the message carries non-empty tts data, as judged by
            // StringUtils.isEmpty.
            if (StringUtils.isEmpty(message.tts).not()) {
                ivPlay.isVisible = true
            } else {
                ivPlay.isVisible = false
            }

            // The msgId null check stops two messages without ids from matching, so a null id
            // always shows the play icon.
            if (message.msgId != null && getPlayingMessage()?.msgId == message.msgId) {
                refreshTtsPlayUi(true)
            } else {
                refreshTtsPlayUi(false)
            }

            ivPlay.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    playOrPauseTts()
                }
            })

            //反馈按钮
            tvFeedbackResult.hide()
            // Only the last left message keeps its feedback views shown on bind; every other
            // message starts hidden and is opened by tapping the bubble (toggleFeedbackView).
            if (isLastLeftMessageView()) {
                bindFeedBackView(message)
                updatePrevLeftView()
            } else {
                tvFeedback11.hide()
                tvFeedback12.hide()
                tvFeedback13.hide()
                tvFeedbackResult.hide()
            }

            // Feedback codes 11, 12 and 13 are the same values hasFeedback and
            // bindFeedbackResultView check, so they must stay in step.
            tvFeedback11.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    messageAdapter?.onFeedbackClick(
                        message,
                        11
                    )
                }
            })
            tvFeedback12.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    messageAdapter?.onFeedbackClick(
                        message,
                        12
                    )
                }
            })
            tvFeedback13.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    messageAdapter?.onFeedbackClick(
                        message,
                        13
                    )
                }
            })

            tvText.setOnClickListener {
                onMessageClicked(message, position)
            }
            bubbleView.setOnClickListener {
                onMessageClicked(message, position)
            }

            tvText.setOnLongClickListener {
                // With no adapter the long click returns false and is not consumed.
                return@setOnLongClickListener messageAdapter?.onMessageLongClick(
                    message, position
                ) ?: false
            }
            bubbleView.setOnLongClickListener {
                return@setOnLongClickListener messageAdapter?.onMessageLongClick(
                    message, position
                ) ?: false
            }
        }
    }

    /**
     * 隐藏反馈UI
     */
    fun hiddenFeedbackOptionUI() {
        binding?.apply {
            tvFeedback11.hide()
            tvFeedback12.hide()
            tvFeedback13.hide()
            tvFeedbackResult.hide()
        }
    }

    /**
     * The feedback views are toggled before the adapter is told, for both text and bubble taps.
     */
    private fun onMessageClicked(message: AiChatMessageBean, position: Int) {
        toggleFeedbackView(message)
        messageAdapter?.onMessageClick(message, position)
    }

    private fun toggleFeedbackView(message: AiChatMessageBean) {
        binding?.apply {
            // Example: a right bubble, or the last left bubble whose feedback is always shown,
            // returns here and leaves the views as they are.
            if (isLeftView().not()) {
                //仅仅只有左边才有反馈
                return
            }
            if (isLastLeftMessageView()) {
                //最后一条左边气泡消息的反馈固定展示，不切换
                return
            }

            // A message with feedback toggles only the result label; without feedback,
            // tvFeedback11's visibility stands for all three option buttons, which are always
            // shown or hidden together.
            if (hasFeedback(message)) {
                if (tvFeedbackResult.isVisible) {
                    tvFeedbackResult.hide()
                } else {
                    bindFeedbackResultView(message)
                    tvFeedbackResult.show()
                }
            } else {
                if (tvFeedback11.isVisible) {
                    tvFeedback11.hide()
                    tvFeedback12.hide()
                    tvFeedback13.hide()
                } else {
                    tvFeedback11.show()
                    tvFeedback12.show()
                    tvFeedback13.show()
                }
            }
        }
    }

    /**
     * Any feedbackType other than 11, 12 or 13, including null, counts as no feedback.
     */
    private fun hasFeedback(message: AiChatMessageBean): Boolean {
        return listOf(
            11,
            12,
            13,
        ).contains(message.feedbackType)
    }

    @SuppressLint("SetTextI18n")
    private fun bindFeedBackView(message: AiChatMessageBean) {
        binding?.apply {
            if (hasFeedback(message)) {
                tvFeedback11.hide()
                tvFeedback12.hide()
                tvFeedback13.hide()
                bindFeedbackResultView(message)
                tvFeedbackResult.show()
            } else {
                tvFeedback11.show()
                tvFeedback12.show()
                tvFeedback13.show()
                tvFeedbackResult.hide()
            }
        }
    }
    @SuppressLint("SetTextI18n")
    private fun bindFeedbackResultView(message: AiChatMessageBean) {
        binding?.apply {
            // Callers reach this only after hasFeedback is true, so the else branch is not hit
            // from this class; if it were, the label would keep its previous colour, background
            // and text.
            when (message.feedbackType) {
                11 -> {
                    tvFeedbackResult.setTextColor(
                        Color.parseColor("#FF284E")
                    )
                    tvFeedbackResult.setBackgroundResource(
                        R.drawable.aif_msg_feedback_11_bg
                    )
                    tvFeedbackResult.text = "🤩太会了!"
                }

                12 -> {
                    tvFeedbackResult.setTextColor(
                        Color.parseColor("#511DE5")
                    )
                    tvFeedbackResult.setBackgroundResource(
                        R.drawable.aif_msg_feedback_12_bg
                    )
                    tvFeedbackResult.text = "🤨一般般"
                }

                13 -> {
                    tvFeedbackResult.setTextColor(
                        Color.parseColor("#45782E")
                    )
                    tvFeedbackResult.setBackgroundResource(
                        R.drawable.aif_msg_feedback_13_bg
                    )
                    tvFeedbackResult.text = "😖差点意思"
                }
                else -> Unit
            }
        }
    }

    private fun playOrPauseTts() {
        // Uses the message held by the base view, so a view with no bound message ignores the tap.
        val message = this.message ?: return
        val playingMessage = getPlayingMessage()
        val ttsPlayer = messageAdapter?.ttsPlayer()

        binding?.apply {
            // Tapping the message that is playing stops it, any other message starts playing; the
            // icon is not changed here and is updated only through refreshTtsPlayUi.
            if (playingMessage?.msgId != null && playingMessage.msgId == message.msgId) {
                ttsPlayer?.stop(message)
            } else {
                ttsPlayer?.play(message)
            }
        }
    }

    /**
     * Public so that code outside onBindContentView can switch the icon: true shows pause, false
     * shows play.
     */
    fun refreshTtsPlayUi(playing: Boolean) {
        binding?.apply {
            if (playing) {
                ivPlay.setImageResource(R.drawable.aif_msg_ic_pause)
            } else {
                ivPlay.setImageResource(R.drawable.aif_msg_ic_play)
            }
        }
    }

    override fun onCreateContentView(): ViewGroup {
        // Inflated without attaching; the root is returned for the base view to place, and the
        // binding is kept for later binds.
        val binding = AifMessageViewTtsTextBinding
            .inflate(LayoutInflater.from(context), this, false)
            .also { this.binding = it }
        return binding.root
    }
}
