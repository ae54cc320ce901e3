/*
 * Runs a voice chat room screen in which the current member can sit on a mic seat, apply for one,
 * or listen from the audience list. onCreate loads the config, parsing it from configKey if none
 * was set. The first onCreateView inflates the binding and runs initView. initView builds or
 * reuses the room manager, adds the tags, mic and audience child fragments, creates the presenter
 * from the manager's audio service, and joins or creates the room. The presenter then calls back
 * through the InterestBallView methods, which update the shared room detail held by roomManager
 * and redraw the title, mic area, audience area and bottom buttons. Mic actions first check
 * RECORD_AUDIO and restart the audio engine when needRestartAgora says so.
 */
package cn.com.bririrel

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import cn.com.lorlalor.bean.InterestBallRoom
import cn.com.lorlalor.bean.InterestBallRoomDetail
import cn.com.lorlalor.bean.LiveMember
import cn.com.bririrel.bean.BallMembersInfoResponse
import cn.com.bririrel.bean.CloseInterestBallResponse
import cn.com.bririrel.databinding.InterestBallFragmentBinding
import cn.com.bririrel.view.dialog.ApplyMicMemberInfoDialog
import cn.com.bririrel.view.dialog.InterestBallCenterDialog
import cn.com.bririrel.view.dialog.InterestBallMemberInfoDialog
import cn.com.bririrel.view.dialog.bean.ApplyMicDialogData
import cn.com.bririrel.view.dialog.bean.InterestBallDialogData
import cn.com.bririrel.view.dialog.bean.MemberInfoDialogData
import cn.com.elradex.member.bean.BaseMemberBean
import cn.com.elradex.member.bean.Location
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.chatroom.ChatRoomService
import com.daltavia.core.common.bean.InterestBallConfig
import com.daltavia.core.common.utils.lifecycle.LifecycleEventBus
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import app.session.AuthSession as AppSession
import feature.audio.main.contract.InterestBallPresenter
import feature.audio.main.contract.InterestBallView
import app.module.room.listener.CloseListener
import app.audio.common.listener.UnmicSelectCallback
import feature.audio.main.listener.MicFragmentListener
import feature.audio.main.listener.RoomActionListener
import feature.audio.main.listener.TagsVisibilityListener
import feature.audio.main.manager.ApplyActions
import feature.audio.main.manager.BackgroundController
import feature.audio.main.manager.InterestBallRoomManager
import feature.audio.main.manager.VideoViewFactory
import feature.audio.main.model.InterestBallModel
import feature.audio.main.presenter.InterestBallPresenterImpl
import audio.main.ui.dialog.interestball.listener.InterestBallCenterListener
import feature.audio.main.ui.dialog.listener.MicMemberListener
import app.event.bus.EventBusProxy as EventBusHelper
import lib.core.app.common.event.JumpAuthCenterEvent
import core.app.common.base.navigation.AnalyticsUtil
import app.common3.ToastUtils
import app.permission.PermissionModule as PermissionManagerProvider
import app.router.config.Router
import com.daltavia.core.uikit.component.DialogFactory as CustomDialogFactory
import app.view.click.DebouncedClickListener
import app.log6.LogUtil
import app.util7.ScreenUtils as DensityUtils
import app.util7.JsonUtils as JsonParser
import app.common2.NetworkUtils
import app.runtime.support.PermissionHelper
import app.util7.ScreenUtils as ScreenMetrics
import app.util.StringUtils
import org.greenrobot.eventbus.Subscribe
import java.util.ArrayList

/**
 * Acts as the presenter's view. Every InterestBallView callback reads or writes the single
 * InterestBallRoomDetail returned by roomManager, so roomManager must be set in initRoomManager
 * before any callback arrives.
 */
class LiveInterestBallFragment : BaseImmersiveFragment(), InterestBallView {

    /** 趣玩球配置 */
    var interestBallConfig: InterestBallConfig? = null
    /**
     * Both accessors are renamed for the JVM because the property's default setter would clash
     * with the explicit setConfigKey(String?) below. The value is only read in onCreate, and only
     * when no config object was set.
     */
    @get:JvmName("configKeyValue")
    @set:JvmName("configKeyValue")
    var configKey: String? = null
    val logTag: String = this.javaClass.simpleName
    /**
     * Read once when the fragment is constructed. It is the key used to look the current member up
     * in micMembersMap and unmicMembersMap, and it stays the same even if the session member
     * changes later.
     */
    private val userId: String? = AppSession.getInstance().getCurrentMember()?.id
    /**
     * Set to null in onDestroy, which is why every UI access goes through a safe call.
     */
    private var binding: InterestBallFragmentBinding? = null
    private var presenter: InterestBallPresenter? = null
    private var centerDialog: InterestBallCenterDialog? = null
    /**
     * Either created here or taken over from the float window in initRoomManager. Outside code can
     * read it but cannot replace it.
     */
    var roomManager: InterestBallRoomManager? = null
        private set
    private var backgroundController: BackgroundController? = null

