/*
 * Binds an incoming voice message to the row's audio view and reports play taps to analytics.
 * bindData hands the shared AudioPlayer and a click callback to the view. That callback calls
 * trackPlayVoice with the same message, so each tap on a bound row sends one click event. The view
 * is shown only when the message has audio content.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.text.TextUtils
import android.view.View
import app.analytics3.AnalyticsSdk
import app.msg.util.AudioPlayer
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import com.cydanix.msg.msg_api.databinding.MsgItemHolderAudioLeftBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

class AudioViewHolderLeft(view: View) : BaseMsgViewHolder(view) {

    var binding: MsgItemHolderAudioLeftBinding? = MsgItemHolderAudioLeftBinding.bind(itemView)
    private var mediaPlayer: AudioPlayer? = null

    private var rootView: View = view

    fun bindData(item: MsgBeanImpl?, mediaPlayer: AudioPlayer?) {
        val audio = item?.audio
        // Empty or missing audio content hides the audio view and returns before any other view setup.
        if (TextUtils.isEmpty(audio?.content)) {
            // On this path the URL is reset to null before the view is hidden; the outgoing holder
            // only hides the view.
            binding?.audioView?.setUrl(null)
            binding?.audioView?.visibility = View.GONE
            return
        }
        binding?.audioView?.setType(true)
        this.mediaPlayer = mediaPlayer
        binding?.audioView?.setMediaPlayer(mediaPlayer)
        binding?.audioView?.setClickCallback {
            trackPlayVoice(item)
        }
        binding?.audioView?.visibility = View.VISIBLE
        binding?.audioView?.setUrl(audio?.content)
        // isOld stays true only when there is no positive duration; the branch below clears it.
        binding?.audioView?.isOld = true
        var audioSec = 0
        // Duration is in seconds, raised to at least 1 and capped at 60. A zero or missing
        // duration leaves 0.
        if ((audio?.duration_in_second ?: 0) > 0) {
            binding?.audioView?.isOld = false
            audioSec = audio?.duration_in_second ?: 0
            // 2、最小1秒，最大1分钟
            if (audioSec == 0) {
                audioSec = 1
            } else if (audioSec > 60) {
                audioSec = 60
            }
        }
        binding?.audioView?.setAudioDuration(audioSec)
    }

    //音频卡片播放点击埋点
    fun trackPlayVoice(item: MsgBeanImpl?) {
        // When getService returns a null tracker, no event is sent. conversationId and msgId are
        // sent as mutual_object_id and attachment_id.
        val tracker = AnalyticsSdk.getService(AnalyticsTracker::class.java)
        val event = AnalyticsEvent("mutual_click_template")
            .put("\$title", "msg_detail_page")
            .put("\$element_content", "play_voice")
            .put("mutual_object_id", item?.conversationId)
            .put("attachment_id", item?.msgId)
        tracker?.handleEvent(event)
    }


}
