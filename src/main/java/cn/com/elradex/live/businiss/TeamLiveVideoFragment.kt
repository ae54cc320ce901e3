/*
 * Drives the chat and mic-request side of a team video room screen: it builds a chat panel once,
 * keeps a capped list of room messages and shows them in a list with an optional header. Incoming
 * room messages go to a dispatcher, which calls back into this screen to add each message, refresh
 * the list and scroll to the end. The apply-for-mic button shows different text and actions for
 * the presenter, members already on mic and other viewers. A 30-second countdown, started when the
 * room syncs, clears the applied flag when it runs out. Gift sending, text input and song
 * selection are wired from the same panel.
 */
package cn.com.elradex.live.businiss

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import cn.com.elradex.live.businiss.bean.ExitChatMessage
import cn.com.elradex.live.businiss.ktv.KTVSongDialogFragment
import cn.com.elradex.live.businiss.view.LiveVideoChatView
import cn.com.elradex.live.businiss.view.RoomMsgInputView
import cn.com.elradex.member.bean.LiveGift
import cn.com.elradex.member.bean.Member
import cn.com.elradex.member.bean.VideoRoom

import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage

import common.core.app.base.event.PicUploadEvent
import common.core.app.base.message.MessageDispatcher
import lib.core.ui.common.utils.NavigationBarUtils as NavigationBarUtil
import app.permission.PermissionModule
import android.app.Activity
import app.common3.ToastUtils
import app.router.config.Router
import common.core.app.widget.dialog.ApplyConfirmDialog
import app.util7.ScreenUtils as DensityUtils
import app.util7.ScreenUtils as ScreenMetrics
import app.util.StringUtils
import feature.live.room.video.data.ext.getGiftReceiver
import feature.live.room.video.data.ext.getLiveMember
import feature.live.room.video.data.ext.getPresenterMember
import feature.live.room.video.data.ext.getRoomMode
import feature.live.room.video.data.ext.isSelf
import feature.live.room.video.data.type.RoomMode
import feature.live.room.video.message.builder.MessageExtensionBuilder
import feature.live.room.video.ui.adapter.ChatMessageAdapter
import com.fennevik.ktv.KtvConfig
import feature.live.room.video.ui.listener.ItemClickListener
import feature.live.room.video.ui.listener.ext.showGiftPanel
import feature.live.room.video.ui.listener.ext.showMemberDetail

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.ArrayList

/**
 * 热聊界面逻辑类
 */
class TeamLiveVideoFragment : VideoBaseFragment() {

    /**
     * Rebuilt only when the include layout is empty (see refreshRoomView), then read back from
     * that layout's first child, so it can stay null until the view exists.
     */
    private var chatView: LiveVideoChatView? = null

    private var adapter: ChatMessageAdapter? = null
    private var messageHelper: MessageDispatcher<ChatRoomMessage>? = null
    private var inflater: LayoutInflater? = null
    /**
     * Shared with ChatMessageAdapter as its data, so changes only show after notifyDataSetChanged.
     */
    private val messages = ArrayList<ChatRoomMessage>()
    /**
     * Seconds left before a pending mic request is treated as expired; reset to 30 by
     * startCountdown.
     */
    private var countdown: Int = 30

    /**
     * Runs once a second on mainHandler: from 30 it shows 29s, 28s and so on, and on the 30th tick
     * it reaches 0, clears the applied flag and redraws the button. It does not post itself again
     * after that.
     */
    private val countdownTask = object : Runnable {
        override fun run() {
            countdown--
            if (countdown <= 0) {
                stopCountdown()
                liveManager?.setApplied(false)
                refreshApplyButton()
            } else {
                chatView?.binding?.applyBinding?.applyTime?.text = "${countdown}s"
                mainHandler?.postDelayed(this, 1000)
            }
        }
    }

    /**
     * Marks the user as having applied, then redraws the button so it reads as applied before the
     * countdown starts.
     */
    override fun onRoomSync() {
        liveManager?.setApplied(true)
        refreshApplyButton()
        startCountdown()
    }

    private fun startCountdown() {
        countdown = 30
        chatView?.binding?.applyBinding?.applyTime?.visibility = View.VISIBLE
        chatView?.binding?.applyBinding?.applyTime?.text = "${countdown}s"
        // Removing any queued tick first means a second call restarts the count and does not run
        // two ticks per second.
        mainHandler?.removeCallbacks(countdownTask)
        mainHandler?.postDelayed(countdownTask, 1000)
    }