    private var tagsFragment: InterestBallTagsFragment? = null
    private var micFragment: InterestBallMicFragment? = null
    private var unmicFragment: InterestBallUnmicFragment? = null
    private var applyActions: ApplyActions? = null

    /** 获得录音权限后需要重启声网音频 */
    private var needRestartAgora = false

    /**
     * Registered in initView. On a successful payment it reloads the current member with an empty
     * callback. A false value is only logged.
     */
    private val payResultObserver = Observer<Boolean> { isSuccess ->
        LogUtil.info("MineVipCenterFragment", "LifecycleEventBus PayConstant.PAY_RESULT is = $isSuccess")
        if (isSuccess) {
            AppSession.getInstance().refreshMember(BaseMemberBean::class.java) { }
        }
    }

    /** 房间事件回调 */
    private val roomCallback = object : RoomActionListener {
        override fun onLeaveMic() {
            val room = roomManager?.getRoomDetail()
            presenter?.leaveMic(room?.room_id, room?.live_id, userId)
        }

        // The mini exit keeps the room alive: ignoreWindow skips all server, channel and chat room
        // teardown, and the same manager is handed to the float window. A normal exit by the room
        // leader passes isLoginPlugin = true, so the room is closed but exitChatRoom does not
        // finish the activity.
        override fun onExit(isMini: Boolean) {
            if (isMini) {
                // 小窗退出
                exitChatRoom(f = true, ignoreWindow = true)
                context?.applicationContext?.let { VideoViewFactory.showFloatWindow(it, roomManager) }
            } else {
                val room = roomManager?.getRoomDetail()
                exitChatRoom(f = true, isLoginPlugin = room != null && room.isSelfLeader())
            }
        }
    }

    /** 话题标签展示/隐藏 状态监听 */
    private val visibilityListener = object : TagsVisibilityListener {
        override fun onVisibilityChanged(visibility: Int) {
            binding?.interestBallTagsFl?.visibility = visibility
        }
    }

    /** 麦位会员点击回调 */
    private val memberDialogListener = object : MicFragmentListener {
        override fun onMemberAction(memberId: String?) {
            showMemberInfoDialog(memberId)
        }
    }

    /** 非麦位会员点击回调 */
    private val memberDialogCallback = object : UnmicSelectCallback {
        override fun onMemberSelected(memberId: String?) {
            showMemberInfoDialog(memberId)
        }
    }

    /** 申请麦位对话框监听 */
    private val applyMicListener = object : InterestBallCenterListener {
        // Copied from showApplyMicDialog's isInviting argument just before the dialog is created,
        // and cleared after either button is pressed.
        private var speakingFlag = false

        override fun onNegativeClick() {
            // 取消申请
            val room = roomManager?.getRoomDetail()
            room?.isApplyingMic = false
            // Cancelling only resets the button to the apply image when the member is not already
            // seated. A seated member keeps the exit-mic image set by notifyMicMembersChanged.
            if (room == null || !room.isInMic(userId)) {
                binding?.interestBallBottomButtons?.ballBottomApplyBt?.setImageResource(R.mipmap.interest_ball_img_apply)
            }
            speakingFlag = false
        }

        override fun onPositiveClick() {
            // 同意麦位连接
            joinMic(if (speakingFlag) 5 else 0)
            speakingFlag = false
        }

        fun setSpeakingFlag(value: Boolean) {
            speakingFlag = value
        }
    }

    /** 语音麦位成员 点击/关闭 回调 */
    private val micMemberListener = object : MicMemberListener {
        // The member must be on a mic seat, otherwise a toast is shown. When the target is the
        // current user, null is sent as the member id in place of their own id.
        override fun onKickMic(memberId: String?) {
            val room = roomManager?.getRoomDetail()
            val member = room?.micMembersMap?.get(memberId)
            if (member == null) {
                ToastUtils.showToast(R.string.interest_ball_toast_user_unmic, 1)
            } else {
                presenter?.leaveMic(room?.room_id, room?.live_id, if (memberId == userId) null else member.id)
            }
        }

        override fun onSwitchMic(memberId: String?, isClose: Boolean) {
            val room = roomManager?.getRoomDetail()
            val member = room?.micMembersMap?.get(memberId)
            // The same seat check as onKickMic: a member who is not on a mic seat only gets a
            // toast.
            if (member == null) {
                ToastUtils.showToast(R.string.interest_ball_toast_user_unmic, 1)
            } else {
                // 1 opens the closed mic (isClose: it is closed now) and 0 closes it.
                presenter?.switchMicSpeak(room?.live_id, memberId, if (isClose) 1 else 0)
            }
        }
    }

