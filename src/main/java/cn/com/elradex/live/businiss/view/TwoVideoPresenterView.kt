/*
 * Presenter tile for a two-video room. Construction inflates the layout and sizes the card to half
 * the screen width. bindRoom then attaches a room and a PresenterListener, and clicks and like
 * results reach that listener only after this. startPlayback and refresh switch the loading
 * background and text between connecting and hidden. When the view is detached, any Handler
 * callbacks still queued are dropped.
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
import feature.app.common.live.api.listener.PresenterListener
import feature.call.live.api.core.stage.RoomUtils as VideoRoomUtils
import app.util7.ScreenUtils
import app.feature.flag.FeatureSwitch as MemberListSwitch
import app.common3.ToastUtils
import app.log6.LogUtil
import cn.com.elradex.live.businiss.R
import cn.com.elradex.member.bean.VideoRoom

class TwoVideoPresenterView(context: Context, attributeSet: AttributeSet) : VideoBaseView(context, attributeSet), View.OnClickListener {
    private val tag = TwoVideoPresenterView::class.java.simpleName
    /**
     * Set only by bindRoom with a non-null room; until then listener is null, so onClick does
     * nothing.
     */
    private var room: VideoRoom? = null
    private var listener: PresenterListener? = null
    var binding: View? = null

    /**
     * Emptied by clearHandler, which onDetachedFromWindow calls so no queued callback runs after
     * the view leaves the window.
     */
    private val handler4 = Handler()

    init {
        initView(context)
    }

    override fun getVideoLayout(): LinearLayout? {
        return binding?.findViewById(R.id.videoLayout)
    }

    /**
     * Looked up from binding on every read, so it is null before initView has inflated the layout.
     */
    val likeBtn: VideoAddFriendButton?
        get() = binding?.findViewById(R.id.like_btn)

    override fun startPlayback() {
        binding?.findViewById<ImageView>(R.id.imgLoadingBg)?.visibility = View.VISIBLE
        binding?.findViewById<TextLoadingView>(R.id.textLoadingView)?.showConnecting()
    }

    override fun refresh() {
        binding?.apply {
            findViewById<ImageView>(R.id.imgLoadingBg)?.visibility = View.GONE
        }
        binding?.apply {
            findViewById<TextLoadingView>(R.id.textLoadingView)?.visibility = View.GONE
        }
    }

    fun clearHandler() {
        handler4.removeCallbacksAndMessages(null)
    }

    fun initView(context: Context?) {
        binding = View.inflate(context, R.layout.daltavia_view_two_video_presenter, this)
        binding!!.findViewById<CardView>(R.id.matchmakerLayout)?.apply {
            setBackgroundResource(R.drawable.mi_shape_transparent_bg)
        }
        // A display-metrics width of 0 falls back to ScreenUtils; if both give 0, the card keeps
        // the size from its layout.
        var width: Int = resources.displayMetrics.widthPixels
        if (0 == width) {
            width = ScreenUtils.getScreenWidth(context)
        }
        if (0 != width) {
            val linearLayoutParams = binding?.findViewById<CardView>(R.id.matchmakerLayout)?.layoutParams
            // Card width is half the screen width, and its height is that width divided by
            // 0.64285713: a width of 1080 gives a card 540 wide and 840 high.
            val params69 = (width * 0.5).toInt()
            val params43 = (params69 / 0.64285713f).toInt()
            linearLayoutParams?.width = params69
            linearLayoutParams?.height = params43
            LogUtil.d(tag, "init :: width = $width, params width = $params69, params height = $params43")
        }
        // 要求 context 为 Activity
        context as Activity
    }

    /**
     * A null room leaves the previous binding as it was. The mic icon is shown only when
     * VideoRoomUtils reports the current user as presenter. The video area gets this view as click
     * listener only when disableVideo is false.
     */
    fun bindRoom(room: VideoRoom?, disableVideo: Boolean, listener: PresenterListener) {
        room ?: return
        this.room = room
        this.listener = listener
        binding?.findViewById<RelativeLayout>(R.id.micLayout)?.visibility = View.VISIBLE
        binding?.findViewById<ImageView>(R.id.presenterMicImg)?.visibility =
            if (VideoRoomUtils.isMePresenter(room)) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }

        if (disableVideo) {
            binding?.findViewById<LinearLayout>(R.id.videoLayout)?.isEnabled = false
        } else {
            binding?.findViewById<LinearLayout>(R.id.videoLayout)?.isEnabled = true
            binding?.findViewById<LinearLayout>(R.id.videoLayout)?.setOnClickListener(this)
        }
        //设置喜欢按钮
        binding?.findViewById<VideoAddFriendButton>(R.id.like_btn)?.apply {
            val memberId = VideoRoomUtils.getPresenterId(room)
            val sex = room.member?.sex ?: 0
            // The callback's second argument is true only after a like sent from this button
            // succeeds, so onLikeTarget fires for a user's like and never for the initial
            // relationship lookup.
            bind(memberId, sex, room) { _, result ->
                if (result) {
                    listener.onLikeTarget(VideoRoomUtils.getPresenterId(room))
                }
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.videoLayout -> {
                // With the member-list switch on and a room member present, the listener gets a
                // one-element list; otherwise it gets the member id, which may be null.
                val isAnchor = room != null && room?.member != null
                if (MemberListSwitch.isEnabled() && isAnchor) {
                    room?.member?.let { listener?.onMembersClick(arrayListOf(it)) }
                } else {
                    listener?.onMemberClick(room?.member?.id)
                }
            }

            R.id.image_like -> {
                ToastUtils.show("like")
            }
        }
    }

    fun updateMicStatus(room: VideoRoom?, memberId: String?) {
        room ?: return
        // Chooses the on or off icon from whether memberId's mic is on in this room; a null room
        // changes nothing.
        val isPresent = VideoRoomUtils.isMicOn(room, memberId)
        binding?.findViewById<ImageView>(R.id.presenterMicImg)
            ?.setImageResource(if (isPresent) R.drawable.icon_video_on_white else R.drawable.icon_video_off_white)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearHandler()
    }

    override fun setBreakRule(breakRule: Boolean) {
        if (breakRule) {
            binding?.findViewById<ImageView>(R.id.breakRuleLocalIv)?.apply {
                visibility = View.VISIBLE
            }
        } else {
            binding?.findViewById<ImageView>(R.id.breakRuleLocalIv)?.apply {
                visibility = View.GONE
            }
        }
    }

    /**
     * Takes a View visibility constant and applies it to the loading text only; the loading
     * background is left as it is.
     */
    fun setTextLoadingView(visibility: Int) {
        binding?.findViewById<TextLoadingView>(R.id.textLoadingView)?.apply {
            this.visibility = visibility
        }
    }
}
