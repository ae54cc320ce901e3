/*
 * Shows one AI chat message in a bubble that switches between a right-side layout for the user's
 * own messages and a left-side layout for replies, which carry a voice toggle and three feedback
 * buttons. changeMessage is the entry point: it stores the message, rebuilds visibility and
 * listeners through updateUiByMessage, may start playback, then sets the text. The stored message
 * is shared state, because updateVoiceUi and bindFeedbackResultView ignore any message whose msgId
 * differs from it. The audio player and action listener come in through setters and are reached
 * with safe calls, so if either is missing the clicks do nothing.
 */
package com.fennevik.ai.friend.view

import app.util.StringUtils
import app.image2.ImageLoader
import app.power.EventBusUtils
import app.aifriend.chat.audio.player.TtsAudioPlayer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.fennevik.ai.friend.R
import com.fennevik.ai.friend.bean.AiChatMessageBean
import com.fennevik.ai.friend.databinding.AifViewChatBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener

class AiChatView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null):FrameLayout(context, attributeSet) {
    /**
     * Inflated with attachToRoot true, so the layout's views become children of this FrameLayout;
     * it is set in init and never cleared.
     */
    private var binding: AifViewChatBinding? = null
    private var ttsAudioPlayer:TtsAudioPlayer? = null
    /**
     * The message currently bound; msgId comparisons against it filter out updates meant for an
     * earlier message.
     */
    private var message: AiChatMessageBean? = null
    private var actionListener: MessageActionListener? = null