    /** 定时上报麦位状态 */
    private val topTipHideTask = object : Runnable {
        private var micStatus: Int = 0
        fun setStatus(status: Int) {
            micStatus = status
        }

        override fun run() {
            val room = roomManager?.getRoomDetail()
            presenter?.reportMicStatus(room?.room_id, room?.live_id, micStatus)
            micStatus = 0
            scheduleMicStatusReport()
        }
    }

    /**
     * 房间信息更新
     */
    override fun notifyRoomChanged(room: InterestBallRoom?, isRefresh: Boolean) {
        // The new data is parsed into the existing detail object, so every holder of that object
        // sees the update. The background, title, tags and mic area are refreshed before the
        // bottom buttons are switched by leader role.
        val detail = roomManager?.getRoomDetail()
        detail?.parse(room)
        backgroundController?.updateBackground(detail?.background_url, detail?.room_id)
        updateTitle()
        tagsFragment?.setRoomDetail(detail)
        notifyMicMembersChanged()
        binding?.interestBallBottomButtons?.apply {
            // A leader sees the applicant list and mic buttons instead of the apply button. A
            // non-leader also has the applicant count badge hidden. The mic button for non-leaders
            // is left to notifyMicMembersChanged and notifyUnmicMembersChanged.
            if (detail != null && detail.isSelfLeader()) {
                ballBottomApplyMembersBt.visibility = View.VISIBLE
                ballBottomMicBt.visibility = View.VISIBLE
                ballBottomApplyBt.visibility = View.GONE
            } else {
                ballBottomApplyMembersBt.visibility = View.GONE
                ballBottomApplyCountV.visibility = View.GONE
                ballBottomApplyBt.visibility = View.VISIBLE
            }
        }
    }

    //region 麦位相关

    /*** 申请上麦，需要录音权限 */
    fun requestApplyMic(b: InterestBallRoomDetail?) {
        // When permission is already held, the audio engine is reset only if it was flagged. When
        // permission is granted by the request, the engine is always reset before applying. When
        // it is denied, the flag is set and a permission dialog is shown. With no context nothing
        // happens.
        if (PermissionHelper.hasPermissions(getSafeContext(), permissions)) {
            if (needRestartAgora) {
                restartAgoraAudio()
            }
            presenter?.applyMic(b?.room_id, b?.live_id, 1)
        } else {
            getSafeContext()?.let {
                PermissionManagerProvider.getManager().requestPermissions(it, permissions) {
                    onGranted {
                        restartAgoraAudio()
                        presenter?.applyMic(b?.room_id, b?.live_id, 1)
                    }
                    onDenied {
                        needRestartAgora = true
                        getSafeContext()?.let { ctx ->
                            CustomDialogFactory.createPermissionDialog(ctx, null, null, permissions)?.show()
                        }
                    }
                }
            }
        }
    }

    //endregion


    /**
     * 播放互相喜欢动效
     */
    override fun showEachOtherLikeEffect(localMember: LiveMember?, remoteMember: LiveMember?) {
        binding?.interestBallSvgaView?.apply {
            // Example: with both avatars present, names are [txnan, txnv, text2] and the flags are
            // [0, 0, 1]. With neither avatar, only the text slot is sent.
            val names = ArrayList<String>()
            val urls = ArrayList<String>()
            val emptyImages = ArrayList<Int>()
            // names, urls and emptyImages are parallel arrays matched by index. An
            // avatar slot is added only for a non-empty avatar, while the text slot is always
            // added and is the only one flagged 1.
            if (!StringUtils.isEmpty(localMember?.avatar)) {
                names += "txnan"
                urls += localMember?.avatar.toString()
                emptyImages += 0
            }
            if (!StringUtils.isEmpty(remoteMember?.avatar)) {
                names += "txnv"
                urls += remoteMember?.avatar.toString()
                emptyImages += 0
            }
            names += "text2"
            urls += "互相喜欢了对方"
            emptyImages += 1

            playEffect(
                "live_each_other_like.svga",
                names.toTypedArray(),
                urls.toTypedArray(),
                true,
                emptyImages.toIntArray(),
                null
            )
        }
    }


    //region 麦位/缩麦相关
    fun obtainApplyActions(): ApplyActions? {
        // Created once, on the first back or exit action, and then reused. It keeps the room
        // detail object that was current at that first call.
        if (applyActions == null) {
            applyActions = ApplyActions(
                binding?.interestBallLoadingTv,
                binding?.interestBallClosedInfoView,
                roomManager?.getRoomDetail(),
                roomCallback
            )
        }
        return applyActions
    }

    override fun notifyLoadingTextVisibility(visibility: Int) {
        LogUtil.debug(logTag, "notifyLoadingTextVisibility, visible= ${visibility == View.VISIBLE}")
        binding?.interestBallLoadingTv?.apply {
            setVisibility(visibility)
        }
    }

