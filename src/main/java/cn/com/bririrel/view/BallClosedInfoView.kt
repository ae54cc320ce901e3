/*
 * Fills in and shows the screen seen after a live ends, in one of two forms. The leader's form
 * carries live statistics. The audience form carries the host's age and province along with a
 * "more" button. updateInfo fills it from the room detail and the close response, then refreshes
 * the background and makes the view visible. setListener supplies the CloseListener, which both
 * the close image and the "more" text call. Both methods return this so they can be chained.
 */
package cn.com.bririrel.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import cn.com.lorlalor.bean.InterestBallRoomDetail
import cn.com.bririrel.R
import cn.com.bririrel.bean.CloseInterestBallResponse
import cn.com.bririrel.databinding.InterestBallViewClosedInfoBinding
import app.module.room.listener.CloseListener
import app.util.StringUtils
import app.image2.ImageLoader
import java.util.concurrent.TimeUnit

/**
 * description 直播关闭时的信息页
 */
class BallClosedInfoView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private var binding: InterestBallViewClosedInfoBinding? = null
    private var listener: CloseListener? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        binding = InterestBallViewClosedInfoBinding.inflate(LayoutInflater.from(context), this, true)
        // The click handlers read the listener field when tapped, so setListener may be called
        // later. Taps that come before it do nothing.
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding?.apply {
            imageClose.setOnClickListener {
                listener?.apply { onClose() }
            }
            textMore.setOnClickListener {
                listener?.apply { onClose() }
            }
        }
    }

    fun setListener(listener: CloseListener): BallClosedInfoView {
        this.listener = listener
        return this
    }

    fun updateInfo(roomDetail: InterestBallRoomDetail?, response: CloseInterestBallResponse?): BallClosedInfoView {
        binding?.apply {
            videoBackground.updateBackground()
            visibility = View.VISIBLE
            // Being clickable means taps on this view are consumed here and don't reach the views
            // beneath it.
            isClickable = true
            val member = roomDetail?.member
            // The avatar is hidden when empty; otherwise it loads, with a placeholder image until
            // then.
            imageAvatar.visibility = if (StringUtils.isEmpty(member?.avatar)) {
                View.GONE
            } else {
                ImageLoader.loadImage(imageAvatar, member?.avatar, R.mipmap.interest_ball_img_avatar_bg, true)
                View.VISIBLE
            }

            // The leader layout needs both conditions. A leader whose response is null gets the
            // audience layout.
            if (roomDetail?.isSelfLeader() == true && response != null) {// leader的直播结束
                // Example: 3725 seconds gives hours 1, minutes 62 % 60 = 2, and seconds 3725 %
                // 3600 % 60 = 5, which makes "01:02:05".
                val hours = TimeUnit.SECONDS.toHours(response.live_duration)
                val minutes = TimeUnit.SECONDS.toMinutes(response.live_duration) % 60
                val seconds = response.live_duration % 3600 % 60
                // Each part is padded to two digits. Hours of 100 or more simply show three
                // digits.
                val liveTime = StringBuilder()
                    .append(if (hours < 10) "0" else "")
                    .append(hours.toString())
                    .append(":")
                    .append(if (minutes < 10) "0" else "")
                    .append(minutes.toString())
                    .append(":")
                    .append(if (seconds < 10) "0" else "")
                    .append(seconds)
                    .toString()

                textMatchCount.text = response.match.toString()
                textLikeCount.text = response.liked.toString()
                textLiveTime.text = liveTime
                textAudienceCount.text = response.total_audience.toString()
                textMicCount.text = response.live_mic_count.toString()
                textTitle.text = member?.nickname ?: ""
                textInfo.text = ""
                // The "more" button appears only in the audience layout.
                textMore.visibility = View.GONE

                layoutLiveMatch.visibility = View.VISIBLE
                viewDivider.visibility = View.VISIBLE
                layoutLiveTime.visibility = View.VISIBLE
            } else {// audience的直播结束
                textTitle.text = "当前直播已结束"
                // An age that is null, zero or negative shows nothing.
                val age = if ((member?.age ?: 0) > 0) {
                    member?.age.toString() + "岁"
                } else {
                    ""
                }
                // Province comes prefixed with " | ". For example, age 25 with a province reads
                // "25岁 | " plus the province, and no age leaves a leading " | ".
                val location = if (!StringUtils.isEmpty(member?.location?.province)) {
                    " | ${member?.location?.province}"
                } else {
                    ""
                }
                textInfo.text = "$age$location"
                textMore.visibility = View.VISIBLE

                layoutLiveMatch.visibility = View.GONE
                viewDivider.visibility = View.GONE
                layoutLiveTime.visibility = View.GONE
            }
            visibility = View.VISIBLE
        }
        return this
    }

}
