/*
 * Presenter video tile that shows a loading cover while playback connects, a mic icon, a
 * break-rule marker and an add-friend button, and exposes its video container through
 * getVideoLayout. It overrides hooks of VideoBaseView: startPlayback shows the cover and refresh
 * hides it. bindRoom stores the room and listener, decides whether the video area is tappable, and
 * wires the like button so that successful results reach onLikeTarget.
 */
package cn.com.elradex.live.businiss.view

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.cardview.widget.CardView

import cn.com.elradex.live.businiss.R
import cn.com.elradex.member.bean.VideoRoom

import feature.app.common.live.api.listener.PresenterListener
import feature.call.live.api.core.stage.RoomUtils as VideoRoomUtils
import app.util7.ScreenUtils
import app.log6.LogUtil
import app.session.AuthSession as LoginUtils
import app.common3.ToastUtils

class VideoPresenterView(context: Context, attrs: AttributeSet) : VideoBaseView(context, attrs), View.OnClickListener {

    private val tag: String = VideoPresenterView::class.java.simpleName

    var binding: View? = null

    private var room: VideoRoom? = null
    private var listener: PresenterListener? = null

    private val handler6 = Handler()

    init {
        initView(context)
    }

    fun releaseHandler() {
        handler6.removeCallbacksAndMessages(null)
    }

    override fun refresh() {
        binding?.findViewById<ImageView>(R.id.imgLoadingBg)?.visibility = View.GONE
        binding?.findViewById<TextLoadingView>(R.id.textLoadingView)?.visibility = View.GONE
    }

    override fun startPlayback() {
        binding?.findViewById<ImageView>(R.id.imgLoadingBg)?.visibility = View.VISIBLE
        binding?.findViewById<TextLoadingView>(R.id.textLoadingView)?.showConnecting()
    }

    private fun initView(context: Context) {
        binding = View.inflate(context, R.layout.daltavia_view_video_presenter, this)
        binding?.findViewById<CardView>(R.id.matchmakerLayout)?.setBackgroundResource(R.drawable.mi_shape_transparent_bg)
        var screenWidth = resources.displayMetrics.widthPixels
        if (screenWidth == 0) {
            screenWidth = ScreenUtils.getScreenWidth(context)
        }
        if (screenWidth != 0) {
            val params = binding?.findViewById<CardView>(R.id.matchmakerLayout)?.layoutParams
            // Same sizing as the operation view: 42.5% of the screen width, with the height scaled
            // by 52/48. For example, 720 px gives 306 by 331.
            val width = (screenWidth * 0.425).toInt()
            val height = (width / (48.0 / 52.0)).toInt()
            params?.width = width
            params?.height = height
            LogUtil.d(tag, "init :: width = $screenWidth, params width = $width, params height = $height")
        }
        // the host context must be an Activity
        context as Activity
    }

    /**
     * Looked up again on every access; null if the inflated layout has no like_btn view.
     */
    val likeBtn: VideoAddFriendButton?
        get() {
            return binding?.findViewById(R.id.like_btn)
        }

    override fun getVideoLayout(): LinearLayout? {
        return binding?.findViewById(R.id.videoLayout)
    }

    fun setMicStatus(room: VideoRoom?, member_id: String?) {
        // A null room leaves the icon unchanged; otherwise the icon follows VideoRoomUtils.isMicOn
        // for the given member id.
        room ?: return
        binding?.findViewById<ImageView>(R.id.presenterMicImg)?.setImageResource(if (VideoRoomUtils.isMicOn(room, member_id)) R.drawable.icon_video_on_white else R.drawable.icon_video_off_white)
    }

    fun bindRoom(room: VideoRoom?, isSingleRoom: Boolean, listener: PresenterListener) {
        if (room == null) {
            return
        }
        this.room = room
        this.listener = listener

        binding?.findViewById<RelativeLayout>(R.id.micLayout)?.visibility = View.VISIBLE

        val mePresenter = VideoRoomUtils.isMePresenter(room)
        // When isMePresenter is false, INVISIBLE rather than GONE keeps the icon's space in the
        // layout.
        binding?.findViewById<ImageView>(R.id.presenterMicImg)?.visibility = if (mePresenter) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        // A single room disables the video area and attaches no listener to it here. Other rooms
        // enable it and route its taps to onClick.
        if (isSingleRoom) {
            binding?.findViewById<LinearLayout>(R.id.videoLayout)?.isEnabled = false
        } else {
            binding?.findViewById<LinearLayout>(R.id.videoLayout)?.isEnabled = true
            binding?.findViewById<LinearLayout>(R.id.videoLayout)?.setOnClickListener(this)
        }

        // Sex falls back to 0 when the room has no member. The callback uses the listener passed
        // to this call, ignores isFriend and reports only successful results.
        binding?.findViewById<VideoAddFriendButton>(R.id.like_btn)?.bind(VideoRoomUtils.getPresenterId(room), room.member?.sex
                ?: 0, room) { isFriend: Boolean, isSuccess: Boolean ->
            if (isSuccess) {
                listener.onLikeTarget(VideoRoomUtils.getPresenterId(room))
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.videoLayout -> {
                // When the user is logged in and the room has a member, that member goes out in a
                // one-element list. In every other case onMemberClick gets the member id, which
                // may be null.
                if (LoginUtils.isLoggedIn() && this.room?.member != null) {
                    listener?.onMembersClick(listOf(this.room!!.member!!))
                } else {
                    listener?.onMemberClick(room?.member?.id)
                }
            }
            R.id.image_like -> ToastUtils.show("like")
            else -> {
                // do nothing
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releaseHandler()
    }

    override fun setBreakRule(breakRule: Boolean) {
        // GONE, not INVISIBLE, so the marker takes no space when breakRule is false.
        if (breakRule) {
            binding?.findViewById<ImageView>(R.id.breakRuleLocalIv)?.visibility = View.VISIBLE
        } else {
            binding?.findViewById<ImageView>(R.id.breakRuleLocalIv)?.visibility = View.GONE
        }
    }

    /**
     * 设置加载提示的可见性。
     */
    fun setTextLoadingView(visibility: Int) {
        // Expects one of View.VISIBLE, View.INVISIBLE or View.GONE.
        binding?.findViewById<TextLoadingView>(R.id.textLoadingView)?.visibility = visibility
    }

}