    /**
     * Three cases: a seated member leaves the mic; a member with no pending application, or no
     * room detail, requests one; a click while an application is pending does nothing.
     */
    fun onApplyMicClick() {
        val room = roomManager?.getRoomDetail()
        if (room != null && room.isInMic(userId)) {
            presenter?.leaveMic(room.room_id, room.live_id, userId)
        } else if (room == null || !room.isApplyingMic) {
            requestApplyMic(room)
        }
    }

    fun showApplyMembersDialog() {
        // Does nothing when the context is no longer usable.
        if (!NetworkUtils.isContextValid(getSafeContext())) return
        val data = ApplyMicDialogData()
            .apply { room = roomManager?.getRoomDetail() }

        ApplyMicMemberInfoDialog.newInstance(data).apply {
            AnalyticsUtil.showDialog(this)
        }
    }

    /**
     * Toggles the member's own mic. can_speak true sends 0 and false sends 1, matching
     * onSwitchMic. A member not on a seat only gets a toast.
     */
    fun switchSelfMic() {
        val room = roomManager?.getRoomDetail()
        val member = room?.micMembersMap?.get(userId)
        if (member == null) {
            ToastUtils.show(R.string.interest_ball_toast_me_unmic)
            return
        }
        presenter?.switchMicSpeak(room?.live_id, userId, if (member.can_speak) 0 else 1)
    }

    /**
     * Follows the same permission and engine-reset flow as requestApplyMic, but calls joinMic with
     * the live id, 1 and the given status.
     */
    fun joinMic(status: Int) {
        if (PermissionHelper.hasPermissions(getSafeContext(), permissions)) {
            if (needRestartAgora) {
                restartAgoraAudio()
            }
            presenter?.joinMic(roomManager?.getRoomDetail()?.live_id, 1, status)
        } else {
            getSafeContext()?.let {
                PermissionManagerProvider.getManager().requestPermissions(it, permissions) {
                    onGranted {
                        restartAgoraAudio()
                        presenter?.joinMic(roomManager?.getRoomDetail()?.live_id, 1, status)
                    }
                    onDenied {
                        needRestartAgora = true
                        getSafeContext()?.let { ctx ->
                            CustomDialogFactory.createPermissionDialog(ctx, null, null, permissions)?.show()
                        }
                    }
                }
            }
        }
    }

    /**
     * f 参数 控制是否结束 当前 activity
     */
    override fun exitChatRoom(f: Boolean, ignoreWindow: Boolean, isLoginPlugin: Boolean) {
        LogUtil.debug(logTag, "exitChatRoom :: finish = $f, isMini = $ignoreWindow")
        val room = roomManager?.getRoomDetail()
        // Falls back to the config id when there is no room detail or it has no room_id yet, for
        // example when leaving before creation finishes.
        val roomId = if (room == null || room.room_id == null) {
            interestBallConfig?.id
        } else {
            room.room_id
        }

        // With ignoreWindow set, the room, audio channel and chat room all stay open, which is
        // what the float window relies on. Without it, the server calls run only when a room id is
        // known, but the local teardown below always runs.
        if (!ignoreWindow) {
            roomId?.let {
                // A leader on a seat sends no separate leaveMic, because closeRoom below ends the
                // whole room.
                if (room != null && room.isInMic(userId) && !room.isSelfLeader()) {
                    // 返回时 自动下麦
                    presenter?.leaveMic(it, room.live_id, userId)
                }

                if (room != null && room.isSelfLeader()) {
                    // 房主返回结束房间
                    presenter?.apply {
                        closeRoom(room.live_id)
                    }
                } else {
                    presenter?.leaveRoom(it, room?.live_id)
                }
            }

            // The local teardown order is: manager leave, audio channel leave, joined flag
            // cleared, chat room exit, and release last.
            roomManager?.leaveRoom()

            roomManager?.getAudioService()?.leaveChannel()

            roomManager?.getRoomDetail()?.mJoinedAgoraChannel = false
            // The chat room exit is skipped when there is no chat room id.
            if (!StringUtils.isEmpty(room?.chat_room_id)) {
                NIMClient.getService(ChatRoomService::class.java)
                    .exitChatRoom(room?.chat_room_id)
            }

            roomManager?.release()
        }

        // The activity is finished only when asked to, and never when isLoginPlugin is true.
        if (f && !isLoginPlugin) {
            AnalyticsUtil.finishActivity()
        }
    }

    /**
     * 底部view点击事件
     */
    fun initBottomButtons() {
        // The exit button uses a plain click listener, while the others are debounced. Opening the
        // applicant list also hides the applicant count badge.
        binding?.interestBallBottomButtons?.apply {
            // 退出房间
            ballBottomExitBt.setOnClickListener {
                obtainApplyActions()?.handleBack(roomManager?.getRoomDetail())
            }
            // 申请列表
            ballBottomApplyMembersBt.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View?) {
                    showApplyMembersDialog()
                    setApplyCountVisibility(View.GONE)
                }
            })
            // 麦克风开闭
            ballBottomMicBt.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View?) {
                    switchSelfMic()
                }
            })
            // 上麦/申请上麦
            ballBottomApplyBt.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View?) {
                    onApplyMicClick()
                }
            })
        }
    }
