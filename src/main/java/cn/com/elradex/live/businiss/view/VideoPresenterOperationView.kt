/*
 * Shows a presenter's avatar, a shortened nickname, an id label and a topic inside a card sized
 * from the screen width, and turns taps on the title, topic switch and set-topic label into
 * PresenterListener calls. Construction inflates the layout and reads the session member once.
 * bindRoom must run before taps do anything, because it stores the room and listener that the
 * click handlers read through safe calls. The session member is compared with the room's member to
 * tell a tap on one's own title from a tap on someone else's.
 */
package cn.com.elradex.live.businiss.view

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import cn.com.elradex.live.businiss.R
import cn.com.elradex.member.bean.BaseMemberBean
import cn.com.elradex.member.bean.VideoRoom

import feature.app.common.live.api.listener.PresenterListener
import app.util7.ScreenUtils
import app.session.AuthSession as AppSession
import app.util.StringUtils
import app.log6.LogUtil
import app.image2.ImageLoader
import app.view.click.DebouncedClickListener
class VideoPresenterOperationView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs), View.OnClickListener {

    private val tag: String = VideoPresenterOperationView::class.java.simpleName

    var binding: View? = null

    /**
     * Set only by bindRoom; until a non-null room is bound, every click handler finds a null
     * listener and does nothing.
     */
    private var room: VideoRoom? = null
    private var listener: PresenterListener? = null
    private var member: BaseMemberBean? = null

    private val handler = Handler()

    init {
        initView(context)
    }

    /**
     * 红娘title点击
     */
    fun onMemberTitleClick() {
        // No tap is reported when the room has no member. If the session has no member and the
        // room member's id is null, both sides are null and compare equal, so the own-title branch
        // runs.
        room?.member?.let { member ->
            if (this@VideoPresenterOperationView.member?.id == room?.member?.id) {
                listener?.onOwnTitleClick()
            } else {
                listener?.onMemberClick(member.id)
            }
        }
    }

    /**
     * 切换话题
     */
    private fun onExchangeTopicClick() {
        listener?.onExchangeTopic()
    }

    /**
     * 设置话题
     */
    private fun onSetTopicAction() {
        listener?.onSetTopic()
    }

    /**
     * 点击视频
     */
    private fun onVideoClick() {
        listener?.onMemberClick(room?.member?.id)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.videoLayout -> {
                onVideoClick()
            }
            R.id.layout_title -> {
                onMemberTitleClick()
            }
            R.id.ll_exchange_topic -> {
                onExchangeTopicClick()
            }
            else -> {
                // do nothing
            }
        }
    }

    fun releaseHandler() {
        handler.removeCallbacksAndMessages(null)
    }

    private fun initView(context: Context) {
        // initView is called only from init, so binding is null here and the block runs once per
        // instance.
        if (binding == null) {
            binding = View.inflate(context, R.layout.view_video_presenter_operation, this)
            binding?.findViewById<CardView>(R.id.matchmakerLayout)?.setBackgroundResource(R.drawable.mi_shape_transparent_bg)
            var screenWidth = resources.displayMetrics.widthPixels
            // A zero from displayMetrics falls back to ScreenUtils; if both give zero, the card
            // keeps the size from the layout file.
            if (screenWidth == 0) {
                screenWidth = ScreenUtils.getScreenWidth(context)
            }
            if (screenWidth != 0) {
                val params = binding?.findViewById<CardView>(R.id.matchmakerLayout)?.layoutParams
                // The card is 42.5% of the screen wide with a 48:52 width-to-height ratio. For
                // 1080 px, width = 459 and height = 459 / (48/52) = 497 after truncation.
                val width = (screenWidth * 0.425).toInt()
                val height = (width / (48.0 / 52.0)).toInt()
                params?.width = width
                params?.height = height
                LogUtil.d(tag, "init :: width = $screenWidth, params width = $width, params height = $height")
            }

            // the host context must be an Activity
            context as Activity
            binding?.findViewById<TextView>(R.id.tv_set_topic_label)?.setOnClickListener(object : DebouncedClickListener(2000L) {
                override fun onDebouncedClick(view: View?) {
                    onSetTopicAction()
                }
            })
            binding?.findViewById<LinearLayout>(R.id.ll_exchange_topic)?.setOnClickListener(this@VideoPresenterOperationView)
        }
        // Read outside the inflate guard, so it holds the session member at the moment the view is
        // built.
        member = AppSession.getInstance().getCurrentMember()
    }

    fun bindRoom(room: VideoRoom?, isSingleRoom: Boolean, listener: PresenterListener) {
        // A null room keeps the earlier room and listener, so later clicks still use the last
        // bound values.
        if (room == null) {
            return
        }
        // Must be stored before setMatchmakerTitle runs, because that method reads the nickname
        // from this field.
        this.room = room
        this.listener = listener

        val member = room.member
        member?.let {
            ImageLoader.loadImage(binding?.findViewById<ImageView>(R.id.image_matchmaker_avatar), it.avatar, R.drawable.live_call_icon_live_avatar_bg, true)
        }

        binding?.findViewById<RelativeLayout>(R.id.layout_title)?.visibility = View.VISIBLE
        binding?.findViewById<RelativeLayout>(R.id.layout_title)?.setOnClickListener(this)

        setMatchmakerTitle(isSingleRoom)

        // let is called without a safe call, so the block runs even when member is null. The room
        // id is shown when there is no member or when its member_id is empty.
        val memberId = member?.member_id.let {
            if (member == null || StringUtils.isEmpty(it)) {
                room.room_id
            } else {
                member.member_id
            }
        }
        binding?.findViewById<TextView>(R.id.logo)?.text = memberId.toString()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releaseHandler()
    }

    private fun setMatchmakerTitle(isSingleRoom: Boolean) {
        var title: String? = room?.member?.nickname

        // title.
        binding?.findViewById<TextView>(R.id.title)?.let {
            // Names longer than five characters are cut to five plus an ellipsis, so "ABCDEFGH"
            // becomes "ABCDE...". A null name shows as empty.
            if ((title?.length ?: 0) > 5) {
                title = title?.substring(0, 5) + "..."
            } else if (title == null) {
                title = ""
            }
            it.text = title
        }

        // presenter label.
        if (isSingleRoom) {
            // Builds on the text just set, so the truncation is kept, giving e.g. "ABCDE... /".
            // The span colours only the last character, the appended slash.
            var temp = binding?.findViewById<TextView>(R.id.title)?.text?.toString() + " /"
            val spannable = SpannableString(temp)
            val color = resources.getColor(R.color.mi_button_normal_yellow_color)
            spannable.setSpan(ForegroundColorSpan(color), spannable.length - 1, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            binding?.findViewById<TextView>(R.id.title)?.text = spannable
            binding?.findViewById<TextView>(R.id.tv_pv)?.visibility = View.VISIBLE
        }
    }

    /**
     * 设置话题
     */
    fun setTopic(topic: String) {
        // An empty topic is ignored, so the previous topic text stays on screen.
        if (!StringUtils.isEmpty(topic)) {
            binding?.findViewById<TextView>(R.id.tv_topic)?.text = topic
        }
    }

}
