/*
 * Binds an outgoing voice message to the row's audio view, reports play taps to analytics and
 * shows a lock icon. It follows the same flow as the incoming holder, but passes false to setType
 * where that holder passes true. On the empty-content path it hides the view without resetting its
 * URL. updateLockState runs on both the empty path and the normal path, so the icon matches the
 * current message even when the holder is recycled.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.text.TextUtils
import android.view.View
import app.analytics3.AnalyticsSdk
import app.msg.util.AudioPlayer
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import com.cydanix.msg.msg_api.databinding.MsgItemHolderAudioRightBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

class AudioViewHolderRight(view: View) : BaseMsgViewHolder(view) {

    var binding: MsgItemHolderAudioRightBinding? = MsgItemHolderAudioRightBinding.bind(itemView)
    private var mediaPlayer: AudioPlayer? = null
    private var rootView: View = view

    fun bindData(item: MsgBeanImpl?, mediaPlayer: AudioPlayer?) {
        val audio = item?.audio
        // Empty or missing audio content hides the audio view, updates the lock icon and returns early.
        if (TextUtils.isEmpty(audio?.content)) {
            binding?.audioView?.visibility = View.GONE
            updateLockState(item)
            return
        }
        binding?.audioView?.setType(false)
        this.mediaPlayer = mediaPlayer
        binding?.audioView?.setMediaPlayer(mediaPlayer)
        binding?.audioView?.setClickCallback {
            trackPlayVoice(item)
        }
        binding?.audioView?.visibility = View.VISIBLE
        binding?.audioView?.setUrl(audio?.content)
        // isOld stays true unless a positive duration reaches the branch below.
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

        updateLockState(item)
    }

    //音频卡片播放点击埋点
    fun trackPlayVoice(item: MsgBeanImpl?) {
        // This is the same event as in the incoming holder, and nothing is sent when getService
        // returns null.
        val tracker = AnalyticsSdk.getService(AnalyticsTracker::class.java)
        val event = AnalyticsEvent("mutual_click_template")
            .put("\$title", "msg_detail_page")
            .put("\$element_content", "play_voice")
            .put("mutual_object_id", item?.conversationId)
            .put("attachment_id", item?.msgId)
        tracker?.handleEvent(event)
    }

    /**
     * 音频锁需要搞个小标了
     */
    private fun updateLockState(item: MsgBeanImpl?) {
        // Only a lock value of 2 shows the icon; a null item or any other value, such as 0 or 1,
        // hides it.
        val isLocked = item?.lock == 2

        if (isLocked) {
            binding?.icon?.visibility = View.VISIBLE
        } else {
            binding?.icon?.visibility = View.GONE
        }
    }
}