//endregion

    //region 初始化相关


    /**
     * 初始化视图
     */
    fun initTagsFragment() {
        // 话题
        tagsFragment = InterestBallTagsFragment.newInstance(null, visibilityListener)

        if (micFragment?.isAdded != true) {
            val t = childFragmentManager.beginTransaction()
            t.add(R.id.interest_ball_tags_fl, tagsFragment!!)
            t.commit()
        }
    }

    /**
     * 加载房间
     */
    override fun reloadRoom() {
        roomManager?.reload()
    }


    fun initRoomManager() {
        VideoViewFactory.hideFloatWindow()
        val id = VideoViewFactory.getRoomManager()?.getRoomDetail()?.room_id ?: "0"
        // When the float window already holds this same room, its manager is reused. Example:
        // float room "42" with config id "42" reuses it and marks needJoin false, while config id
        // "7" releases the float room and builds a new manager seeded with "7". With no float
        // manager the id "0" is compared.
        if (id == interestBallConfig?.id) {
            // 旧房间
            roomManager = VideoViewFactory.getRoomManager()?.apply {
                attachView(this@LiveInterestBallFragment)
            }
            VideoViewFactory.reset()
            interestBallConfig?.needJoin = false
        } else {
            // 新房间
            VideoViewFactory.release(false)
            // The application context is passed so the manager is not tied to this fragment's
            // activity.
            roomManager = InterestBallRoomManager(this, context?.applicationContext)
            roomManager?.getRoomDetail()?.room_id = interestBallConfig?.id
            interestBallConfig?.needJoin = true
        }
    }

    fun initMicFragment() {
        micFragment = InterestBallMicFragment.newInstance(null, memberDialogListener)
        if (micFragment?.isAdded != true) {
            val t = childFragmentManager.beginTransaction()
            t.add(R.id.interest_ball_mic_fl, micFragment!!)
            t.commit()
        }
    }

    /**
     * Does nothing without a context or when the reported status bar height is 0. Otherwise the
     * title bar is pushed down by the status bar height plus 4 dp, but only if its layout params
     * are RelativeLayout ones.
     */
    fun initStatusBar() {
        if (getSafeContext() == null) return
        binding?.interestBallTitle?.interestBallTitleRl?.let { titleLayout ->
            // 获取状态栏高度
            val statusBarHeight = ScreenMetrics.getStatusBarHeight().also {
                LogUtil.debug(logTag, "initStatusBar :: statusBarHeight = $it")
            }
            if (statusBarHeight > 0) {
                (titleLayout.layoutParams as? RelativeLayout.LayoutParams)?.let {
                    it.setMargins(0, statusBarHeight + DensityUtils.dp2px(4), 0, 0)
                    titleLayout.layoutParams = it
                }
            }
        }
    }

    fun initTitleBar() {
        binding?.interestBallTitle?.interestBallBackIv?.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                obtainApplyActions()?.handleBack(roomManager?.getRoomDetail())
            }
        })
    }

    fun initUnmicFragment() {
        unmicFragment = InterestBallUnmicFragment.newInstance(null, memberDialogCallback)
        if (unmicFragment?.isAdded != true) {
            val t = childFragmentManager.beginTransaction()
            t.add(R.id.interest_ball_unmic_fl, unmicFragment!!)
            t.commit()
        }
    }

    //endregion


    override fun notifyMicMembersChanged() {
        // Called both by the presenter and after member info is parsed. Example: with 4 mic
        // members the mic area is 255 dp high, and with 3 or fewer it is 137 dp.
        binding?.apply {
            val room = roomManager?.getRoomDetail()

            interestBallMicFl.let {
                (it.layoutParams as? LinearLayout.LayoutParams)?.let { params ->
                    params.height = if ((room?.micMembersMap?.size ?: 0) > 3) {
                        DensityUtils.dp2px(255)
                    } else {
                        DensityUtils.dp2px(137)
                    }
                    interestBallMicFl.layoutParams = params
                }
            }

            // 已加入声网频道时 刷新音频状态
            if (room?.mJoinedAgoraChannel == true && roomManager != null) {
                roomManager?.refreshAudioRole()
            }

            micFragment?.setRoomDetail(room)

            val member = room?.micMembersMap?.get(userId)
            // 我自己在麦位上
            if (member != null) {
                room?.isApplyingMic = false
                // 更新UI
                interestBallBottomButtons.ballBottomMicBt.visibility = View.VISIBLE
                val imgId = if (member.can_speak) R.mipmap.interest_ball_img_opened_mic else R.mipmap.interest_ball_img_closed_mic
                interestBallBottomButtons.ballBottomMicBt.setImageResource(imgId)
                interestBallBottomButtons.ballBottomApplyBt.setImageResource(R.mipmap.interest_ball_img_exit_mic)
            }
        }

    }

    fun updateTitle() {
        val room = roomManager?.getRoomDetail()
        // Shows an empty title while the room has no name.
        binding?.interestBallTitle?.interestBallTitleTv?.text = room?.name ?: ""
    }

    /**
     * Clears the flag even when no audio engine is available yet.
     */
    fun restartAgoraAudio() {
        roomManager?.getAudioService()?.getAudioEngine()?.let {
            it.resetAudio()
        }
        needRestartAgora = false
    }

    override fun showClosedInfo(response: CloseInterestBallResponse?) {
        binding?.interestBallClosedInfoView?.apply {
            // In this block, member is the room detail's member. When it has no avatar, the
            // leader's avatar, age and province are copied from the config before updateInfo, with
            // the member and location objects created if missing. Closing the info view finishes
            // the activity.
            roomManager?.getRoomDetail()?.apply {

                if (member == null) {
                    member = LiveMember()
                }

                if (StringUtils.isEmpty(member?.avatar)) {
                    // 处理用户信息 补救策略
                    member?.avatar = interestBallConfig?.leaderAvatar
                    member?.age = interestBallConfig?.leaderAge ?: 0

                    if (member?.location == null) {
                        member?.location = Location()
                    }
                    member?.location?.province = interestBallConfig?.leaderProvince

                }
            }

            updateInfo(roomManager?.getRoomDetail(), response)
            setListener(object : CloseListener {
                override fun onClose() {
                    AnalyticsUtil.finishActivity()
                }
            })
        }
    }

    fun setConfig(config: InterestBallConfig?) {
        interestBallConfig = config
    }

    fun setConfigKey(arg: String?) {
        this.configKey = arg
    }

    override fun notifyMembersInfo(response: BallMembersInfoResponse?, action: Int) {
        // A null response does nothing. Action 0 updates both lists, 1 only the mic list, 2 only
        // the audience list, and any other value nothing. Each list is parsed into the room detail
        // before its area is redrawn.
        response?.let {
            if (action == 0 || action == 1) {
                roomManager?.getRoomDetail()?.parseMicMembersInfo(it.mic_list, true)
                notifyMicMembersChanged()
            }
            if (action == 0 || action == 2) {
                roomManager?.getRoomDetail()?.parseUnmicMembersInfo(it.audience_list, true)
                notifyUnmicMembersChanged()
            }
        }
    }


    /**
     * 其他成员说话时的回调
     *
     * @param speakIds 正在说话的成员Id列表
     */
    override fun notifyUserSpeakChanged(speakIds: ArrayList<String>) {
        micFragment?.notifyUserSpeakChanged(speakIds)
    }

    /** 展示top tip， 然后自动隐藏
     *
     * @param show 展示或隐藏
     * @param tipText 展示的文案
     * @param delay 出现后多久自动隐藏
     */
    fun showTopTip(show: Boolean, tipText: String? = "", delay: Long = 3000L) {
        binding?.interestBallTopTip?.apply {
            ballTopTipContentTv.text = tipText ?: ""
            if (show) {
                ballTopTipLayout.animate()
                    .setInterpolator(LinearInterpolator())
                    .alpha(1f)
                    .setDuration(200L)
                    .start()
                if (delay > 0) {
                    ballTopTipLayout.postDelayed({
                        showTopTip(false)
                    }, delay)
                }
            } else {
                ballTopTipLayout.animate()
                    .setInterpolator(LinearInterpolator())
                    .alpha(0f)
                    .setDuration(200L)
                    .start()
            }
        }
    }

    /**
     * An empty message keeps the current text. The click listener is always removed. After the
     * binding is cleared, a new unattached TextView is returned so the result is never null.
     */
    override fun showLoadingText(errorMsg: String?): TextView {
        if (!StringUtils.isEmpty(errorMsg)) {
            binding?.interestBallLoadingTv?.text = errorMsg
        }
        binding?.interestBallLoadingTv?.setOnClickListener(null)
        return binding?.interestBallLoadingTv ?: TextView(context)
    }

    /**
     * 显示会员个人信息弹窗
     */
    fun showMemberInfoDialog(memberId: String?) {
        LogUtil.debug(logTag, "showMemberInfoDialog :: memberId = $memberId")
        // Nothing opens for an empty id or a fragment that is no longer valid. target may be null
        // when the id is not found in the room.
        if (!NetworkUtils.isFragmentValid(this@LiveInterestBallFragment) || StringUtils.isEmpty(memberId)) {
            return
        }
        val room = roomManager?.getRoomDetail()
        val target = room?.getMemberById(memberId)

        val data = MemberInfoDialogData()
            .apply {
                this.target = target
                this.room = room
            }

        InterestBallMemberInfoDialog.newInstance(data, micMemberListener).let {
            AnalyticsUtil.showDialog(it)
        }
    }

    /**
     * The audience area is hidden while the audience list is empty. A current user in the audience
     * has the mic button hidden and sees the wait image while an application is pending, otherwise
     * the apply image.
     */
    override fun notifyUnmicMembersChanged() {
        binding?.apply {
            val room = roomManager?.getRoomDetail()
            // 已加入声网频道时 刷新音频状态
            if (room?.mJoinedAgoraChannel == true && roomManager != null) {
                roomManager?.refreshAudioRole()
            }

            unmicFragment?.updateRoom(room)

            // 空 不显示
            interestBallUnmicFl.visibility = if ((room?.unmicMembersMap?.size ?: 0) > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }

            val member = room?.unmicMembersMap?.get(userId)
            // 我自己在非麦位上
            if (member != null) {
                // 更新UI
                interestBallBottomButtons.ballBottomMicBt.visibility = View.GONE
                // 申请按钮状态更新
                val imgId = if (room?.isApplyingMic == true) {
                    R.mipmap.interest_ball_img_wait
                } else {
                    R.mipmap.interest_ball_img_apply
                }
                interestBallBottomButtons.ballBottomApplyBt.setImageResource(imgId)
            }
        }
    }

    /**
     * 视图数据初始化
     */
    fun initView() {

        // Registered with observeForever and removed in onDestroy. A successful payment
        // refreshes the current member.
        LifecycleEventBus.with<Boolean>("pay_result").observeForever(payResultObserver)

        // The order matters: roomManager must exist before the presenter, which takes its audio
        // service, and the presenter must exist before joinRoom, which calls it.
        initStatusBar()

        initRoomManager()

        initTitleBar()

        initTagsFragment()

        initMicFragment()

        initUnmicFragment()

        initBottomButtons()

        presenter = InterestBallPresenterImpl(this, InterestBallModel(), roomManager?.getAudioService())

        backgroundController = BackgroundController(binding?.interestBallBgView, binding?.interestBallBgCover)

        // Without a config, needJoin is taken as true.
        joinRoom(interestBallConfig?.needJoin ?: true)

        setOnBackListener {
            obtainApplyActions()?.handleBack(roomManager?.getRoomDetail())
        }

        // 隐藏软键盘（在当前或其他fragment获得焦点时会导致软键盘唤起， 此处进行统一消除）
        activity?.let {
            // Uses the decor view's window token, so a keyboard raised from any focused view in
            // the window is hidden.
            val inputMethodManager = it.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.hideSoftInputFromWindow(it.window?.peekDecorView()?.windowToken, 0)
        }
    }

    /**
     * 进入房间 请求
     */
    override fun joinRoom(needJoin: Boolean) {
        // Only a join with no room id creates a new room. Otherwise the room info is fetched, with
        // 1 sent when the room was taken over from the float window (needJoin false) and 0 when it
        // is newly joined. The source defaults to 0.
        if (needJoin && StringUtils.isEmpty(interestBallConfig?.id)) {
            presenter?.createRoom(interestBallConfig?.name, interestBallConfig?.interestIds)
            return
        }
        presenter?.getRoomInfo(roomManager?.getRoomDetail()?.room_id,
            if (!needJoin) 1 else 0, interestBallConfig?.source ?: 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        Router.inject(this, LiveInterestBallFragment::class.java)

        EventBusHelper.register(this)

        // Recorded before any mic action, so that the first successful mic action resets the audio
        // engine once the permission is available.
        needRestartAgora = PermissionHelper.hasPermissions(getSafeContext(), permissions).not()
        LogUtil.debug(logTag, "onCreate :: needRestartAgoraAudioAfterPermission = $needRestartAgora")

        // A config passed in through setConfig takes priority over parsing configKey.
        if (interestBallConfig == null) {
            interestBallConfig = JsonParser.fromJson(configKey, InterestBallConfig::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        LogUtil.debug(logTag, "onCreateView ::")
        // The binding survives until onDestroy, so initView and its child fragment transactions
        // run only on the first inflation.
        if (binding == null) {
            binding = InterestBallFragmentBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.debug(logTag, "onDestroy ::")
        EventBusHelper.unregister(this)
        LifecycleEventBus.with<Boolean>("pay_result").removeObserver(payResultObserver)
        // The mic state reports go on while the float window keeps the room.
        if (VideoViewFactory.getRoomManager() !== roomManager) roomManager?.getHandler()?.removeCallbacksAndMessages(null)
        binding = null
    }

    override fun onPause() {
        super.onPause()
        LogUtil.debug(logTag, "onPause")
    }

    override fun onResume() {
        super.onResume()
        LogUtil.debug(logTag, "onResume")
    }

    /**
     * 接收跳转认证中心事件
     */
    @Subscribe
    fun receiveJumpAuthCenterEvent(event: JumpAuthCenterEvent?) {
        LogUtil.debug(logTag, "receiveJumpAuthCenterEvent :: fromPage = ${event?.getFromPage()}")
        // Only events whose page matches this class's simple name are handled. They exit the room
        // and finish the activity using the interface's defaults for the other flags.
        if (event?.getFromPage() == logTag) {
            exitChatRoom(true)
        }
    }

    /**
     * 定时上报麦位状态
     *
     * @param delay 延迟多久执行
     * @param status 麦位状态
     */
    override fun scheduleMicStatusReport(delay: Long, status: Int) {
        // All pending callbacks and messages on the handler are cleared first, so at most one
        // report is waiting. Each call replaces both the pending report and its status.
        roomManager?.getHandler()?.removeCallbacksAndMessages(null)
        topTipHideTask.setStatus(status)
        roomManager?.getHandler()?.postDelayedTask(topTipHideTask, delay)
    }

    override fun getRoomDetail(): InterestBallRoomDetail? = roomManager?.getRoomDetail()

    /**
     * 申请上麦状态变化
     *
     * @param isApply true:申请 false:取消
     */
    override fun notifyApplyMicChanged(isApply: Boolean) {
        LogUtil.debug(logTag, "notifyApplyMicChanged :: applying = $isApply")
        val room = roomManager?.getRoomDetail()
        room?.isApplyingMic = isApply
        // 更新UI
        binding?.interestBallBottomButtons?.run {
            val imgId = if (isApply) {
                // The success tip is only shown to non-leaders. Cancelling restores the apply
                // image without a tip.
                if (room == null || !room.isSelfLeader()) {
                    showTopTip(true, getString(R.string.interest_ball_apply_success_tip))
                }
                R.mipmap.interest_ball_img_wait
            } else {
                R.mipmap.interest_ball_img_apply
            }
            ballBottomApplyBt.setImageResource(imgId)
        }
    }


    override fun notifyMicStateChanged(desc: String, isOwner: Boolean) {
        micFragment?.notifyMicStateChanged(desc, isOwner)
    }

    /**
     * 展示申请连接麦位弹窗
     *
     * @param isInviting 已弹出弹窗点击邀请
     */
    override fun showApplyMicDialog(isInviting: Boolean) {
        val room = roomManager?.getRoomDetail()
        // The dialog is refused when the fragment is invalid or not resumed, another dialog is
        // showing, the member is already seated, or the loading or closed view is visible. In that
        // case any pending application is cleared and, unless the member is seated, the apply
        // image is restored.
        if (!NetworkUtils.isFragmentValid(this) || !isResumed ||
            centerDialog?.isShowing() == true || room?.isInMic(userId) == true ||
            binding?.interestBallLoadingTv?.visibility == View.VISIBLE ||
            binding?.interestBallClosedInfoView?.visibility == View.VISIBLE
        ) {
            // 设置不能申请
            room?.isApplyingMic = false
            if (room?.isInMic(userId) != true) {
                binding?.interestBallBottomButtons?.ballBottomApplyBt?.setImageResource(R.mipmap.interest_ball_img_apply)
            }
            return
        }

        val data = InterestBallDialogData()
            .apply {
                title = getString(R.string.interest_ball_dialog_invite_title)
                desc = getString(R.string.interest_ball_dialog_invite_desc)
                positive = getString(R.string.interest_ball_dialog_invite_positive)
            }

        applyMicListener.setSpeakingFlag(isInviting)
        centerDialog = InterestBallCenterDialog.newInstance(data, applyMicListener)
        // centerDialog is kept so the isShowing check above can block a second dialog.
        AnalyticsUtil.showDialog(centerDialog!!)
    }

    /**
     * 声网连接成功
     */
    override fun notifyAgoraJoined() {
        // Setting this flag lets later mic and audience updates refresh the audio role.
        roomManager?.getRoomDetail()?.mJoinedAgoraChannel = true
        roomManager?.refreshAudioRole()
    }

    /**
     * 更新加载状态
     *
     * state 0:显示 其他:隐藏
     */
    override fun notifyLoadingVisibility(state: Int) {
        binding?.interestBallLoading?.apply {
            // 0 shows the loading view, and every other value hides it.
            if (state == 0) {
                show()
            } else {
                hide()
            }
        }
    }

    override fun setApplyCountVisibility(visibility: Int) {
        binding?.interestBallBottomButtons?.ballBottomApplyCountV?.visibility = visibility
    }

    /**
     * Holds only RECORD_AUDIO. It is checked in onCreate and before every apply or join request,
     * and it is the set passed to the permission request and its denial dialog.
     */
    private val permissions = arrayOf(
        android.Manifest.permission.RECORD_AUDIO,
    )

}