    /**
     * Hides the timer text and drops any queued tick. The count value stays as it is until the
     * next start.
     */
    private fun stopCountdown() {
        chatView?.binding?.applyBinding?.applyTime?.visibility = View.GONE
        mainHandler?.removeCallbacks(countdownTask)
    }

    override fun onCameraMuted(mute: Boolean) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        ExitChatMessage(null)
        // The dispatcher's callback hands each message back to onMessageReceived. A message that
        // is not a ChatRoomMessage arrives as null, which only trims the list.
        messageHelper = MessageDispatcher<ChatRoomMessage>(mContext, mainHandler, null).apply {
            setCallback(object : MessageDispatcher.Callback<Any> {
                override fun onMessage(message: Any?) {
                    message?.let {
                        onMessageReceived(it as? ChatRoomMessage)
                    }
                }
            })
        }
        messageHelper?.start()
        this.inflater = inflater
        // checkMemberRunnable is first run 15 seconds after the view is created.
        mainHandler?.postDelayed(checkMemberRunnable, 15000)
        // Builds the chat panel, adapter and input listeners on first call; isSendMessage=true is
        // passed on to the adapter.
        refreshRoomView(currentRoom, true)
        return view
    }

    /**
     * Refreshes and scrolls only once an adapter exists; before setupAdapter runs, messages still
     * pile up in the list.
     */
    fun onMessageReceived(message: ChatRoomMessage?) {
        appendMessage(message)
        if (messages.size > 0) {
            if (null != adapter) {
                adapter?.notifyDataSetChanged()
                scrollToBottom()
            }
        }
    }

    /**
     * The loop trims before adding, so the list never holds more than 200. At 200 entries, one
     * oldest entry is dropped and the new one makes 200 again. A null message still trims.
     */
    fun appendMessage(message: ChatRoomMessage?) {
        // 最多保留200条消息
        while (messages.size >= 200) {
            messages.removeAt(0)
        }
        message?.let {
            messages.add(it)
        }
    }

    override fun onChatMessage(message: ChatRoomMessage) {
        super.onChatMessage(message)
        // Chat messages are not added here directly; they pass through the dispatcher and come
        // back via its callback.
        messageHelper?.addMessage(message)
    }

    override fun onDestroy() {
        // Releases the dispatcher and cancels the countdown before the base teardown, so no queued
        // tick runs after destroy.
        messageHelper?.release()
        stopCountdown()
        super.onDestroy()
    }

    /**
     * Item clicks pass the clicked user id to the member detail view. The header row is added only
     * when the list has no header yet, so repeated calls do not stack headers.
     */
    fun setupAdapter(needUpdate: Boolean) {
        //初始化 listView
        adapter = ChatMessageAdapter(
            mContext, messages, needUpdate, 200,
            object : ItemClickListener<String> {
                override fun onItemClick(view: View?, userId: String?) {
                    this@TeamLiveVideoFragment.showMemberDetail(userId)
                }

            }
        )
        var rankView: View? = null
        inflater?.let { layoutInflater ->
            rankView = liveManager?.createHeaderView(currentRoom, layoutInflater)

        }
        rankView?.let {
            val count = chatView?.binding?.liveDynamicBinding?.msgList?.headerViewsCount ?: 0
            if (count <= 0) {
                chatView?.binding?.liveDynamicBinding?.msgList?.addHeaderView(it)
            }

        }
        chatView?.binding?.liveDynamicBinding?.msgList?.adapter = adapter
    }

    fun setupInputView() {
        // The input view is looked up inside add_root_layout; if either view is missing, no
        // listeners are set.
        val inputView = rootView?.findViewById<RelativeLayout>(R.id.add_root_layout)?.findViewById<RoomMsgInputView>(R.id.msgInput)
        inputView?.setClickListener(object : RoomMsgInputView.RoomMsgInputListener {
            override fun onEditTextClick() {
                val dialog = LiveEditDialog(activity!!) { inputContent ->
                    inputContent?.let {
                        // Only when the send result carries content is a local copy built, marked
                        // as sent by the current user, with the send result as its remote
                        // extension. It is then added to the list so the sender sees it at once.
                        liveManager?.sendTextMessage(it) { ext ->
                            if (ext.content != null) {
                                val msg = ChatRoomMessageBuilder.createChatRoomTextMessage(currentRoom?.chat_room_id, ext.content)
                                msg.fromAccount = currentUser?.id
                                msg.setRemoteExtension(MessageExtensionBuilder.buildRemoteExtension(mContext, null, ext))
                                appendMessage(msg)
                                adapter?.notifyDataSetChanged()
                                scrollToBottom()
                            }
                        }
                    }
                }
                // Assumes mContext is a FragmentActivity; any other context throws here.
                dialog.show((mContext as FragmentActivity).supportFragmentManager, "edittextDialog")
            }

            override fun onSendGiftsClick() {
                val roomMembers = currentRoom?.live_members
                // An empty or missing member map shows a toast and opens no panel.
                if (roomMembers == null || roomMembers.isEmpty()) {
                    ToastUtils.showToast(R.string.live_toast_send_gifts_empty_uid)
                    return
                }
                val members = ArrayList<Member>()

                currentRoom?.live_members?.let { roomMember ->
                    for (member in roomMember.values) {
                        if (member == null) {
                            continue
                        }
                        // The current user is skipped unless they are the only member, so a lone
                        // user can still pick themselves. Example: members {A, B, self} yields A
                        // and B.
                        if (roomMember.values.size != 1 && member.id == currentUser?.id) {
                            continue
                        }
                        // isHost is set on the shared member object, true when its id matches the
                        // room owner's id.
                        member.isHost = member.id == currentRoom?.member?.id
                        members.add(member)
                    }
                    this@TeamLiveVideoFragment.showGiftPanel(members)
                }
            }

            override fun onSingleRoseClick(liveGift: LiveGift?) {
                if (null == liveGift) {
                    return
                }

                // Sends to the room's gift receiver, falling back to the room owner; if both ids
                // are empty, a toast is shown and nothing is sent.
                var uid = currentRoom?.getGiftReceiver()?.id
                if (StringUtils.isEmpty(uid)) {
                    uid = currentRoom?.member?.id
                }
                if (StringUtils.isEmpty(uid)) {
                    ToastUtils.showText("暂无可赠送用户")
                    return
                }
                val listener = giftSender
                listener?.sendGift(liveGift.id, currentRoom?.room_id, mutableListOf(uid!!))

            }
        })
    }

    /**
     * 刷新申请连麦按钮状态
     */
    fun refreshApplyButton() {
        //标志为背景
        chatView?.binding?.applyBinding?.imageIcon?.visibility = if (isCurrentPresenter) View.GONE else View.VISIBLE
        //字体颜色
        mContext?.let {
            // White is set first as the default. The presenter branch then overrides it with blue.
            chatView?.binding?.applyBinding?.applyState?.setTextColor(ContextCompat.getColor(it, R.color.white_color))
        }

        // Three states: the presenter opens the apply list; a member on mic can step down; anyone
        // else can apply. The presenter and on-mic states also stop the countdown.
        if (isCurrentPresenter) {
            //主播
            chatView?.binding?.applyBinding?.applyState?.text = "申请列表"

            mContext?.let {
                chatView?.binding?.applyBinding?.applyState?.setTextColor(ContextCompat.getColor(it, R.color.live_common_blue_color))
            }
            chatView?.binding?.applyBinding?.rootLayout?.setOnClickListener {
                showApplyListDialog()
            }
            stopCountdown()
        } else {
            //普通用户
            val isOnVideo = currentRoom?.getLiveMember(currentUser?.id) != null
            // Being on mic clears the applied flag, since the request has been met.
            if (isOnVideo) {
                //上麦显示
                liveManager?.setApplied(false)
                chatView?.binding?.applyBinding?.applyState?.text = "下麦"
                chatView?.binding?.applyBinding?.rootLayout?.setOnClickListener {
                    showStepDownDialog(currentUser?.id)
                }
                stopCountdown()
            } else {
                chatView?.binding?.applyBinding?.imageIcon?.visibility = View.GONE
                // The text follows the applied flag, which onRoomSync sets and the countdown or
                // going on mic clears.
                chatView?.binding?.applyBinding?.applyState?.text = if (liveManager?.isApplied() == true) "已申请" else "申请连麦"
                chatView?.binding?.applyBinding?.rootLayout?.setOnClickListener {
                    showApplyConfirmDialog()
                }
            }
        }
    }

    /**
     * 提交申请
     */
    fun showApplyConfirmDialog() {
        // Does nothing while a request is pending. Otherwise it confirms first and calls applyMic
        // only after the user accepts.
        if (liveManager?.isApplied() != true) {
            context?.let { ctx ->
                ApplyConfirmDialog.show(ctx) {
                    liveManager?.applyMic()
                }
            }
        }
    }

    @RequiresApi
    override fun onResume() {
        super.onResume()
        // Leaves the input hidden while the loading layout is still showing or the root view is
        // gone.
        if (rootView == null ||
                rootView?.findViewById<RelativeLayout>(R.id.add_root_layout)?.findViewById<RelativeLayout>(R.id.rl_load_layout)?.visibility == View.VISIBLE) {
            return
        }
        rootView?.findViewById<RelativeLayout>(R.id.add_root_layout)
                ?.findViewById<RoomMsgInputView>(R.id.msgInput)?.visibility = View.VISIBLE
    }

    /**
     * Handled on the main thread: a finished picture upload reopens the apply confirmation, which
     * still does nothing if already applied.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun picUploadSuccess(event: PicUploadEvent) {
        showApplyConfirmDialog()
    }

    /**
     * 刷新房间界面
     */
    override fun refreshRoomView(room: VideoRoom?, isSendMessage: Boolean) {
        rootView?.findViewById<LinearLayout>(R.id.includeLayout)?.let {
            room?.isSelf()
            it.visibility = View.VISIBLE
        }
        val includeLayout = rootView?.findViewById<LinearLayout>(R.id.includeLayout)
        // The panel is built only when the container is empty, so later calls reuse it and only
        // refresh visibility, the button and KTV state.
        if (includeLayout?.childCount == 0) {
            chatView = LiveVideoChatView(mContext)
            val rootLayout = chatView?.binding?.liveDynamicBinding?.rootLayout
            val layoutParams = rootLayout?.layoutParams as? RelativeLayout.LayoutParams
            // The 45dp bottom margin on the dynamic area is converted to pixels for the current
            // screen density.
            layoutParams?.setMargins(0, 0, 0, DensityUtils.dp2px(45f))
            chatView?.binding?.liveDynamicBinding?.gradientBackground?.visibility = View.VISIBLE
            rootView?.findViewById<LinearLayout>(R.id.includeLayout)?.addView(chatView, ViewGroup.MarginLayoutParams(-1, -1).apply {
                mContext?.let {
                    if (NavigationBarUtil.hasNavigationBar(it as? Activity)) {
                        // On devices with a navigation bar, the panel gets a bottom margin of that
                        // bar's height so it is not covered.
                        bottomMargin = ScreenMetrics.getNavigationBarHeight()
                    }
                }
            })
            chatView?.binding?.liveDynamicBinding?.msgList?.requestDisallowIntercept = false
            setupAdapter(isSendMessage)
            setupInputView()
        }
        // This overrides the visibility set during the build: the gradient shows only for a
        // non-null room in team mode.
        chatView?.binding?.liveDynamicBinding?.gradientBackground?.visibility = if (room != null && room.getRoomMode() == RoomMode.getTeamMode()) View.VISIBLE else View.GONE
        // Re-reading the child keeps chatView tied to the view that is actually attached.
        chatView = rootView?.findViewById<LinearLayout>(R.id.includeLayout)?.getChildAt(0) as? LiveVideoChatView
        refreshApplyButton()
        setupKtvButton()
    }

    /**
     * 设置KTV
     */
    fun setupKtvButton() {
        // Visibility depends on the current user being a presenter member of the room. The mode
        // passed to the dialog depends separately on isCurrentPresenter.
        val isPresenter = currentRoom?.getPresenterMember(currentUser?.id) != null
        //切歌可见
        val visibility = if (isPresenter) View.VISIBLE else View.GONE
        chatView?.binding?.ktvMusicImage?.visibility = visibility
        chatView?.binding?.ktvMusicImage?.setOnClickListener {
            val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            val ctx = context ?: return@setOnClickListener
            // The song dialog opens only after both storage permissions are granted; denial shows
            // a long toast instead.
            PermissionModule.getManager().requestPermissions(ctx, permissions) {
                onGranted {
                    val dialog = mContext?.let { ctx ->
                        KTVSongDialogFragment(
                            ctx, currentRoom?.room_id,
                            if (isCurrentPresenter) KtvConfig.getPresenterMode() else "",
                            0, liveManager?.getKtvProgram()
                        )
                    }
                    dialog?.show((mContext as FragmentActivity).supportFragmentManager, "ktvSongDialog")
                }
                onDenied {
                    Toast.makeText(context, getString(R.string.toast_no_permissions, "存储"), Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * listView自动滚动到底部
     */
    fun scrollToBottom() {
        if (null == adapter) {
            return
        }
        val headerViewCount = chatView?.binding?.liveDynamicBinding?.msgList?.headerViewsCount ?: 0
        // The last row index counts header rows. With 10 messages and 1 header the list has 11
        // rows, so it scrolls to 10 + 1 − 1 = 10.
        chatView?.binding?.liveDynamicBinding?.msgList?.smoothScrollToPosition(adapter!!.count + headerViewCount - 1)
    }
}
