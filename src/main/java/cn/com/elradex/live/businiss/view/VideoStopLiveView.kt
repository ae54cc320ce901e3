/*
 * Shows the end-of-broadcast panel over a room. The first showCloseState call inflates the close
 * layout into this view once, then each call refreshes the background and avatar from the room. It
 * then fills either a statistics panel or a short profile summary, depending on showAnim. Since
 * hide only sets GONE, a later call reuses the same inflated child views, and every child lookup
 * tolerates a missing id by skipping that field.
 */
package cn.com.elradex.live.businiss.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.elradex.live.businiss.R
import cn.com.elradex.live.common.bean.CloseRoom
import cn.com.elradex.member.bean.VideoRoom
import com.daltavia.core.uikit.view.stateview.StateTextView
import app.image2.ImageLoader
import app.util.StringUtils
import java.util.concurrent.TimeUnit

class VideoStopLiveView : LinearLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Non-null means the close layout is already inflated and must not be inflated again.
     */
    private var closePlayView: View? = null

    fun inflateCloseView() {
        if (closePlayView == null) {
            // Passing this as root attaches the layout to this LinearLayout, so a second inflation
            // would stack another copy; the null check prevents that.
            closePlayView = View.inflate(context, R.layout.live_close_play, this)
        }
    }

    /**
     * room and closeRoom may both be null, in which case counters fall back to zero and the name
     * and profile texts fall back to empty.
     */
    fun showCloseState(context: Context?, room: VideoRoom?, showAnim: Boolean, closeRoom: CloseRoom?) {
        inflateCloseView()
        val bgManager = findViewById<VideoBackgroundView>(R.id.video_bg)
        if (bgManager != null) {
            bgManager.updateBackground(VideoBackgroundView.getDefaultValue(), room)
        }
        this.visibility = View.VISIBLE
        // A clickable view consumes taps, so touches on the panel do not reach views underneath
        // it.
        this.isClickable = true
        val imageAvatar = findViewById<ImageView>(R.id.image_avatar)
        ImageLoader.load(imageAvatar, room?.member?.avatar, R.drawable.live_call_icon_live_avatar_bg, true)
        if (showAnim) {
            // Duration is in seconds and is split into zero-padded hh:mm:ss. For 3725 the hour is
            // 1, the minutes are 62 so minuteToShow is 2, and the seconds are 3725 % 3600 % 60 =
            // 5, giving 01:02:05. Hours are not wrapped, so 100 hours or more prints three or more
            // digits.
            val duration = closeRoom?.live_duration ?: 0L
            val hour = TimeUnit.SECONDS.toHours(duration)
            val minute = TimeUnit.SECONDS.toMinutes(duration)
            val minuteToShow = minute % 60
            val second = (closeRoom?.live_duration ?: 0L) % 3600 % 60
            var showTime = ""
            showTime += if (hour < 10) "0" else ""
            showTime += hour
            showTime += ":"
            showTime += if (minuteToShow < 10) "0" else ""
            showTime += minuteToShow
            showTime += ":"
            showTime += if (second < 10) "0" else ""
            showTime += second
            val textCount = findViewById<TextView>(R.id.text_match_count)
            textCount?.text = (closeRoom?.match ?: "0").toString()

            val likeCount = findViewById<TextView>(R.id.text_like_count)
            likeCount?.text = (closeRoom?.liked ?: "0").toString()

            val textDuration = findViewById<TextView>(R.id.text_live_time)
            textDuration?.text = showTime

            val textAudience = findViewById<TextView>(R.id.text_audience_count)
            textAudience?.text = (closeRoom?.total_audience ?: "0").toString()

            val textMic = findViewById<TextView>(R.id.text_mic_count)
            textMic?.text = (closeRoom?.live_mic_count ?: 0).toString()

            val textTitle = findViewById<TextView>(R.id.text_title)
            textTitle?.let { title ->
                title.text = room?.member?.nickname ?: ""
            }

            val textInfo = findViewById<TextView>(R.id.text_info)
            textInfo?.text = ""

            val textMore = findViewById<StateTextView>(R.id.text_more)
            textMore?.visibility = View.GONE

            val layoutMatch = findViewById<LinearLayout>(R.id.layout_live_match)
            layoutMatch?.visibility = View.VISIBLE

            val divider = findViewById<View>(R.id.view_divider)
            divider?.visibility = View.VISIBLE

            val layoutTime = findViewById<LinearLayout>(R.id.layout_live_time)
            layoutTime?.visibility = View.VISIBLE
        } else {
            val textTitle = findViewById<TextView>(R.id.text_title)
            textTitle?.let {
                it.text = "当前直播已结束"
            }
            // Age 25 with a province gives "25岁 | province". Age 0 drops the age part, so the text
            // starts with the separator. An empty province drops the separator.
            val age = if ((room?.member?.age ?: 0) > 0) "${room?.member?.age}岁" else ""
            val location = if (!StringUtils.isEmpty(room?.member?.location?.province)) {
                " | " + room?.member?.location?.province
            } else {
                ""
            }
            val textInfo = findViewById<TextView>(R.id.text_info)
            textInfo?.text = age + location

            val textMore = findViewById<StateTextView>(R.id.text_more)
            textMore?.visibility = View.VISIBLE

            val layoutMatch = findViewById<LinearLayout>(R.id.layout_live_match)
            layoutMatch?.visibility = View.GONE

            val divider = findViewById<View>(R.id.view_divider)
            divider?.visibility = View.GONE

            val layoutTime = findViewById<LinearLayout>(R.id.layout_live_time)
            layoutTime?.visibility = View.GONE
        }

    }

    fun hide() {
        this.visibility = View.GONE
    }
}
