package cn.com.elradex.live.businiss

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.elradex.live.common.bean.TopicLabelBean
import cn.com.elradex.member.bean.Member
import cn.com.elradex.member.bean.VideoRoom
import com.daltavia.core.uikit.containers.BaseFragment
import app.session.AuthSession as AppSession
import app.router.config.Router
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import framework.app.common.live.business.manager.VideoRoomManager

/**
 * Base of the video room screens: the 1:1 room ("/live/video_room_private") and
 * [TeamLiveVideoFragment] ("/live/video_room"). It holds the room handed over by the route
 * ([VideoBaseFragmentInjection]: "id", "source", "videoRoom"), the current user, the room layout
 * (R.layout.router_live_video_room: the chat container "includeLayout" and the input bar
 * "add_root_layout") and the hooks its subclasses fill in.
 */
open class VideoBaseFragment : BaseFragment() {

    /** The room id from the route, for a room whose data is not loaded yet. */
    @JvmField
    var pendingRoomId: String? = null

    /** The room handed over by the route. */
    @JvmField
    var videoRoom: VideoRoom? = null

    /** Where the room was entered from ("source" route parameter). */
    @JvmField
    var source: String? = null

    /** The room shown now. */
    @JvmField
    var currentRoom: VideoRoom? = null

    /** The signed-in member. */
    @JvmField
    var currentUser: Member? = null

    /** The topic picked for the room, if any. */
    @JvmField
    var currentTopicId: String? = null

    /** The topic labels offered for the room. */
    @JvmField
    val topicLabelList = ArrayList<TopicLabelBean>()

    @JvmField
    var rootView: View? = null

    /** The room's requests: applying to speak, the chat, the topic label, the KTV program. */
    @JvmField
    var liveManager: VideoRoomManager? = null

    /** Sends a gift to members of the room. */
    @JvmField
    var giftSender: VideoGiftSender? = null

    @JvmField
    var mainHandler: Handler? = Handler(Looper.getMainLooper())

    /** Re-reads the room state into the view, so the user's place in the room is shown. */
    @JvmField
    val checkMemberRunnable = Runnable {
        if (rootView != null) {
            refreshRoomView(currentRoom, false)
        }
    }

    /** True when the signed-in member owns (presents) the room. */
    val isCurrentPresenter: Boolean
        get() {
            val selfId = currentUser?.id
            return selfId != null && selfId == currentRoom?.member?.id
        }

    fun onTopicEmpty(source: String) {
        this.source = source
    }

    fun getCurrentRoom(): VideoRoom? = currentRoom

    fun getCurrentTopicId(): String? = currentTopicId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The route's parameters are registered for this class, also for the screens built on it.
        Router.inject(this, VideoBaseFragment::class.java)
        currentUser = AppSession.instance().get(Member::class.java)
        if (currentRoom == null) {
            currentRoom = videoRoom
        }
        liveManager = VideoRoomManager(currentRoom)
        giftSender = VideoGiftSender()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mContext == null) {
            mContext = context
        }
        val view = rootView ?: inflater.inflate(R.layout.router_live_video_room, container, false)
        rootView = view
        return view
    }

    override fun onDestroy() {
        mainHandler?.removeCallbacks(checkMemberRunnable)
        liveManager?.release()
        super.onDestroy()
    }

    /** A message of the room's chat room has arrived. */
    open fun onChatMessage(message: ChatRoomMessage) {
    }

    /** Called when the room state has been synchronised after an application to speak. */
    open fun onRoomSync() {
    }

    /** Called when the local camera is muted or unmuted. */
    open fun onCameraMuted(mute: Boolean) {
    }

    /** Shows [room] in the view; [isSendMessage] tells whether the chat may be sent to. */
    open fun refreshRoomView(room: VideoRoom?, isSendMessage: Boolean) {
    }

    /** The presenter's list of members who applied to speak. */
    open fun showApplyListDialog() {
    }

    /** Asks [memberId] to step down from the stage. */
    open fun showStepDownDialog(memberId: String?) {
    }

    companion object {
        /** Sends the avatar [avatar] of member [memberId], picked in the room, to the room. */
        @JvmStatic
        fun callSendRoomAvatar(fragment: VideoBaseFragment, avatar: String, memberId: String?) {
            fragment.liveManager?.sendRoomAvatar(avatar, memberId)
        }
    }
}
