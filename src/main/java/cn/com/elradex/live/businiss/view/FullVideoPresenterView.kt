/*
 * Shows the presenter's full-screen video tile: a loading cover, a mic icon, a rule-break marker
 * and a like button with an SVGA guide animation. Every view is looked up through binding, which
 * the constructor fills by inflating the layout into this view. setRoomData stores the room and
 * the PresenterListener, and binds the like button. onClick and the like callback report to that
 * listener. startPlayback shows the loading cover and refresh hides it again, so playback code is
 * expected to call them in that order.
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

import cn.com.elradex.live.businiss.R
import cn.com.elradex.member.bean.VideoRoom

import com.daltavia.core.uikit.view.UiKitSVGAImageView

import feature.app.common.live.api.listener.PresenterListener
import feature.call.live.api.core.stage.RoomUtils as VideoRoomUtils

import app.feature.flag.FeatureSwitch
import app.common3.ToastUtils
class FullVideoPresenterView : VideoBaseView, View.OnClickListener {

    private val TAG = FullVideoPresenterView::class.java.simpleName
    /**
     * Set once the like guide has been started, so later button callbacks don't restart it; reset
     * only when a room with relation_status 1 is bound.
     */
    private var likeGuideShown = false
    private val handler2 = Handler()
    /**
     * Last room given to setRoomData; onClick reads its member when the video area is tapped.
     */
    private var videoRoom: VideoRoom? = null

    private var listener: PresenterListener? = null
    /**
     * Because inflate is given this view as parent, Android attaches the layout here and returns
     * the parent itself, so binding is this view.
     */
    var binding: View? = null

    /**
     * Hides both loading views, undoing startPlayback.
     */
    override fun refresh() {
        binding?.let {
            it.findViewById<ImageView>(R.id.imgLoadingBg)?.visibility = View.GONE
            it.findViewById<TextLoadingView>(R.id.textLoadingView)?.visibility = View.GONE
        }
    }

    override fun startPlayback() {
        binding?.apply {
            findViewById<ImageView>(R.id.imgLoadingBg)?.visibility = View.VISIBLE
            findViewById<TextLoadingView>(R.id.textLoadingView)?.showConnecting()
        }
    }

    /**
     * Looked up again on every read rather than cached.
     */
    val likeBtn: VideoAddFriendButton?
        get() = binding?.findViewById(R.id.like_btn)

    override fun getVideoLayout(): LinearLayout? {
        return binding?.findViewById(R.id.videoLayout)
    }

    /**
     * Passing null to removeCallbacksAndMessages drops every pending callback and message on
     * handler2, not just one.
     */
    fun stopLikeAnimation() {
        handler2.removeCallbacksAndMessages(null)

        binding?.findViewById<UiKitSVGAImageView>(R.id.like_svgaview)?.stopEffect()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    fun initView(context: Context) {
        binding = inflate(context, R.layout.daltavia_view_full_video_presenter, this)
        binding?.findViewById<RelativeLayout>(R.id.matchmakerLayout)?.setBackgroundResource(R.drawable.mi_shape_transparent_bg)
        val activity = context as Activity
    }

    /**
     * A null room leaves the current icon untouched. Otherwise the white on or off icon is chosen
     * from VideoRoomUtils.isMicOn for the given memberId.
     */
    fun updateMicIcon(data: VideoRoom?, memberId: String?) {
        data ?: return
        binding?.findViewById<ImageView>(R.id.presenterMicImg)?.setImageResource(
                if (VideoRoomUtils.isMicOn(data, memberId)) R.drawable.icon_video_on_white
                else R.drawable.icon_video_off_white
        )
    }

    /**
     * A null room returns before anything is stored, so the earlier room and listener stay in
     * effect.
     */
    fun setRoomData(data: VideoRoom?, disabled: Boolean, listener: PresenterListener) {
        data ?: return
        videoRoom = data
        this.listener = listener
        binding?.findViewById<RelativeLayout>(R.id.micLayout)?.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the icon's space in the mic layout when the viewer is
        // not the presenter.
        binding?.findViewById<ImageView>(R.id.presenterMicImg)?.visibility = if (VideoRoomUtils.isMePresenter(data)) View.VISIBLE else View.INVISIBLE
        if (disabled) {
            // A disabled view does not perform clicks, so a listener attached by an earlier
            // enabled bind stays set but does not fire.
            binding?.findViewById<LinearLayout>(R.id.videoLayout)?.isEnabled = false
        } else {
            binding?.findViewById<LinearLayout>(R.id.videoLayout)?.apply {
                isEnabled = true
                setOnClickListener(this@FullVideoPresenterView)
            }
        }
        // When the relation status is 1, the button is bound with an empty id and no
        // callback. The guide is stopped and the flag cleared, so a later bind with another status
        // can show it again.
        if (data.relation_status == 1) {
            binding?.findViewById<UiKitSVGAImageView>(R.id.like_svgaview)?.stopEffect()
            binding?.findViewById<VideoAddFriendButton>(R.id.btn_like)?.bind(
                    "",
                    data.member?.sex
                            ?: 0,
                    data
            )
            likeGuideShown = false
        } else {
            binding?.findViewById<VideoAddFriendButton>(R.id.btn_like)?.bind(
                    VideoRoomUtils.getPresenterId(data),
                    data.member?.sex ?: 0,
                    data
            ) { showLikeAnim, sendLikeEvent ->
                if (showLikeAnim) {
                    binding?.findViewById<UiKitSVGAImageView>(R.id.like_svgaview)?.stopEffect()
                } else if (!likeGuideShown && !disabled) {
                    // The like guide is played once, only while the like button is visible
                    binding?.findViewById<VideoAddFriendButton>(R.id.btn_like)?.visibility
                            ?.takeIf { it == View.VISIBLE }?.let {
                                binding?.findViewById<UiKitSVGAImageView>(R.id.like_svgaview)
                                        ?.showEffect("live_like_guide.svga", null, null, null)
                                likeGuideShown = true
                            }
                }
                // This runs whichever animation branch was taken. The presenter id comes from data
                // captured at bind time, not from the current videoRoom.
                sendLikeEvent.takeIf { it }?.let {
                    val presenterId = VideoRoomUtils.getPresenterId(data)
                    listener.onLikeTarget(presenterId)
                }
            }
            binding?.findViewById<UiKitSVGAImageView>(R.id.like_svgaview)?.setmLoops(-1)
        }
    }

    /**
     * Only clicks on the video area reach the listener; the like id only shows a toast.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.videoLayout -> {
                // With the feature switch on and a member present, that one member is wrapped in a
                // one-element list for onMembersClick. Otherwise onMemberClick gets the member id,
                // which is null when there is no room or member.
                if (FeatureSwitch.isEnabled() && videoRoom?.member != null) {
                    listener?.let {
                        // The !! rely on the null check in the if condition just above.
                        val memberList = mutableListOf(videoRoom!!.member!!)
                        it.onMembersClick(memberList)
                    }
                } else {
                    listener?.onMemberClick(videoRoom?.member?.id)
                }
            }
            R.id.image_like -> ToastUtils.show("like")
        }
    }

    /**
     * Stops the guide effect and clears handler2 when the view leaves the window, so nothing keeps
     * running for a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopLikeAnimation()
    }

    /**
     * Shows the rule-break marker for true and removes it from layout (GONE) for false.
     */
    override fun setBreakRule(breakRule: Boolean) {
        binding?.let {
            if (breakRule) {
                it.findViewById<ImageView>(R.id.breakRuleLocalIv)?.visibility = View.VISIBLE
            } else {
                binding?.findViewById<ImageView>(R.id.breakRuleLocalIv)?.visibility = View.GONE
            }
        }
    }

    /**
     * Expects a View visibility constant such as View.VISIBLE or View.GONE.
     */
    fun setTextLoadingView(visibility: Int) {
        binding?.findViewById<TextLoadingView>(R.id.textLoadingView)?.visibility = visibility
    }
}
