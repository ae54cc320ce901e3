/*
 * Runs the screen for a one-to-one video call. It inflates the layout once, builds a RoomManager
 * from the room given by setRoom, and hands that manager to CallPresenter and StagePresenter. It
 * then reacts to their LiveRoomCallback and LiveStageCallback events by redrawing the left (self)
 * and right (peer) video views. Room data is read back through videoRoom from the RoomManager
 * state, so a room replaced in onRoomInfoUpdate is what every later call sees. A background Timer
 * posts ticks to the main-thread handler, which rebuilds the mm:ss label and the call length sent
 * when the call ends. Hang-up, timeout and a room that is no longer live each end in
 * finishLiveFragment, which sends that signal and releases the views and the manager.
 */
package com.brimenia.live.api.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import cn.com.elradex.live.common.bean.BreakTheRoleMsg
import cn.com.elradex.member.bean.Member
import cn.com.elradex.member.bean.VideoRoom
import com.brimenia.live.api.view.VideoBaseView
import com.brimenia.live_api.R
import com.brimenia.live_api.databinding.LiveCallVideoFragmentLayoutBinding
import com.elradex.live.common.data.bean.IMCustomMsg
import com.elradex.live.common.data.event.DesktopEvent
import com.elradex.live.common.receiver.ScreenBroadcastReceiver
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.core.uikit.dialog.CustomLiveVideoDialog
import feature.call.live.api.contract.LiveCallApi
import feature.call.live.api.contract.LiveStageCallback
import feature.call.live.api.core.stage.CallPresenter
import feature.call.live.api.core.stage.LiveCallApiImpl
import feature.call.live.api.core.stage.RoomManager
import feature.call.live.api.core.stage.RoomUtils
import feature.call.live.api.core.stage.StagePresenter
import app.log6.LogUtil
import app.common2.NetworkUtils as NetworkUtil
import app.common2.NetworkUtils
import app.util7.ScreenUtils as ScreenMetrics
import app.util.StringUtils
import app.util.MainHandler as ThreadUtils
import app.router.config.Router
import app.view.click.DebouncedClickListener
import app.event.bus.EventBusProxy as EventBusHelper
import app.common3.ToastUtils
import core.app.common.base.navigation.AnalyticsUtil
import feature.room.live.api.callback.LiveRoomCallback
import feature.signal.live.api.bean.LiveSignal
import feature.signal.live.api.core.sender.LiveSignalSender
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sdk.media.core.rtc.view.factory.VideoViewFactory
import app.session.AuthSession as AppSession
import java.util.ArrayList
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * 视频通话页面
 */