    init {
        binding = AifViewChatBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    private fun initView(){
        // Lets long text scroll inside tvContent instead of being cut off; updateUiByMessage sets
        // it again on each bind.
        binding?.tvContent?.apply {
            movementMethod = ScrollingMovementMethod.getInstance()
        }
    }

    private fun showFeedbackResult(binding:AifViewChatBinding){
        EventBusUtils.showView(binding.tvFeedbackResult)
        EventBusUtils.hideView(binding.tvFeedback11)
        EventBusUtils.hideView(binding.tvFeedback12)
        EventBusUtils.hideView(binding.tvFeedback13)
    }

     /**
      * Sets every side-specific view on each bind, so a reused view keeps nothing from its
      * previous message. The reply handlers capture the message passed here and act on it until
      * the next bind replaces them.
      */
     private fun updateUiByMessage(message:AiChatMessageBean){
        val avatar = message.sender?.avatar
        val nickname = message.sender?.nickname
        binding?.apply {
            flContent.apply{
               EventBusUtils.showView(this)
           }
           tvContent.apply {
               movementMethod = ScrollingMovementMethod.getInstance()
           }
            // Own messages get no voice button and no feedback buttons, and their long-click
            // handlers are cleared here.
            if (message.isSelfSend){
                ivAvatarRight.apply {
                    ImageLoader.loadImage(this,avatar, isCircle = true)
                }
                flAvatarLeft.apply {
                    visibility = GONE
                }
                flAvatarRight.apply {
                    visibility = VISIBLE
                }
                tvNicknameLeft.apply {
                    visibility = GONE
                    text = ""
                }
                tvNicknameRight.apply {
                    visibility = VISIBLE
                    text = "你："
                }
                ivVoice.visibility = GONE
                flContent.setOnLongClickListener(null)
                tvContent.setOnLongClickListener(null)
                //反馈分类按钮没有
                tvFeedback11.visibility = GONE
                tvFeedback12.visibility = GONE
                tvFeedback13.visibility = GONE
                tvFeedbackResult.visibility = GONE

            }else{
                ivAvatarLeft.apply{
                    ImageLoader.loadImage(this,avatar, isCircle = true)
                }
                flAvatarLeft.apply {
                    visibility = VISIBLE
                }
                flAvatarRight.apply {
                    visibility = GONE
                }
                tvNicknameLeft.apply {
                    visibility = VISIBLE
                    text = nickname
                }
                tvNicknameRight.apply {
                    visibility = GONE
                    text = ""
                }
                ivVoice.visibility = VISIBLE
                //反馈分类按钮
                tvFeedback11.visibility = VISIBLE
                tvFeedback12.visibility = VISIBLE
                tvFeedback13.visibility = VISIBLE
                // The result label always starts hidden here; to show a stored rating, the caller
                // must call bindFeedbackResultView after changeMessage.
                tvFeedbackResult.visibility = GONE

                // Runs after changeMessage has already stored this message, so the msgId guard in
                // updateVoiceUi passes.
                updateVoiceUi(message)

                ivVoice.setOnClickListener(object:NoDoubleClickListener(){
                    override fun onNoDoubleClick(v: View?) {
                        // Stops playback when this message is the one playing, otherwise plays it;
                        // a null msgId never matches, so it always plays. The icon is not changed
                        // here, so updateVoiceUi has to be called afterwards to show the new
                        // state.
                        if (message.msgId != null && ttsAudioPlayer?.getPlayingMessage()?.msgId == message.msgId){
                            ttsAudioPlayer?.stop(message)
                        }else{
                            ttsAudioPlayer?.play(message)
                        }
                    }

                })

                // Each button reports its own action type to the listener (11, 12 or 13), the same
                // values bindFeedbackResultView switches on.
                tvFeedback11.setOnClickListener(object:NoDoubleClickListener(){
                    override fun onNoDoubleClick(v: View?) {
                        actionListener?.onMessageAction(message,11)
                    }

                })

                tvFeedback12.setOnClickListener(object:NoDoubleClickListener(){
                    override fun onNoDoubleClick(v: View?) {
                        actionListener?.onMessageAction(message,12)
                    }

                })

                tvFeedback13.setOnClickListener(object:NoDoubleClickListener(){
                    override fun onNoDoubleClick(v: View?) {
                        actionListener?.onMessageAction(message,13)
                    }

                })

                flContent.setOnLongClickListener(object:OnLongClickListener{
                    override fun onLongClick(v: View?): Boolean {
                        // Without a listener this returns false, so the long click is not
                        // consumed.
                        return actionListener?.onMessageLongClick(message) ?: false
                    }

                })

                tvContent.setOnLongClickListener(object:OnLongClickListener{
                    override fun onLongClick(v: View?): Boolean {
                        return actionListener?.onMessageLongClick(message) ?: false
                    }

                })
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindFeedbackResultView(message:AiChatMessageBean){
        // Drops results for a message that is no longer shown; two null msgIds count as equal and
        // pass.
        if (this.message?.msgId != message.msgId) return
        binding?.apply {
            when(message.feedbackType){
                11 -> {
                    this@AiChatView.showFeedbackResult(this)
                    tvFeedbackResult.setTextColor(Color.parseColor("#FF284E"))
                    tvFeedbackResult.setBackgroundResource(R.drawable.aif_msg_feedback_bg)
                    tvFeedbackResult.text = "🤩太会了!"
                }
                12 -> {
                    this@AiChatView.showFeedbackResult(this)
                    tvFeedbackResult.setTextColor(Color.parseColor("#511DE5"))
                    tvFeedbackResult.setBackgroundResource(R.drawable.aif_msg_feedback_bg)
                    tvFeedbackResult.text = "🤨一般般"
                }
                13 -> {
                    this@AiChatView.showFeedbackResult(this)
                    tvFeedbackResult.setTextColor(Color.parseColor("#45782E"))
                    tvFeedbackResult.setBackgroundResource(R.drawable.aif_msg_feedback_bg)
                    tvFeedbackResult.text = "😖差点意思"
                }
                else -> {
                    // Any other feedbackType counts as unrated, so the three buttons come back and
                    // the result label is hidden.
                    EventBusUtils.hideView(this.tvFeedbackResult)
                    EventBusUtils.showView(this.tvFeedback11)
                    EventBusUtils.showView(this.tvFeedback12)

                    EventBusUtils.showView(this.tvFeedback13)

                }
            }
        }
    }

    fun changeMessage(message:AiChatMessageBean){
        // Must be stored before updateUiByMessage runs: with an old msgId "a" still stored and a
        // new message "b", updateVoiceUi would return early and keep the old icon.
        this.message = message
        Log.i("Aifdbg", "changeMessage:${message.msgId}")
        updateUiByMessage(message)
        // Plays any message with non-empty tts, whether own or reply, and only if setAudioPlayer
        // was called before this.
        if (StringUtils.isEmpty(message.tts).not()){
            //如果进来语音内容不为空，自动播放
            ttsAudioPlayer?.play(message)
        }
        // A null content shows as empty text, clearing whatever a reused view displayed before.
        binding?.tvContent?.text = message.content ?: ""
    }

    fun onDestroy(){
        // After this, voice clicks and autoplay do nothing, and updateVoiceUi always shows the
        // closed icon; the action listener is kept.
        ttsAudioPlayer = null
    }

    fun setAudioPlayer(ttsAudioPlayer:TtsAudioPlayer){
        this.ttsAudioPlayer = ttsAudioPlayer
    }

    fun setOnViewActionListener(actionListener:MessageActionListener){
        this.actionListener = actionListener
    }

    fun updateVoiceUi(msg:AiChatMessageBean){
        // Only the bound message's icon changes; the opened icon shows just when the player's
        // playing message has the same non-null msgId.
        if (msg.msgId != message?.msgId) return
        Log.i("Aifdbg", "updateVoiceUi:${msg.msgId}")
        binding?.apply {
            if (msg.msgId != null && ttsAudioPlayer?.getPlayingMessage()?.msgId == msg.msgId){
                ivVoice.apply {
                    setImageResource(R.drawable.aif_voice_opened)
                }
            }else{
                ivVoice.apply {
                    setImageResource(R.drawable.aif_voice_closed)
                }
            }
        }
    }

    interface MessageActionListener{
        /**
         * The return value becomes the long-click result, so returning true consumes the event.
         */
        fun onMessageLongClick(message:AiChatMessageBean):Boolean
        fun onMessageAction(message:AiChatMessageBean,actionType:Int)
    }
}