class LiveCallVideoFragment : BaseImmersiveFragment(), LiveRoomCallback,
    LiveStageCallback {
    /**
     * Selects the like-button behaviour: 0 or 1 sends a like to the peer with this value, 2 only
     * shows a toast, and any other value does nothing.
     */
    var callType = 0
    private var currentMember: Member? = null
    private var roomManager: RoomManager? = null
    private var callPresenter: CallPresenter? = null
    private var stagePresenter: StagePresenter? = null
    private var liveTimer: Timer? = null
    private var callSeconds = 0
    private var binding: LiveCallVideoFragmentLayoutBinding? = null
    private var rtcStarted = false
    /**
     * Zero means "not started"; the first timer tick stores the current time here, and later ticks
     * measure from it.
     */
    private var startTimeMillis: Long = 0
    /**
     * Main-looper handler shared with RoomManager and used for delayed posts; it consumes every
     * message but only acts on MSG_LIVE_TIMER. Clearing it in stopLiveAndResetView or onDestroy
     * also drops pending gift-hide and refresh posts.
     */
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        LogUtil.info(TAG, "handler:: msg = $msg, what = ${msg.what}")
        if (msg.what == MSG_LIVE_TIMER) {
            updateCallTimeText()
        }
        true
    }
    private val liveApi: LiveCallApi = LiveCallApiImpl(this)

    /**
     * 当前房间
     */
    private var room: VideoRoom? = null

    /**
     * 当前自己
     */
    val selfMember: Member?
        get() {
            return currentMember
        }

    /**
     * 右边视频显示
     */
    val rightVideoView: VideoBaseView?
        get() {
            return binding?.otherView
        }

    /**
     * 左边视频显示
     */
    val leftVideoView: VideoBaseView?
        get() {
            return binding?.ownerView
        }

    /**
     * Comes from the RoomManager state, not from the room field, so it is null until
     * initPresenters has run.
     */
    val videoRoom: VideoRoom?
        get() {
            return roomManager?.getRoomState()?.getRoom()
        }

    private fun initPresenters() {
        // RoomManager is built first because both presenters take it; the room is put into its
        // state before startCall runs, and the room is null unless setRoom was called before
        // onCreateView.
        currentMember = AppSession.instance().get(Member::class.java)
        roomManager = RoomManager(
            this,
            getSafeContext(),
            "",
            handler
        )
        roomManager?.getRoomState()?.setRoom(room)
        roomManager?.startCall(room, true)
        callPresenter = CallPresenter(this, roomManager, currentMember)
        stagePresenter = StagePresenter(
            getSafeContext(),
            this,
            roomManager,
            currentMember
        )
    }

    /**
     * 是否自己 Host
     */
    private val isSelfHost: Boolean
        get() {
            // True only when the room has a host id that is not empty and equals the signed-in
            // member's id; a missing room or host gives false.
            val hostId = if (videoRoom != null && videoRoom?.member != null) videoRoom?.member?.id else ""
            return !(TextUtils.isEmpty(hostId) || hostId != currentMember?.id)
        }

    /**
     * 挂断通话
     */
    fun requestHangUp() {
        // A member who is on stage must confirm through the exit dialog; anyone else leaves at
        // once without a dialog.
        val self = videoRoom?.let { RoomUtils.getStageMember(it, currentMember?.id) }
        if (self != null) {
            showExitDialog()
        } else {
            finishLiveFragment(true)
        }
    }

    /**
     * Changes state only when the room has no peer: it turns the mic flag off, and turns the
     * camera flag off too if the right view is still bound to the signed-in member. Any case with
     * a peer leaves the state as it is.
     */
    private fun updateMicStatus(room: VideoRoom?) {
        if (room == null) return
        val someOther = RoomUtils.getPeerMember(room)

        //对方信息
        if (someOther != null) {
            if (binding?.otherView?.isSameMember(someOther) != false) return
        }
        if (someOther == null && roomManager != null) {
            roomManager?.getRoomState()?.setMicOn(false)
            if (binding?.otherView?.isSameMember(currentMember) == true) {
                roomManager?.getRoomState()?.setCameraOn(false)
            }
        }
    }

    /**
     * 数据恢复
     */
    private fun applyRoomState(room: VideoRoom?, isSelfHost: Boolean) {
        if (room == null) {
            return
        }
        // When there is no presenter, or it is not streaming, the views are cleared and the mode
        // stored for the signed-in member is applied again.
        if (callPresenter == null || !callPresenter!!.isStreaming()) {
            resetStageItem()
            val mode = callPresenter?.findMode(selfMember?.id)
            if (mode != null) callPresenter?.applyMode(
                mode
            )
        }

        //local stream
        if (!isSelfHost) {
            // A guest on stage is put into MIC_SPEAKER mode; if the room shows the guest's mic as
            // off, the mic is also enabled locally.
            if (RoomUtils.isMicOn(room, selfMember?.id)) {
                val user = RoomUtils.getStageMember(room, selfMember?.id)
                if (user != null) {
                    callPresenter?.setMode(VideoViewFactory.Mode.MIC_SPEAKER)
                }
            } else {
                val user = RoomUtils.getStageMember(room, selfMember?.id)
                if (user != null) {
                    callPresenter?.setMode(VideoViewFactory.Mode.MIC_SPEAKER)
                    callPresenter?.setMicEnabled(true)
                }
            }
        } else {
            val user = RoomUtils.getStageMember(room, selfMember?.id)
            if (user != null) {
                // The host's local mic is set to the opposite of the room's mic flag for the host.
                callPresenter?.setMicEnabled(
                    !RoomUtils.isMicOn(room, selfMember?.id)
                )
            }
        }

        //self
        setVideoLayout(room, selfMember?.id)

        //other
        val someOther = RoomUtils.getPeerMember(room)
        if (someOther != null) {
            setVideoLayout(room, someOther.id)
        } else {
            // With no peer left, the right view stops its video, so it does not keep showing the
            // last stream.
            rightVideoView?.stopVideo()
        }

        callPresenter?.refreshRoom(room)
    }

    /**
     * 设置 Video layout
     */
    private fun setVideoLayout(room: VideoRoom?, account: String?) {
        LogUtil.verbose(TAG, "setVideoLayout :: account = $account")
        val viewFactory = callPresenter?.getViewFactory()
        // Returns without drawing when the account is empty, the room is null, the presenter has
        // no view factory yet, or the room is not live.
        if (TextUtils.isEmpty(account) || room == null || viewFactory == null) {
            return
        }
        if (!RoomUtils.isLiveRoom(room)) {
            return
        }
        if (currentMember?.id == account) {
            val stageMember = RoomUtils.getSelfStageMember(room)
            if (stageMember != null) {
                binding?.ownerView?.visibility = View.VISIBLE
                binding?.ownerView?.showVideo(false, stageMember, viewFactory)
                LogUtil.info(
                    TAG,
                    "setVideoLayout::mine::twoMaleView:: account = $stageMember"
                )
            }
        } else {
            // Any account other than the signed-in member's draws the room's peer; the account
            // value is not used to look up the member.
            val member = RoomUtils.getPeerMember(room)
            if (member != null) {
                binding?.otherView?.visibility = View.VISIBLE
                binding?.otherView?.showVideo(false, member, viewFactory)
                binding?.otherView?.bindRoom(videoRoom, videoRoom?.let { RoomUtils.getPeerMember(it) }, false)
                LogUtil.info(
                    TAG,
                    "setVideoLayout::other::twoPresenterView:: account = $member"
                )
            }
        }
    }

    override fun onBreakTheRole(msg: BreakTheRoleMsg?) {
        callPresenter?.onBreakTheRole(msg)
        // Refreshes the room after the ban period given in the message, counted in milliseconds by
        // postDelayed; when that value is null, 2000 ms is used.
        handler.postDelayed({
            callPresenter?.refreshRoom(videoRoom)
        }, msg?.ban_peroid ?: 2000)
    }

    override fun onSpeakIds(speakIds: ArrayList<String>) {
        super.onSpeakIds(speakIds)
    }

    fun setRoom(room: VideoRoom?) {
        this.room = room
    }

    private fun showExitDialog() {
        val dialog = CustomLiveVideoDialog(context, object : CustomLiveVideoDialog.LiveVideoCallback {
            override fun onPositiveClick(dialog: CustomLiveVideoDialog) {
                // Does nothing when RoomManager is gone; otherwise sends the room id, live id and
                // peer id to hangUp.
                val roomManager = this@LiveCallVideoFragment.roomManager ?: return
                val room = videoRoom
                roomManager.hangUp(
                    room?.room_id,
                    videoRoom?.live_id,
                    videoRoom?.let { RoomUtils.getPeerMember(it) }?.id
                ) {
                    // The hang-up callback is logged with its thread name and then switched to the
                    // main thread, and the fragment is finished only if it is still alive at that
                    // point.
                    LogUtil.info(TAG, "currentThread :: " + Thread.currentThread().name)
                    ThreadUtils.runOnMainThread {
                        if (NetworkUtils.isFragmentAlive(this@LiveCallVideoFragment)) {
                            finishLiveFragment(true)
                        }
                    }
                }
            }

            override fun onNegativeClick(dialog: CustomLiveVideoDialog) {
            }
        })
        // The texts are set after show() is called.
        dialog.show()
        dialog.setTitleText("你正在视频连麦中")
        dialog.setContentText("确定要退出吗？")
        dialog.setNegativeText("再等等")
        dialog.setPositiveText("退出")
    }

    private fun showFirstCallTip(isFirst: Boolean) {
        // A single-button tip dialog with a null callback; isFirst does not change what is shown.
        val dialog = CustomLiveVideoDialog(getSafeContext(), null)
        dialog.show()
        dialog.setSingleBtnText("我知道了")
        dialog.setContentText("视频约会首次消耗一杯啤酒")
    }

    private fun updateCallTimeText() {
        LogUtil.info(
            TAG,
            "showTimerStr :: startCallTimeMills = " +
                    startTimeMillis
        )
        // Example: if the first tick set the start time and 125 s have passed, secs is 125,
        // minutes is 2 and seconds is 5, so the label reads "02:05".
        if (startTimeMillis == 0L) {
            startTimeMillis = System.currentTimeMillis()
        }
        val secs = ((System.currentTimeMillis() - startTimeMillis) / 1000).toInt()
        callSeconds = secs
        val seconds = secs % 60
        val minutes = secs / 60
        binding?.timer?.text = String.format(Locale.CHINA, "%02d:%02d", minutes, seconds)
    }

    override fun finishLiveFragment(finish: Boolean) {
        // The signal carries callSeconds from the last timer tick, so it is 0 if no tick ran, plus
        // the peer id, or null when there is no room or peer.
        val signal = LiveSignal(
            "audio", callSeconds,
            (if ((videoRoom != null && RoomUtils.getPeerMember(videoRoom!!) != null)) RoomUtils.getPeerMember(
                videoRoom!!
            )?.id else null)
        )
        signal.prepare()
        LiveSignalSender.send(signal)
        LogUtil.debug(TAG, "finishLiveFragment :: finish = $finish")
        releaseResources()
        // The hang-up analytics event is sent only when finish is true; the signal and the
        // resource release happen in both cases.
        if (finish) {
            AnalyticsUtil.trackHangUp()
        }
    }

    private fun releaseResources() {
        // Both video views are reset before the manager is released.
        leftVideoView?.reset()
        rightVideoView?.reset()
        roomManager?.release()
    }

    fun ignoreString(str: String?) {
    }

    fun ignoreInteger(str: Int?) {
    }

    fun ignoreIntegerArg(str: Int?) {
    }


    private fun cancelTimer() {
        liveTimer?.cancel()
        liveTimer = null
    }

    override fun onStageStopped() {
        callPresenter?.stop()
    }

    override fun onStageStarted() {
        callPresenter?.start()
    }

    override fun onCustomMsg(msg: IMCustomMsg?, isSelf: Boolean) {
        super.onCustomMsg(msg, isSelf)
    }

    override fun onCallTimeout() {

        finishLiveFragment(true)
    }

    override fun onVibrate() {
        // Vibrates once for 1000 ms with no initial delay; nothing happens when the fragment has
        // no context or the service is missing.
        var vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        vibrator?.vibrate(longArrayOf(0, 1000), -1) //-1为不重复，数字是重复震动的pattern起始下标，
    }

    override fun onSpeakerChanged(speaker: String?) {
        if (videoRoom != null && speaker != null) {
            // The speaker's own view is reset: the left view for the signed-in member, the right
            // view for anyone else.
            if (TextUtils.equals(selfMember?.id, speaker)) leftVideoView?.reset() else rightVideoView?.reset()
        }
    }

    override fun showGift() {
        // Returns when the view is not bound; this also means binding is non-null for the
        // HideGiftRunnable below.
        val gift = binding?.gift ?: return
        val nickName = if (videoRoom != null && RoomUtils.getHostMember(
                videoRoom!!
            ) != null
        ) RoomUtils.getHostMember(videoRoom!!)?.nickname else null
        // The label is "送出", prefixed with the host's nickname when the host has one.
        gift.text = if (StringUtils.isEmpty(nickName)) "送出" else "${if (videoRoom != null) RoomUtils.getHostMember(
            videoRoom!!
        )?.nickname else null} 送出"
        // The label fades in over 200 ms; HideGiftRunnable fades it out 2000 ms after this post,
        // unless the handler is cleared first.
        gift.animate().setInterpolator(LinearInterpolator()).alpha(1f)
            .setDuration(200).start()
        handler.postDelayed(HideGiftRunnable(binding!!), 2000)

        binding?.svga?.setSvg("beer_gift.svga")
        // Plays the gift animation one time.
        binding?.svga?.play(1)
    }

    override fun onRtcType(rtcType: String) {
        if (!rtcStarted) {
            rtcStarted = true
        }
    }

    override fun onSpeakerSwitch(isOn: Boolean) {
        LogUtil.info(TAG, "切换扬声器  flag = $isOn")
    }

    override fun showLikeReceived(msg: String?, type: Int) {
        // The received message is shown on the load-failed overlay, which hides the call layout;
        // type is not used.
        showLoadFailed(msg)
    }


    override fun onLikeReceived() {
        ToastUtils.showToast("对方点赞后免费无限通话")
        // The like button switches to the liked icon and its caption to the invite-like text.
        binding?.bottomControl?.ivLike?.setBackgroundResource(R.drawable.live_call_video_like_icon)
        binding?.bottomControl?.tvLikeStatus?.text = getString(R.string.live_call_invite_like)
    }

    override fun onLikeInviteSuccess() {
        ToastUtils.showToast("邀请对方点赞成功，对方点赞后免费无限通话")
    }

    override fun refreshStageVideoView(room: VideoRoom?) {
        LogUtil.info(
            TAG, "refreshStageVideoView :: videoRoom = $room"
        )
        // The screen is shown only when the room exists, the signed-in member is one of its live
        // members, and the room is live; any other case ends the call.
        if ((room != null && RoomUtils.getLiveMember(
                room,
                currentMember?.id
            ) != null) && RoomUtils.isLiveRoom(room)
        ) {
            showVideoLayout()
            if (room != null) {
                // Without a network, the layout is shown but the mic state and the video views are
                // left as they are.
                if (NetworkUtils.isNetworkAvailable(getSafeContext())) {
                    updateMicStatus(room)
                    applyRoomState(room, isSelfHost)
                }
            }
        } else {
            LogUtil.info(TAG, "refreshStageVideoView :: videoRoom not live")
            finishLiveFragment(true)
        }
    }

    override fun onRoomInfoUpdate(msg: IMCustomMsg?) {
        // A message that carries love_room replaces the stored room; either way the view is
        // refreshed from the stored state.
        val loveRoom = msg?.love_room
        if (loveRoom != null) {
            roomManager?.getRoomState()?.setRoom(loveRoom)
            LogUtil.debug(TAG, "onRoomInfoUpdate 收到刷新房间信息的消息 VIDEO_ROOM = " + msg?.love_room)
        }
        refreshStageVideoView(videoRoom)
    }

    override fun updateMemberVolume(room: VideoRoom?, account: String?, volume: Int) {
        if (room == null) {
            return
        }
        // The host's volume goes to the left view and the peer's to the right; any other account
        // is ignored.
        if (account == room.member?.id) {
            leftVideoView?.showVolume(volume)
        } else if (account == RoomUtils.getPeerMember(room)?.id) {
            rightVideoView?.showVolume(volume)
        }
    }

    override fun showVideoLayout() {
        binding?.rootLayout?.visibility = View.VISIBLE
        binding?.loadLayout?.visibility = View.GONE
    }

    override fun showLoadFailed(msg: String?) {
        // The call layout is made invisible rather than gone, the overlay is shown with its
        // spinner hidden, and the text is set to msg.
        binding?.rootLayout?.visibility = View.INVISIBLE
        binding?.loadLayout?.visibility = View.VISIBLE
        binding?.loading?.visibility = View.GONE
        binding?.loadText?.text = msg.toString()
    }

    override fun stopLiveAndResetView() {
        // Removes every pending message and post, which drops queued timer ticks, the gift
        // fade-out and any delayed room refresh.
        handler.removeCallbacksAndMessages(null)
        resetStageItem()
        cancelTimer()
        binding?.ownerView?.setTextLoadingView(View.GONE)
        binding?.otherView?.setTextLoadingView(View.GONE)
        LogUtil.info(TAG, "stopLiveAndResetView::")
    }

    override fun resetStageItem() {
        LogUtil.info(TAG, "resetStageItem::")
        leftVideoView?.reset()
        rightVideoView?.reset()
    }

    override fun onBreakRuleStateChange(isBreakRule: Boolean) {
        // Runs only with a network; a missing room or member id leaves both views as they are.
        if (NetworkUtils.isNetworkAvailable(getSafeContext())) {
            try {
                val room = videoRoom
                val uid = currentMember?.id
                if (room == null || uid == null) return

                //主持人的id等于uid，说明是主持人违规
                if (uid == room.member?.id) {
                    binding?.ownerView?.setBreakRule(isBreakRule)
                } else if (RoomUtils.getSecondMember(room) != null
                    && uid == RoomUtils.getPeerMember(room)?.id
                ) {
                    //嘉宾不为空且uid等于嘉宾的id，说明是嘉宾违规
                    binding?.otherView?.setBreakRule(isBreakRule)
                } else {
                    //其他的人违规，主持人和嘉宾都是非违规的状态
                    binding?.ownerView?.setBreakRule(false)
                    binding?.otherView?.setBreakRule(false)
                }
            } catch (e: Exception) {
                LogUtil.info(TAG, "onBreakRuleStateChange : isBreakRule = $isBreakRule")
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //参数注入
        Router.inject(this, LiveCallVideoFragment::class.java)
        //订阅事件
        EventBusHelper.register(this)
        // Keeps the screen on while the call is shown; onDestroy clears this flag.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreation, so the presenters and listeners are set up
        // once per fragment instance.
        if (binding == null) {
            binding = LiveCallVideoFragmentLayoutBinding.inflate(inflater, container, false)
            // setImmersive runs before initPresenters, initView and initListener, and initView and
            // initListener read the binding created on the line above.
            setImmersive(true)
            initPresenters()
            initView()
            initListener()
        }
        return binding?.root
    }

    fun initListener() {
        binding?.let { binding ->
            binding.topNotice.ivNoticeClose.setOnClickListener(NoticeCloseClickListener(binding))
            binding.topNotice.llRule.setOnClickListener { showFirstCallTip(true) }
            binding.topNotice.llCharge.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    val clickType =
                        if (currentMember != null && currentMember?.isFemale() == true) -1 else 6
                    val postcard = Router.build("/pay/buy_md_coins")
                    postcard.put("rightType", clickType)
                    postcard.put(
                        "avatarUrl",
                        if (videoRoom != null && RoomUtils.getPeerMember(
                                videoRoom!!
                            ) != null
                        ) RoomUtils.getPeerMember(videoRoom!!)?.avatar else null
                    )
                    postcard.navigate()
                }
            })
            binding.bottomControl.llHandUp.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    showExitDialog()
                }
            })
            binding.bottomControl.llLike.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    when (callType) {
                        // Nothing is sent when there is no room or peer id; the live id may be
                        // null.
                        0, 1 -> videoRoom?.let {
                            RoomUtils.getPeerMember(it)?.id?.let { it1 ->
                                liveApi.sendLike(it1, callType, videoRoom?.live_id)
                            }
                        }
                        2 -> ToastUtils.showToast(getString(R.string.live_call_match_like))
                    }
                }
            })
            binding.bottomControl.llSwitchCamera.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    callPresenter?.switchCamera()
                }
            })
        }
    }

    fun initView() {
        // The top spacer is sized to the status bar height only when that height is positive.
        if ((binding != null) && (ScreenMetrics.getStatusBarHeight() > 0)) {
            binding?.viewTop?.layoutParams?.height =
                (ScreenMetrics.getStatusBarHeight())
        }
        // The back button goes through the same hang-up path, so an on-stage member gets the exit
        // dialog.
        setOnBackListener { requestHangUp() }
    }

    override fun onDestroy() {
        // Stops the timer before clearing the handler, so the timer cannot post new ticks after
        // the queue is emptied.
        setLiveTimer(false)
        try {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } catch (ex: Exception) {
            LogUtil.error(TAG, "onDestroy:: clearFlags fail:: ex = ${ex.message}")
        }
        handler.removeCallbacksAndMessages(null)
        roomManager?.release()
        // Listeners are detached from both presenters, so they no longer call back into this
        // fragment.
        callPresenter?.setListener(null)
        stagePresenter?.setListener(null)
        EventBusHelper.unregister(this)
        super.onDestroy()
        LogUtil.info(TAG, "onDestroy")
    }

    override fun onPause() {
        super.onPause()
        LogUtil.info(TAG, "onPause::hasShowing = " + false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveBroadcastDesktop(event: DesktopEvent) {
        // Delivered on the main thread; every DesktopEvent turns screen sharing off.
        callPresenter?.setScreenSharing(false)
    }

    override fun onResume() {
        super.onResume()
        restoreState()
        // On coming back from the background while on stage, screen sharing is turned off and on
        // again to restart it.
        if (ScreenBroadcastReceiver.isInBackground()) {
            // The off-then-on cycle is applied only when the signed-in member is on stage in the
            // current room.
            if (videoRoom?.let {
                    RoomUtils.getStageMember(
                        it,
                        currentMember?.id
                    )
                } != null
            ) {
                callPresenter?.setScreenSharing(false)
                callPresenter?.setScreenSharing(true)
            }
        }
    }

    override fun onMicMuteChanged(isMute: Boolean) {
        //开麦静音功能
        stagePresenter?.setMute(isMute)
    }

    override fun onMicSwitch(boolean: Boolean) {
        // Starts or stops the live stream for the current room; with no room, nothing happens.
        if (boolean) videoRoom?.let { stagePresenter?.startLive(it) } else videoRoom?.let {
            stagePresenter?.stopLive(
                it
            )
        }
    }

    override fun setLiveTimer(enable: Boolean) {
        if (enable) {
            // Any running timer is cancelled first, so two timers never post ticks at the same
            // time.
            liveTimer?.cancel()
            liveTimer = null
            liveTimer = Timer()
            try {
                // Ticks start at once and repeat every 1000 ms on the timer's own thread; each
                // tick only sends a message, so the label is updated on the main thread.
                liveTimer?.schedule(object : TimerTask() {
                    override fun run() {
                        handler.sendEmptyMessage(MSG_LIVE_TIMER)
                    }
                }, 0, 1000)
            } catch (ex: Exception) {
                LogUtil.error(
                    TAG, "setLiveTimer:: startTimer:: ex = " + ex.message
                )
            }
        } else {
            liveTimer?.cancel()
            liveTimer = null
        }
    }

    companion object {
        private const val TAG = "LiveCallVideoFragment"

        /**
         * The message code that the handler turns into a timer-label update.
         */
        const val MSG_LIVE_TIMER = 6
    }

    override fun bindLoadLayoutClick() {
        // The overlay accepts one retry at a time: with a network, it removes its own click
        // listener, shows the spinner, and restarts the call through both the presenter and the
        // manager with the stored room. Without a network, a click does nothing and the listener
        // stays.
        binding?.loadLayout?.setOnClickListener(object :
            DebouncedClickListener(1000L) {
            override fun onDebouncedClick(v: View?) {
                if (NetworkUtil.isNetworkAvailable(getSafeContext())) {
                    binding?.loadLayout?.setOnClickListener(null)
                    binding?.loading?.setVisibility(View.VISIBLE)
                    binding?.loading?.show()
                    stagePresenter?.startCall()
                    roomManager?.startCall(roomManager?.getRoomState()?.getRoom(), true)
                }
            }
        })
    }
}
