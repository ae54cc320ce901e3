package com.cydanix.dranolor.dranolor_api

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.dranolor.state.DranoLorState
import app.dranolor.state.UidRegistry
import app.api.room.DranoLorApi
import app.api4.RetrofitProvider
import app.common.request.request
import app.log6.LogFacade
import app.misanix.vm.MisaNixGameEngineViewModel
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.widget.FrameLayout
import android.widget.TextView
import app.dranolor.image.RoomBackgroundResolver
import app.image2.ImageCallback
import app.image2.ImageLoader
import app.json.JsonHelper
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveQiaoqiaomenListDialog
import com.cydanix.dranolor.dranolor_api.view.PublicLiveShareScreenContainer
import com.cydanix.ads.bean.AdsBean
import com.cydanix.core.common.data.gift.PublicLiveHitGoldPigMsgData
import com.cydanix.core.common.data.live.DranoLorMember
import com.quararo.cydanix.dranolor.common.bean.PublicLiveMicStateInfo
import dranolor.listener.DranoLorMemberListener
import com.cydanix.core.common.data.zalvonor.ZalvonorSendCpBean
import com.cydanix.dranolor.dranolor_api.activities.MidAutumnRewardDialog
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveBannerActivityData
import com.cydanix.dranolor.dranolor_api.bean.peldetia.PeldeTiaMemberInfo
import com.cydanix.dranolor.dranolor_api.bean.peldetia.PeldeTiaRewardList
import com.cydanix.dranolor.dranolor_api.dialog.cpspace.bean.CpHouseInteractResult
import com.cydanix.dranolor.dranolor_api.databinding.FragmentPublicLiveBinding
import com.cydanix.dranolor.dranolor_api.dialog.FindMaleGuestDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveFriendListDialog
import com.cydanix.dranolor.dranolor_api.dialog.goldpig.PublicLiveHitGoldPigAudienceDialog
import com.cydanix.dranolor.dranolor_api.dialog.goldpig.PublicLiveHitGoldPigDialog
import com.cydanix.dranolor.dranolor_api.family.bean.MidAutumnInfoBean
import com.cydanix.dranolor.dranolor_api.game.view.GameCustomOverlayContract
import com.cydanix.dranolor.dranolor_api.game.view.TTGameOverlayView
import com.cydanix.dranolor.dranolor_api.family.redpackage.FamilyRedPacketManager
import com.cydanix.dranolor.dranolor_api.family.redpackage.RedPackageListener
import app.enter.PublicLiveGameHelper
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.feature.common.bean.bean.dranolor.MemberWrapper
import com.daltavia.core.common.api.ResponseBaseBean
import dranolor.room.DranoLorManager
import app.dranolor.callback.DranoLorRoomView
import app.dranolor.dialog.NavigatorHolder
import app.nornevex.LoadingDialogHelper
import com.cydanix.core.common.data.gift.DataWrapper
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.skill.SkillBuffBean
import com.cydanix.core.common.data.skill.SkillMsgBean
import com.cydanix.dranolor.dranolor_api.bean.GameSettle
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.bean.ktvrain.PublicLiveKtvPopularRankData
import com.cydanix.feature.common.bean.bean.dranolor.PKProgressInfo
import com.cydanix.feature.common.bean.bean.dranolor.SongInfo
import com.daltavia.core.rtc.RtcService
import com.daltavia.core.rtc.service.RtcServiceImpl
import com.fennevik.ktv.bean.KtvAchievementTags
import com.fennevik.ktv.bean.KtvReceiveScoreInfo
import dranolor.room.DranoLorFloatHelper
import holder.FriendLiveGlobalHolder
import im.zego.ktv.chorus.model.HostSEIInfo
import retrofit2.Call
import app.event.bus.EventBusProxy
import app.event4.RouteEvent
import app.event4.DialogEvent
import app.router.config.Router
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveBottomKtvModeDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveBottomMoreDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveLeagueMemberManageDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveBottomWaysDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveFamilyConveneDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveTeamConveneDialog
import com.cydanix.dranolor.dranolor_api.dialog.cpspace.CpTelroZoDressMallDialog
import com.cydanix.dranolor.dranolor_api.view.PublicLiveInputView
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMemberListView
import com.fennevik.ktv.KtvRoleManager
import com.cydanix.dranolor.dranolor_api.view.PublicLiveCPSixMicContainer
import com.cydanix.dranolor.dranolor_api.view.PublicLiveCPSweetMicContainer
import com.cydanix.dranolor.dranolor_api.view.PublicLiveDoubleMicContainer
import com.cydanix.dranolor.dranolor_api.view.PublicLiveFamilyNineMicContainer
import com.cydanix.dranolor.dranolor_api.view.MicOperateListener
import com.cydanix.dranolor.dranolor_api.view.PublicLiveKtvMicContainer
import com.cydanix.dranolor.dranolor_api.view.PublicLiveLeagueTenMicContainer
import com.cydanix.dranolor.dranolor_api.view.PublicLiveLeagueTwoMicContainer
import com.cydanix.dranolor.dranolor_api.view.PublicLiveLeagueWeddingHallMicContainer
import com.cydanix.dranolor.dranolor_api.view.PublicLiveWhiteRoomFamilyNineMicContainer
import app.dranolor.mic.RoomModeMapper
import app.gift.panel.MemberListProvider
import app.live.room.PlayPanelType
import com.cydanix.core.common.data.ralrirel.RalrirelFriendBean
import dranolor.room.PublicLiveSendGiftController
import dranolor.room.RalrirelFriendCache
import ralrirel.RalrirelFriendState
import app.fleet.FleetRepository
import app.session.AuthSession
import com.cydanix.dranolor.dranolor_api.bean.OpenQuadeLioBean
import com.cydanix.dranolor.dranolor_api.dialog.cpspace.NativeCpSpaceDialog
import im.zego.ktv.chorus.custom.SongListDialog
import app.config6.ConfigManager
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.core.uikit.dialog.UikitBottomMenuDialog
import com.cydanix.dranolor.dranolor_api.dialog.league.LeagueRoomListDialog
import app.live.room.PageRoute
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveEditRoomInfoDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveInputDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveNoticeDetailDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveSetPasswordDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveTopMenuDialog
import com.cydanix.dranolor.dranolor_api.dialog.ThreeLiveMemberDialog
import dranolor.room.JoinChannelAction
import app.common3.ToastUtils
import app.room.api.Services
import app.storage2.StorageManager
import com.cydanix.dranolor.dranolor_api.dialog.DranoLorInviteMicDialog
import com.cydanix.core.common.data.live.LiveParamsBean
import com.fennevik.ktv.dialog.KTVInviteDialog
import com.cydanix.dranolor.dranolor_api.dialog.DranoLorInviteAddPlaymateCenterDialog
import com.cydanix.dranolor.dranolor_api.dialog.FindCpGiftBoxDialog
import com.cydanix.dranolor.dranolor_api.dialog.ReachRelationSmallDialog
import com.cydanix.dranolor.dranolor_api.dialog.DranoLorRoomCommonDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveCPGiftCountDownDialog
import com.cydanix.dranolor.dranolor_api.gamematch.GMMatchingManager
import com.cydanix.dranolor.dranolor_api.gamematch.dialog.GmSettlementDialog
import com.cydanix.dranolor.dranolor_api.view.PublicLiveCpPkView
import com.cydanix.dranolor.dranolor_api.pk.view.PKPublicLiveFamilyNineMicContainer
import com.cydanix.dranolor.dranolor_api.pk.view.PKPublicLiveLeagueTenMicContainer
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import roomevent.CloseRoomEvent

/**
 * The room screen's base: it inflates the room layout, holds the room's view model, manager and
 * game overlay, starts the view model's observers and carries what they hand to the screen.
 * PublicLiveFragment adds the web game engine's observers on top.
 */
open class FragmentDranolor : Fragment(), DranoLorRoomView {

    val TAG: String = "PublicLiveFragment"

    var mBinding: FragmentPublicLiveBinding? = null
    var mViewModel: PublicLiveViewModel? = null
    var mMisaNixGameEngineViewModel: MisaNixGameEngineViewModel? =
        app.game.manager.GameEngineManager.getEngine(app.misanix.api.MisaNixListener::class.java)?.getScope()
    var mDranoLorManager: DranoLorManager? = null

    /** The overlay drawn above a running game: the plain game's or the TT game's. */
    var mGameOverlayView: GameCustomOverlayContract? = null
    /** The family red packet entry's listener, taken off the manager with the screen's views. */
    private var mFamilyRedPacketListener: RedPackageListener? = null

    /** The member the current user is in this room. */
    var mCurrentMember: DranoLorMember? = null

    /** The game panel; it applies for a mic when the SUD game reloads, as the game's own join does. */
    var mGamePanelFragment: GamePanel? = object : GamePanel {
        override fun sudApplyMic() = PublicLiveGameHelper.applyForMic {}
    }
    var mHasApplyMicFromSudReload = false

    var cpHouseInteracting = false

    /** Friend list refreshes waiting to run; each task takes itself out when it runs. */
    val mRunnableQueue: MutableList<Runnable> = ArrayList()
    private val mHandler = Handler(Looper.getMainLooper())

    private var mOnlyPublicNoAnim = false
    private var mQiaomenCount = 0
    private var mSelfMicState = 0
    private var mTwoMicRoomState = 0
    private var mJoinFamilyState = 0

    val roomInfo: DranoLorRoom?
        get() = DranoLorState.currentRoom

    val roomId: Int?
        get() = arguments?.getString("room_id")?.toIntOrNull() ?: DranoLorState.currentRoom?.id?.toIntOrNull()

    /** The room to go back to when this one closes (a PK room's home room); 0 when there is none. */
    val backRoomId: Int?
        get() = arguments?.getInt("back_room_id")

    /** The three-mic seats of a three-person room; null until that room's seat container is in the layout. */
    val mPublicLiveThreeMicContainer: com.cydanix.dranolor.dranolor_api.view.PublicLiveThreeMicContainer?
        get() = mBinding?.root?.findViewById(R.id.public_live_3_public_live_mal_female_owner_mic_container)

    interface GamePanel {
        fun sudApplyMic()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentPublicLiveBinding.inflate(inflater, container, false)
        mBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = ViewModelProvider(this).get(PublicLiveViewModel::class.java)
        mViewModel = viewModel
        DranoLorState.minimized = false
        mDranoLorManager = DranoLorManager(requireContext())
        mDranoLorManager?.bindView(this, RtcService.getSharedInstance() as? RtcServiceImpl)
        FriendLiveGlobalHolder.liveView = this
        DranoLorState.micController = mDranoLorManager
        // The room as entered; when the screen comes back from a page opened over it, the room as it is now.
        val entered = arguments?.getSerializable("room_info") as? DranoLorRoom
        val room = DranoLorState.currentRoom?.takeIf { entered == null || it.id == entered.id } ?: entered
        viewModel.initWithRoomInfo(room)
        bindRealtimeRoomData(room)
        // A family room's red packet entry shows the manager's state, progress and time; the check asks for the packet.
        if (room?.isFamilyRoom() == true) mBinding?.familyRedPackageView?.let { entry ->
            FamilyRedPacketManager.addListener(object : RedPackageListener {
                override fun onStateUpdated(state: Int) = entry.updateByState(state)
                override fun onProgressUpdated(progress: Int) = entry.updateProgress(progress)
                override fun onTimeUpdated(timeString: String) = entry.updateTime(timeString)
            }.also { mFamilyRedPacketListener = it })
            FamilyRedPacketManager.checkFamilyRedPacketEnabled()
        }
        (this as? PublicLiveFragment)?.let { ObserveFlowDatasLauncher(it).launch(viewLifecycleOwner.lifecycleScope) }
        mBinding?.messageView?.loadChatHistory(room?.id ?: "")
        // The room's RTC channel: the join answer's token, push url and channel go to the service,
        // the manager's callbacks are registered, and the channel is joined.
        mDranoLorManager?.let { manager ->
            room?.let { manager.rtcService?.saveData(it.access_token, it.push_url, it.channel_id) }
            manager.rtcService?.registerEventHandler(manager.eventHandler)
            JoinChannelAction(manager).invoke()
        }
        mBinding?.inputView?.setInputViewListener(InputBarListener())
        EventBusProxy.register(this)
        // The back key leaves the room as the top menu's 退出房间 does: the server is told (quit_room).
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { exitRoom(false, false, "back", null) }
    }

    /**
     * The room's bottom bar: its more button opens the room's more menu, the gift button the gift
     * panel, the mic button opens or closes the user's mic, the mic list the room's member list and
     * the entrance the room's space (as the top bar's entrance does).
     */
    inner class InputBarListener : PublicLiveInputView.InputViewListener {
        override fun onMicClick() {
            val roomId = roomInfo?.id ?: return
            val self = roomInfo?.getMemberById(AuthSession.userId)
            // The fleet seats' mic button sends the same: 0 while the mic is open, 1 while it is closed.
            FleetRepository().clickMicButton(roomId, if (self?.isMicOpen == true) 0 else 1) {}
        }
        override fun onMoreClick() {
            PublicLiveBottomMoreDialog.newInstance().show(childFragmentManager, "PublicLiveBottomMoreDialog")
        }
        override fun onGiftClick() {
            showGiftPanel(null)
        }
        override fun onEntranceClick() {
            onDialogEvent(DialogEvent("room_space"))
        }
        override fun onMicListClick() {
            onDialogEvent(DialogEvent("member_list"))
        }
        override fun onShareScreenClick() {}
        override fun onGameClick() {
            PublicLiveBottomWaysDialog.newInstance().show(childFragmentManager, "PublicLiveBottomWaysDialog")
        }
    }

    /**
     * The TT game overlay's buttons: its mic and gift act as the bottom bar's, its extra opens the more menu, its
     * quick the chat input, and its lock mutes the others as the more menu's does.
     */
    inner class TtGameOverlayActions : TTGameOverlayView.ActionListener {
        private val bar = InputBarListener()
        override fun onMicClicked() = bar.onMicClick()
        override fun onGiftClicked() = bar.onGiftClick()
        override fun onExtraActionClicked() = bar.onMoreClick()
        override fun onQuickActionClicked() = onDialogEvent(DialogEvent("input_dialog"))
        override fun onMuteClicked() {
            DranoLorState.setMicLocked(!DranoLorState.isMicLocked())
            mDranoLorManager?.rtcService?.muteAllRemoteAudioStream(DranoLorState.isMicLocked())
            mGameOverlayView?.notifyMuteStateChange()
        }
    }

    override fun onDestroyView() {
        EventBusProxy.unregister(this)
        mRunnableQueue.forEach { mHandler.removeCallbacks(it) }
        mRunnableQueue.clear()
        mGameOverlayView?.hide()
        mGameOverlayView = null
        releasePkSeats()
        mModeSeatContainer = null
        mCpPkView?.stopCountDown()
        mCpPkView = null
        mFamilyRedPacketListener?.let { FamilyRedPacketManager.removeListener(it) }
        mFamilyRedPacketListener = null
        mDranoLorManager?.release()
        mDranoLorManager = null
        if (FriendLiveGlobalHolder.liveView === this) FriendLiveGlobalHolder.liveView = null
        mBinding = null
        super.onDestroyView()
    }

    /** Shows the room's data on the top bar and the input bar, and the overlay's room info. */
    fun bindRealtimeRoomData(room: DranoLorRoom?) {
        // The room's seat container comes from the layout's stubs, by the ids the captain card and weak guide look up:
        // a mode-20 room's six seats (its share-screen seats while it shares the screen), a fleet room's (show_type 18/19).
        // A mode-24 (three-person) room's three seats stand in the same container; the other modes place theirs below.
        val shareScreen = room?.mode == 20 && room.isShareScreenMode()
        val fleet = room?.show_type == 18 || room?.show_type == 19
        if ((room?.mode == 20 || room?.mode == 24) && !shareScreen) placeSeats(R.id.public_live_3_public_live_mal_female_owner_mic_container, mBinding?.viewStub3)
        if (shareScreen) placeSeats(R.id.public_live_5_share_screen, mBinding?.viewStub5)
        if (fleet) placeSeats(R.id.public_live_2_fleet_mic_container, mBinding?.viewStub2)
        if (room != null && !fleet) placeModeSeats(room)
        bindModeSeats()
        mPublicLiveThreeMicContainer?.bindAllData(room, room?.mic_areas?.size == 6, false, false)
        mBinding?.topView?.initViewByData(room)
        mBinding?.inputView?.initViewByData(room)
        // A KTV room (mode 30) shows the encourage button with the user's free uses.
        mBinding?.ktvEncourageView?.run { visibility = if (room?.mode == 30) View.VISIBLE else View.GONE; refresh() }
        mGameOverlayView?.notifyTopInfo(room)
    }

    private fun placeSeats(id: Int, stub: ViewStub?) {
        if (mBinding?.root?.findViewById<View>(id) == null) stub?.inflate()
    }

    /** The seat container of the room's mode (by RoomModeMapper's route), where the layout's first stub stands; null for the modes above. */
    var mModeSeatContainer: View? = null

    private fun placeModeSeats(room: DranoLorRoom) {
        // A PK room (show type 12) seats its members in the PK seats (a league hall's, or else the family's).
        val pk = room.show_type == DranoLorRoom.SHOW_TYPE_PK
        val current = mModeSeatContainer
        if (current != null && (current is PKPublicLiveFamilyNineMicContainer || current is PKPublicLiveLeagueTenMicContainer) == pk) return
        val stub: View = current ?: mBinding?.viewStub1 ?: return
        val parent = stub.parent as? ViewGroup ?: return
        val context = requireContext()
        val seats: View = when (RoomModeMapper.toRoomType(room.mode)) {
            PageRoute.AudioTrystDouble -> PublicLiveDoubleMicContainer(context)
            PageRoute.ActivityTryst2CP -> PublicLiveCPSixMicContainer(context)
            PageRoute.AudioMakeFriends9 -> if (pk) PKPublicLiveFamilyNineMicContainer(context) else PublicLiveWhiteRoomFamilyNineMicContainer(context)
            PageRoute.TribeHall -> if (pk) PKPublicLiveFamilyNineMicContainer(context) else PublicLiveFamilyNineMicContainer(context)
            PageRoute.LeagueHall, PageRoute.LeagueBirthdayParty ->
                if (pk) PKPublicLiveLeagueTenMicContainer(context) else PublicLiveLeagueTenMicContainer(context)
            PageRoute.LeagueHallMeet -> PublicLiveLeagueTwoMicContainer(context)
            PageRoute.LeagueWedding -> PublicLiveLeagueWeddingHallMicContainer(context)
            PageRoute.CPSweetHouse -> PublicLiveCPSweetMicContainer(context).apply {
                setOnSideMenuClickListener { if (it.id == "dress_mall") CpTelroZoDressMallDialog.showDialog(childFragmentManager) }
            }
            PageRoute.KTVParty -> PublicLiveKtvMicContainer(context)
            // A room with no seats of its mode here has the PK seats for a PK, and its stub back after it.
            else -> if (pk) PKPublicLiveFamilyNineMicContainer(context) else current?.let { mBinding?.viewStub1 } ?: return
        }
        releasePkSeats()
        parent.addView(seats, parent.indexOfChild(stub), stub.layoutParams)
        parent.removeView(stub)
        mModeSeatContainer = seats.takeIf { it !is ViewStub }
        (seats as? PublicLiveKtvMicContainer)?.bindKtvFragment(childFragmentManager, true, false)
    }

    /** Stops the PK seats' countdown. */
    private fun releasePkSeats() {
        (mModeSeatContainer as? PKPublicLiveFamilyNineMicContainer)?.release()
        (mModeSeatContainer as? PKPublicLiveLeagueTenMicContainer)?.release()
    }

    /** A tap on a seat of the mode's container: a free seat applies for it, a seated member's shows the member's card. */
    private val seatTaps = object : DranoLorMemberListener {
        override fun clickRoot(position: Int, member: DranoLorMember?, info: PublicLiveMicStateInfo?, clazzChild: Class<*>?) {
            if (member == null) mViewModel?.applyMicNum(roomInfo?.id, info?.mic_num ?: position)
            else onDialogEvent(DialogEvent("member_info", member))
        }

        override fun clickEdit(position: Int, member: DranoLorMember?) {}
    }

    /** Hands the mode's container the room's seat taps. */
    private fun listenToSeatTaps() = when (val seats = mModeSeatContainer) {
        is PublicLiveDoubleMicContainer -> seats.setItemOperateListener(seatTaps)
        is PublicLiveCPSixMicContainer -> seats.setItemOperateListener(seatTaps)
        is PublicLiveWhiteRoomFamilyNineMicContainer -> seats.setItemOperateListener(seatTaps)
        is PublicLiveFamilyNineMicContainer -> seats.setItemOperateListener(seatTaps)
        is PublicLiveLeagueTenMicContainer -> seats.setItemOperateListener(seatTaps)
        is PublicLiveLeagueTwoMicContainer -> seats.setItemOperateListener(seatTaps)
        is PublicLiveLeagueWeddingHallMicContainer -> seats.setItemOperateListener(seatTaps)
        is PublicLiveCPSweetMicContainer -> seats.setItemOperateListener(seatTaps)
        is PKPublicLiveFamilyNineMicContainer -> seats.setItemOperateListener(seatTaps)
        is PKPublicLiveLeagueTenMicContainer -> seats.setItemOperateListener(seatTaps)
        is PublicLiveKtvMicContainer -> seats.setItemOperateListener(object : MicOperateListener {
            override fun onMicItemClick(index: Int, member: DranoLorMember?, info: PublicLiveMicStateInfo?) =
                seatTaps.clickRoot(index, member, info, null)
        })
        else -> Unit
    }

    /** Seats the room's members in its mode's container. */
    private fun bindModeSeats() {
        listenToSeatTaps()
        val members = roomInfo?.member_list
        val mics = roomInfo?.mic_areas
        when (val seats = mModeSeatContainer) {
            is PublicLiveDoubleMicContainer -> seats.bindAllData(members?.toMutableList(), mics?.toMutableList(), false)
            is PublicLiveCPSixMicContainer -> seats.bindAllData(members?.toMutableList(), mics, false)
            is PublicLiveWhiteRoomFamilyNineMicContainer -> seats.bindAllData(members, mics, false)
            is PublicLiveFamilyNineMicContainer -> seats.bindAllData(members, mics?.toMutableList(), false)
            is PublicLiveLeagueTenMicContainer -> seats.bindAllData(members, mics, true)
            is PublicLiveLeagueTwoMicContainer -> seats.bindAllData(members, mics, true)
            is PublicLiveLeagueWeddingHallMicContainer -> seats.bindAllData(members, mics, false)
            is PublicLiveCPSweetMicContainer -> seats.bindAllData(members, mics)
            // The KTV panel's roles read its own copy of the room: the seats' change renews it.
            is PublicLiveKtvMicContainer -> seats.bindAllData(members, mics).also { KtvRoleManager.onMicChanged(true) }
            is PKPublicLiveFamilyNineMicContainer -> seats.refreshAllData()
            is PKPublicLiveLeagueTenMicContainer -> seats.refreshAllData()
        }
    }

    /** Uses the plain game overlay above the game layer. */
    fun initGameOverlayView() {
        mGameOverlayView?.hide()
        mGameOverlayView = mBinding?.gameCustomOverlayView
        mGameOverlayView?.notifyTopInfo(DranoLorState.currentRoom)
        mGameOverlayView?.show()
    }

    /** Uses the TT game overlay; with init false it is only hidden. */
    fun initTtGameOverlayView(init: Boolean) {
        if (!init) {
            mBinding?.ttGameOverlayView?.hide()
            return
        }
        mGameOverlayView?.hide()
        mBinding?.ttGameOverlayView?.listener = TtGameOverlayActions()
        mGameOverlayView = mBinding?.ttGameOverlayView
        mGameOverlayView?.notifyTopInfo(DranoLorState.currentRoom)
        mGameOverlayView?.show()
    }

    /** The shake-people entry shows while a game is loaded and the user owns the room. */
    fun checkShowShakePeople() {
        val room = DranoLorState.currentRoom
        val isOwner = room?.checkIsOwner(mCurrentMember?.id) == true
        mBinding?.stateTextView4?.visibility = if (isOwner) View.VISIBLE else View.GONE
    }

    fun hideShakePeople() {
        mBinding?.stateTextView4?.visibility = View.GONE
    }

    fun setOnlyPublicNoAnim(onlyPublic: Boolean) {
        mOnlyPublicNoAnim = onlyPublic
    }

    override fun notifyClearChat() {
        mBinding?.messageView?.clearMessage()
        mGameOverlayView?.clearMessage()
    }

    fun notifyMembersInfoWithData(members: ArrayList<DranoLorMember>?, type: Int) {
        LogFacade.info(TAG, "notifyMembersInfoWithData:: size=${members?.size}, type=$type")
        mCurrentMember = members?.firstOrNull { it.id == mCurrentMember?.id } ?: mCurrentMember
        mBinding?.memberListView?.initViewByData()
    }

    fun notifySelfMicState(state: Int) {
        mSelfMicState = state
        mBinding?.inputView?.setMicState(state)
        mGameOverlayView?.notifyMicStateChange()
    }

    fun notifyQiaomenCountChanged(count: Int) {
        mQiaomenCount = count
        mBinding?.topView?.refreshJoinState()
    }

    fun notifyJoinFamilyState(state: Int) {
        mJoinFamilyState = state
        mBinding?.topView?.refreshJoinState()
    }

    fun notifyMemberRoomEnterCountChange(count: Int, isFamily: Boolean, show: Boolean) {
        val enterView = if (isFamily) mBinding?.familyRoomListEnterView else mBinding?.secondFamilyRoomListEnterView
        enterView?.visibility = if (show && count > 0) View.VISIBLE else View.GONE
    }

    fun updateTwoMicRoomState(state: Int) {
        mTwoMicRoomState = state
        mBinding?.topView?.refreshJoinState()
    }

    fun updateZalvonorCpApplyView(bean: ZalvonorSendCpBean?, onlyUpdateSmallHeart: Boolean) {
        LogFacade.info(TAG, "updateZalvonorCpApplyView:: onlyUpdateSmallHeart=$onlyUpdateSmallHeart")
        if (!onlyUpdateSmallHeart) {
            mBinding?.addApplyView?.refreshApplyList()
        }
    }

    fun updateMidAutumnInfo(info: MidAutumnInfoBean) {
        mBinding?.midAutumnBoxView?.updateViewInfo(info.level ?: 0)
    }

    fun showMidAutumnRewardDialog(info: MidAutumnInfoBean) {
        MidAutumnRewardDialog.newInstance(info).show(childFragmentManager, "MidAutumnRewardDialog")
    }

    fun onBannerActivityInfoLoaded(data: PublicLiveBannerActivityData) {
        mBinding?.activityBannerView?.bindData(data)
        mBinding?.bannerView?.refreshData(data)
    }

    fun showAdBanners(ads: AdsBean?) {
        mBinding?.bannerView?.bindData(ads?.appAds)
    }

    override fun showQuickMatchProcess(msg: DranoLorRoomMsg) {
        LogFacade.info(TAG, "showQuickMatchProcess:: $msg")
        mBinding?.topView?.refreshJoinState()
    }

    /** Shows the guests a find-guest call found. */
    fun showFindGuests(data: MemberWrapper) {
        FindMaleGuestDialog.newInstance(
            data.items,
            data.anchor_rank,
            data.residue_times,
            null,
            null,
            null,
            data.find_female
        ).show(childFragmentManager, "FindMaleGuestDialog")
    }

    fun showHitPigDialog(data: PublicLiveHitGoldPigMsgData?) {
        PublicLiveHitGoldPigDialog().apply { bindData(data) }.show(childFragmentManager, "PublicLiveHitGoldPigDialog")
    }

    fun showAudienceHitPigDialog(data: PublicLiveHitGoldPigMsgData?) {
        PublicLiveHitGoldPigAudienceDialog().apply { bindData(data) }
            .show(childFragmentManager, "PublicLiveHitGoldPigAudienceDialog")
    }

    override fun notifyRedPeldeTiaInfoChanged(info: PeldeTiaMemberInfo?, isFirst: Boolean?, isFromRelive: Boolean?) {
        LogFacade.info(TAG, "notifyRedPeldeTiaInfoChanged:: isFirst=$isFirst, isFromRelive=$isFromRelive")
        mBinding?.redPeldeTiaCountDownView?.bindData(info?.rain_data?.countdown_timestamp?.let { it * 1000 - System.currentTimeMillis() })
    }

    fun notifyRedPeldeTiaRewardListReady(list: PeldeTiaRewardList?, assisted: Boolean) {
        LogFacade.info(TAG, "notifyRedPeldeTiaRewardListReady:: assisted=$assisted")
        mBinding?.redPeldeTiaCountDownView?.release()
    }

    /** Asks for a CP house interaction once at a time; the answer's callbacks clear the flag. */
    fun requestCpHouseInteract(interactType: Int?) {
        if (cpHouseInteracting) return
        cpHouseInteracting = true
        val fragment = this as? PublicLiveFragment ?: return
        val roomId = DranoLorState.currentRoom?.id ?: run { cpHouseInteracting = false; return }
        @Suppress("UNCHECKED_CAST")
        val call = RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java)
            .cpHouseInteract(roomId, interactType ?: 0) as Call<ResponseBaseBean<CpHouseInteractResult>>
        call.request {
            setOnSuccess(CpHouseInteractSuccessCallback(fragment))
            setOnError(CpHouseInteractApiResultCallback(fragment))
            setOnFailure(CpHouseInteractFailureCallback(fragment))
        }
    }

    /**
     * A friend being invited is held back from the friend list until its invite settles, and a
     * friend who refused is left out for a while; each refreshes the open friend list when its
     * time is up.
     */
    override fun refreshFriendListState(invitingMemberId: String?, rejectInviteMemberId: String?) {
        val fragment = this as? PublicLiveFragment ?: return
        if (invitingMemberId != null) {
            UidRegistry.pendingUids.add(invitingMemberId)
            val task = RefreshFriendListTask(invitingMemberId, fragment)
            mRunnableQueue.add(task)
            mHandler.postDelayed(task, FRIEND_LIST_REFRESH_DELAY)
        }
        if (rejectInviteMemberId != null) {
            UidRegistry.blockedUids.add(rejectInviteMemberId)
            val task = RemoveFromSetAndRefreshRunnable(rejectInviteMemberId, fragment)
            mRunnableQueue.add(task)
            mHandler.postDelayed(task, FRIEND_LIST_REFRESH_DELAY)
        }
        refreshFriendListDialog()
    }

    fun refreshFriendListDialog() {
        (childFragmentManager.findFragmentByTag(PublicLiveFriendListDialog::class.java.simpleName) as? PublicLiveFriendListDialog)
            ?.notifyFriendList()
    }

    // The room screen as the room logic sees it (DranoLorRoomView): DranoLorManager and
    // FriendLiveGlobalHolder reach this screen through these.

    override fun notifyMemberListChanged() {
        // A black room's seats come as 6 mic areas, the three-mic room's as 3.
        mPublicLiveThreeMicContainer?.bindAllData(roomInfo, roomInfo?.mic_areas?.size == 6, false, false)
        bindModeSeats()
        mBinding?.memberListView?.initViewByData()
    }

    override fun notifyUserSpeakChanged(userSpeaks: ArrayList<String>) {
        mPublicLiveThreeMicContainer?.notifyItemsSoundEffect(userSpeaks)
    }

    override fun notifyLiveMembers(showLoading: Boolean, error: Boolean) {
        mBinding?.memberListView?.initViewByData()
    }

    override fun refreshRoomInfo() {
        bindRealtimeRoomData(roomInfo)
    }

    override fun dismissRoomInfoLoading() {
        LoadingDialogHelper.dismiss()
    }

    override fun notifyTopRoomInfo(room: DranoLorRoom) {
        mBinding?.topView?.initViewByData(room)
        mGameOverlayView?.notifyTopInfo(room)
    }

    /** A PK puts the PK seats (both rooms' seats, the score bar and the countdown) where the mode's seats stand; its end puts them back. */
    override fun notifyUIWithRoomMode(room: DranoLorRoom) {
        placeModeSeats(room)
        bindModeSeats()
    }

    /** The room's background, as the resolver picks it for the room's mode and looks, goes behind the screen. */
    override fun notifyRoomBackGround() {
        ImageLoader.loadUrlBitmap(context, RoomBackgroundResolver.getRoomBackground(), callback = ImageCallback { bitmap ->
            mBinding?.root?.let { root -> bitmap?.let { root.background = BitmapDrawable(root.resources, it) } }
        })
    }

    override fun notifyAskNum(progress: PKProgressInfo) {}

    override fun notifyPretendCpProgress(progress: PKProgressInfo) {}

    override fun notifyLoveValue(progress: PKProgressInfo) {}

    override fun notifyPKContributionListChanged(myContributions: List<Member>, otherContributions: List<Member>) {
        (mModeSeatContainer as? PKPublicLiveFamilyNineMicContainer)?.run { bindContributionRank(myContributions); bindContributionRankOther(otherContributions) }
        (mModeSeatContainer as? PKPublicLiveLeagueTenMicContainer)?.run { bindContributionRank(myContributions); bindContributionRankOther(otherContributions) }
    }

    override fun notifyPKAdditionTipChanged() {
        (mModeSeatContainer as? PKPublicLiveLeagueTenMicContainer)?.refreshAdditionTip()
    }

    override fun notifyPKViewStateChanged() {
        (mModeSeatContainer as? PKPublicLiveFamilyNineMicContainer)?.refreshAllData()
        (mModeSeatContainer as? PKPublicLiveLeagueTenMicContainer)?.refreshAllData()
    }

    override fun notifyPKViewProgressChanged() {
        (mModeSeatContainer as? PKPublicLiveFamilyNineMicContainer)?.refreshPkProgressValue()
        (mModeSeatContainer as? PKPublicLiveLeagueTenMicContainer)?.refreshPkProgressValue()
    }

    override fun notifyMemberMicState(member: DranoLorMember, lastMember: DranoLorMember) {
        notifyMemberListChanged()
    }

    override fun notifyPKViewAddTime(time: Long) {
        (mModeSeatContainer as? PKPublicLiveFamilyNineMicContainer)?.notifyAddTime(time)
        (mModeSeatContainer as? PKPublicLiveLeagueTenMicContainer)?.notifyAddTime(time)
    }

    override fun notifySongEnter(song: SongInfo?) {
        mBinding?.topView?.setSongInfo(song)
    }

    override fun showEnterEffect(message: DranoLorRoomMsg) {
        mBinding?.enterViewContainer?.addEnterView(message)
    }

    /** A gift sent in the room shows as its line in the room's chat. */
    override fun showGiftEffect(msg: GiftSend) {
        mBinding?.messageView?.showMessage(PublicLiveChatMsgBean().apply {
            meta_type = "send_gift"
            giftSend = msg
            sender = msg.member
            receiver = msg.target
        })
    }

    override fun showRoseGiftEffect(msg: GiftSend?) {
        msg?.let { showGiftEffect(it) }
    }

    override fun showChatMessage(message: PublicLiveChatMsgBean) {
        mBinding?.messageView?.showMessage(message)
        mGameOverlayView?.showMessage(message)
    }

    /** The owner's state: the three-mic seats ask again for the owner's promotion tips (only the owner gets them). */
    override fun checkRoomOwnerState() {
        mPublicLiveThreeMicContainer?.checkWarningTips()
    }

    override fun showWeddingEffect(url: String?) {
        if (!url.isNullOrEmpty()) mBinding?.svgaImageView?.showEffectWithPath(url, null, null, null)
    }

    override fun notifyBottomGameUI(room: DranoLorRoom) {
        mBinding?.bottomGameView?.initBottomGameUI()
    }

    /** A CP match's reward (its withdrawal red envelope) shows on the room's reward strip. */
    override fun showCpMatchReward(message: DranoLorRoomMsg) {
        mBinding?.heartQuickRewardView?.checkShowReward(message.reward_detail)
    }

    /**
     * An invitation to a seat (the inviter, with the seat offered): accepting takes the seat (status 1),
     * refusing declines it (status 0); after an answer the room's seats are read again.
     */
    override fun showInviteMicDialog(msg: DranoLorMember) {
        val seat = msg.mic_num ?: 0
        val reply = { status: Int ->
            mDranoLorManager?.roomRequester?.handleInvitedMicNum(roomInfo?.id, status, msg.id?.toIntOrNull() ?: 0, seat) { success, _ ->
                if (success) mDranoLorManager?.scheduleRoomInfo(0L, "mic_invite")
            }
        }
        DranoLorInviteMicDialog.newInstance(msg, { reply(0) }, { reply(1) }).show(childFragmentManager, "DranoLorInviteMicDialog")
    }

    /** An invitation to sing: the user orders a song, or joins on the seat the inviter offers. */
    override fun showInviteKtvDialog(msg: DranoLorMember) {
        val fm = childFragmentManager
        val dialog = KTVInviteDialog()
        dialog.bindData(msg, { SongListDialog().show(fm, "selectSong") }, {
            mDranoLorManager?.roomRequester?.applyMicNum(roomInfo?.id, msg.mic_num ?: 0) { success, _ ->
                if (success) mDranoLorManager?.scheduleRoomInfo(0L, "ktv_invite")
            }
        })
        dialog.show(fm, "KTVInviteDialog")
    }

    /** An invitation to become playmates: agreeing opens the playmate binding with the inviter. */
    override fun showInviteAddPlaymateDialog(msg: DranoLorMember) {
        DranoLorInviteAddPlaymateCenterDialog.create(msg, {}, {
            Router.buildRoute("/bind/playmate/dialog").addParameter("target_member", msg).build()
        }).show(childFragmentManager, "DranoLorInviteAddPlaymateCenterDialog")
    }

    /** An invitation into a room: the answer goes back (1 agrees, 0 refuses), and an agreed other room is entered. */
    override fun showInviteJoinRoomDialog(roomId: String, inviteInfo: DranoLorMember, videoId: String?) {
        DranoLorRoomCommonDialog.newInstance().setContent("${inviteInfo.nickname.orEmpty()}邀请你进入房间")
            .setLeftText("拒绝").setLeftListener { mViewModel?.handleInvitedMic(roomId, 0, inviteInfo.id) }
            .setRightText("同意").setRightListener {
                mViewModel?.handleInvitedMic(roomId, 1, inviteInfo.id)
                if (roomId != roomInfo?.id) Router.buildRoute("/friend/live").addParameter("live_params", LiveParamsBean().apply {
                    room_id = roomId.toIntOrNull(); n_type = 1
                }).build()
            }.show(childFragmentManager, "InviteJoinRoomDialog")
    }

    /** A group's invitation ("invite") or a member's request to join ("join"): the owner agrees or refuses. */
    override fun handleInviteOrJoinGroupDialog(msg: DranoLorRoomMsg) {
        val ask = if (msg.ty == "join") "申请加入" else "邀请你加入"
        val reply = { agree: Boolean -> mViewModel?.checkFriendRoomState(msg.ty, agree, msg.member) { ok -> if (ok) ToastUtils.showToast("操作成功") } }
        DranoLorRoomCommonDialog.newInstance().setContent("${msg.member?.nickname.orEmpty()}$ask")
            .setLeftText("拒绝").setLeftListener { reply(false) }
            .setRightText("同意").setRightListener { reply(true) }
            .show(childFragmentManager, "InviteOrJoinGroupDialog")
    }

    /** A matched game's end: each player's rank and score, and the user's win or loss. */
    override fun showGameSettleDialog(msg: DranoLorRoomMsg) {
        GmSettlementDialog().apply { bindData(msg.game_settle) }.show(childFragmentManager, "GmSettlementDialog")
    }

    override fun onKtvPopularRankUpdate(rankResponse: PublicLiveKtvPopularRankData) {
        mBinding?.ktvPopularRankView?.bindData(rankResponse)
    }

    override fun updateTwoMicRoomState(myMicIndex: Int, guestMicIndex: Int, isUseSlaveMic: Boolean) {}

    override fun notifyMemberMicStateChange(member: DranoLorMember, lastMember: DranoLorMember) {
        notifyMemberListChanged()
    }

    override fun openOrCloseMic(state: Int) {
        notifySelfMicState(state)
    }

    /** A member's carried on-mic award changed: the three-mic seats' red package progress follows it. */
    override fun onMemberCarryAwardChange(member: Member) {
        mPublicLiveThreeMicContainer?.onMaleMemberRedPackageProgressChange(member)
    }

    override fun notifyInputView(room: DranoLorRoom) {
        mBinding?.inputView?.initViewByData(room)
    }

    override fun showSkillEffect(skill: SkillMsgBean) {}

    override fun showGuestRewardPoints(text: String) {}

    /** A follow (type 3: a follow back) shows as the chat's follow line. */
    override fun showFollowMsg(followType: Int?, member: DranoLorMember) {
        mBinding?.messageView?.showMessage(PublicLiveChatMsgBean().apply {
            meta_type = "follow_operate"
            this.followType = followType ?: 0
            this.member = member
        })
    }

    override fun playMountEffect(msg: DranoLorRoomMsg) {
        mBinding?.mountEffectView?.playEffect(msg)
    }

    /**
     * Leaves the room through the room's leave path (the one the floating room takes), with this
     * screen's manager, then closes the screen. The callback gets the quit result.
     */
    override fun exitRoom(isAnchor: Boolean, force: Boolean, from: String, callback: ((Boolean, String) -> Unit)?) {
        LogFacade.info(TAG, "exitRoom:: isAnchor=$isAnchor, force=$force, from=$from")
        DranoLorFloatHelper.dranoLorPresenter = mDranoLorManager
        DranoLorFloatHelper.exitRoom(false, callback)
        // The leave path keeps the manager when it refuses (during a PK): the screen stays.
        if (DranoLorFloatHelper.dranoLorPresenter != null) {
            DranoLorFloatHelper.dranoLorPresenter = null
            return
        }
        mDranoLorManager = null
        if (FriendLiveGlobalHolder.liveView === this) FriendLiveGlobalHolder.liveView = null
        NavigatorHolder.popBackStack(PublicLiveFragment::class.java.name)
    }

    override fun showReachRelationSmallDialog(msg: DataWrapper) {
        ReachRelationSmallDialog.newInstance(msg).show(childFragmentManager, "ReachRelationSmallDialog")
    }

    /** A wedding's bless value (a birthday hall's birthday value) shows on its strip. */
    override fun updateWeddingBlessValue(giftPrice: Long) {
        mBinding?.weddingBlessValueView?.run { visibility = View.VISIBLE; updateValue(giftPrice) }
    }

    /** A mount offer opens the mount's buy dialog, unless the user chose there not to be asked again. */
    override fun onShowBuyMountDialog(msg: DranoLorRoomMsg) {
        if (StorageManager.defaultStorage.getBoolean("bug_mount_ignore", false)) return
        Router.buildRoute("/mount/dialog/buy").addParameter("msg_data", msg).build()
    }

    /**
     * The share-screen warning shows (with its switch link for the anchor) or goes with its container, which is
     * placed above the share-screen seats when it first shows.
     */
    override fun showOrHideShareScreenWarning(show: Boolean, isAnchor: Boolean) {
        val seats = mBinding?.root?.findViewById<View>(R.id.public_live_5_share_screen) ?: mBinding?.viewStub5
        val parent = seats?.parent as? ViewGroup ?: return
        val container = (0 until parent.childCount).map(parent::getChildAt).filterIsInstance<PublicLiveShareScreenContainer>().firstOrNull()
            ?: PublicLiveShareScreenContainer(requireContext()).also { parent.addView(it, parent.indexOfChild(seats)) }
        if (show) { container.show(); container.showWarning(isAnchor) } else container.hide()
    }

    override fun onMidAutumnLevelChanged(type: Int) {
        mViewModel?.loadMidAutumnInfo(roomInfo?.id)
    }

    override fun showRandomExpression(targetId: String?, svgaName: String?, resultId: Int?, gifUrl: String?) {
        mPublicLiveThreeMicContainer?.showRandomExpression(targetId, svgaName, resultId, gifUrl)
    }

    override fun showRedEnvelopeTip(msg: DranoLorRoomMsg) {
        mBinding?.redEnvelopeView?.visibility = View.VISIBLE
        mBinding?.redEnvelopeView?.resumeSvga()
    }

    override fun hideRedEnvelopeTip() {
        mBinding?.redEnvelopeView?.visibility = View.GONE
    }

    /** A member moved rooms: the room-list entry shows with the new count (the family's entry in a family room). */
    override fun onMemberRoomChange(onlineNum: Int) {
        notifyMemberRoomEnterCountChange(onlineNum, roomInfo?.isFamilyRoom() == true, true)
    }

    /** The member's invite has settled: the friend list shows the member again at once. */
    override fun resetFriendListState(memberId: String?) {
        UidRegistry.pendingUids.remove(memberId.orEmpty())
        UidRegistry.blockedUids.remove(memberId.orEmpty())
        refreshFriendListDialog()
    }

    /** The RTC side has stopped the capture; this tells the room the projection is off. */
    override fun stopShareScreen() {
        mViewModel?.fetchRoomEntryStatus(roomInfo?.id) { _, _ -> mDranoLorManager?.scheduleRoomInfo(0L, "stopShareScreen") }
    }

    /** A CP house interaction's effect plays on the room's effect view. */
    override fun playCpHouseInteractVideo(url: String?) {
        if (!url.isNullOrEmpty()) mBinding?.svgaImageView?.showEffect(java.net.URL(url), null)
    }

    /** The three-mic seats read their members' relations again. */
    override fun updateThreeRoomRelation(msg: DranoLorRoomMsg?) {
        mPublicLiveThreeMicContainer?.refreshAllRelation()
    }

    /** The user's own skill buff (its room member's user_buff) shows on the input bar and beside the chat. */
    override fun onBindSelfBuff() {
        val buff = roomInfo?.getMemberById(AuthSession.userId)?.user_buff
            ?.let { JsonHelper.fromJson<SkillBuffBean>(JsonHelper.toJson(it), SkillBuffBean::class.java) } ?: return
        mBinding?.inputView?.bindSkillBuff(buff)
        mBinding?.messageView?.onAddSkillBuffState(buff)
    }

    override fun showBuff(itemId: String?, buff: SkillBuffBean?) {
        mPublicLiveThreeMicContainer?.showBuff(itemId, buff)
    }

    override fun hiddenBuff(itemId: String?) {
        mPublicLiveThreeMicContainer?.hiddenBuff(itemId)
    }

    /** A CP crystal made for the user: its countdown dialog opens it (sends the gift), and the sent gift shows in the room. */
    override fun onCreateCPGift(model: Gift?) {
        PublicLiveCPGiftCountDownDialog().apply { bindData(model, roomInfo?.mode, roomInfo?.id) }
            .setOpenAction { send -> send?.let { showGiftEffect(it) } }
            .show(childFragmentManager, "PublicLiveCPGiftCountDownDialog")
    }

    /** Someone knocked: the knock list reads the room's knocks again, and opens when it is not open yet. */
    override fun refreshQiaomenList() {
        val open = childFragmentManager.findFragmentByTag("PublicLiveQiaoqiaomenListDialog") as? PublicLiveQiaoqiaomenListDialog
        if (open != null) open.requestData()
        else PublicLiveQiaoqiaomenListDialog.create(roomId).show(childFragmentManager, "PublicLiveQiaoqiaomenListDialog")
    }

    /** The CP sweet house's seats show the house's relation, intimacy and days together as the room now has them. */
    override fun notifyCPSweetDecorate() {
        (mModeSeatContainer as? PublicLiveCPSweetMicContainer)?.bindSweetHouseInfo(roomInfo?.ext?.sweet_house_info)
    }

    /** The KTV panel takes the SEI data through the manager's own listener; this screen has no KTV seats. */
    override fun onPlayerRecvSEI(remoteStreamId: String, seiInfo: HostSEIInfo) {}

    /** A family game PK's scores: the game overlay's PK bar shows both families' scores, and goes when the room leaves the game PK. */
    override fun notifyGamePkProcessChange(msg: DranoLorRoomMsg) {
        if (roomInfo?.isInFamilyPKGame() == true) mGameOverlayView?.bindPKProgressViewData() else mGameOverlayView?.closePKProgressView()
    }

    /** The game match's players changed: the matching dialog seats the room's members again. */
    override fun notifyGameMatchChange(msg: DranoLorRoomMsg) {
        GMMatchingManager.refreshSeats()
    }

    /** The CP PK's bar (both pairs, their bounties and the countdown), put where the layout's fourth stub stands. */
    private var mCpPkView: PublicLiveCpPkView? = null

    /** A CP PK's stage and scores: its bar shows the pairs while it waits or runs, and goes at its end. */
    override fun notifyCpPkProcessEvent(msg: DranoLorRoomMsg) {
        val bar = mCpPkView ?: PublicLiveCpPkView(requireContext()).also { created ->
            val stub = mBinding?.viewStub4 ?: return
            val parent = stub.parent as? ViewGroup ?: return
            parent.addView(created, parent.indexOfChild(stub), stub.layoutParams)
            parent.removeView(stub)
            mCpPkView = created
        }
        bar.notifyCpPkState((msg.room ?: roomInfo)?.ext?.cp_pk_progress_info)
    }

    override fun onHitGoldenPigChanged(msg: DranoLorRoomMsg) {
        mBinding?.enterViewContainer?.addHitPigEnterView(msg)
    }

    /** A pet's face value rose: "颜值+N" rises from the pet between its pair's seats. */
    override fun showPetFaceValueAdd(petId: Int, value: Int?) {
        val at = mPublicLiveThreeMicContainer?.findPetPosition(petId) ?: when (val seats = mModeSeatContainer) {
            is PublicLiveDoubleMicContainer -> seats.findPetPosition(petId)
            is PublicLiveCPSixMicContainer -> seats.findPetPosition(petId)
            is PublicLiveWhiteRoomFamilyNineMicContainer -> seats.findPetPosition(petId)
            is PublicLiveFamilyNineMicContainer -> seats.findPetPosition(petId)
            is PublicLiveLeagueTenMicContainer -> seats.findPetPosition(petId)
            is PublicLiveLeagueTwoMicContainer -> seats.findPetPosition(petId)
            is PublicLiveLeagueWeddingHallMicContainer -> seats.findPetPosition(petId)
            is PublicLiveKtvMicContainer -> seats.findPetPosition(petId)
            is PKPublicLiveFamilyNineMicContainer -> seats.findPetPosition(petId)
            is PKPublicLiveLeagueTenMicContainer -> seats.findPetPosition(petId)
            else -> null
        } ?: return
        val layer = mBinding?.frameLayout14 ?: return
        val origin = IntArray(2).also { layer.getLocationOnScreen(it) }
        val text = TextView(layer.context).apply { text = "颜值+${value ?: 0}"; setTextColor(Color.parseColor("#FFE100")) }
        layer.addView(text, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply { leftMargin = at.first - origin[0]; topMargin = at.second - origin[1] })
        text.animate().translationY(-50f).setDuration(1500L).withEndAction { layer.removeView(text) }.start()
    }

    override fun onLeaguePKRedPeldeTia(sceneType: String, sceneId: Int?) {
        mBinding?.redPeldeTiaCountDownView?.release()
    }

    /** The red-packet rain's countdown, in seconds. */
    override fun onLeaguePKRedPeldeTiaCountDown(sceneType: String, sceneId: Int?, countDown: Long?) {
        mBinding?.redPeldeTiaCountDownView?.bindData(countDown?.let { it * 1000 })
    }

    override fun onWeddingBlessRedPeldeTia(sceneType: String?, sceneId: Int?) {
        mBinding?.redPeldeTiaCountDownView?.release()
    }

    override fun showBlindBoxFloatEnterView(message: DranoLorRoomMsg) {
        mBinding?.enterViewContainer?.addBlindBoxEnterView(message)
    }

    override fun onReceivePKResult(
        pk_result: Int?,
        pk_id: Int?,
        myAvatar: String,
        myNickname: String,
        otherAvatar: String,
        otherNickname: String,
    ) {}

    /** The other room asks to end the PK: the room's owner agrees (1) or refuses (2). */
    override fun onReceivePKEnd(isLeader: Boolean, inviteId: Int?, dealLine: Long?, inviteName: String?) {
        if (!isLeader) return
        DranoLorRoomCommonDialog.newInstance().setContent("${inviteName.orEmpty()}请求结束PK")
            .setLeftText("拒绝").setLeftListener(RoomRelationRequestAction(inviteId))
            .setRightText("同意").setRightListener(PublicLiveFragment.LiveRoomRequest(inviteId))
            .show(childFragmentManager, "PKEndRequestDialog")
    }

    override fun onReceivePkEndReply(ope: Int?, toast: String?) {
        if (!toast.isNullOrEmpty()) ToastUtils.showToast(toast)
    }

    /** A PK invitation to the room: its owner accepts (1) or refuses (2) it. */
    override fun onReceivePkInvite(isLeader: Boolean, inviteId: Int?, dealLine: Long?, inviteName: String?) {
        if (!isLeader) return
        val reply = { ope: Int -> Services.api.replyInvite(inviteId.toString(), ope) { _, _ -> } }
        DranoLorRoomCommonDialog.newInstance().setContent("${inviteName.orEmpty()}邀请你PK")
            .setLeftText("拒绝").setLeftListener { reply(2) }
            .setRightText("接受").setRightListener { reply(1) }
            .show(childFragmentManager, "PKInviteDialog")
    }

    override fun onReceivePkInviteRefuse(reason: String) {
        ToastUtils.showToast(reason)
    }

    /** The PK's end: its seats stop their countdown and the mode's own seats come back. */
    override fun notifyPKEnd() {
        releasePkSeats()
        roomInfo?.let { notifyUIWithRoomMode(it) }
    }

    /** A box to claim: the free gift box for the message's receiver; what it gives shows in the room. */
    override fun onShowFindCpLevelGiftBoxDialog(message: DranoLorRoomMsg) {
        FindCpGiftBoxDialog.newInstance(message.receiver, message.gift, RoomModeMapper.toRoomType(roomInfo?.mode).value, true) { send ->
            send?.let { showGiftEffect(it) }
        }.show(childFragmentManager, "FindCpGiftBoxDialog")
    }

    override fun onReceiveBenedictionCard(message: DranoLorRoomMsg) {}

    override fun onReceiveGamePKResult(
        pk_result: Int?,
        countDownSec: Long?,
        myAvatar: String?,
        myNickname: String?,
        myScore: Long,
        otherAvatar: String?,
        otherNickname: String?,
        otherScore: Long,
        loseCoinRate: Float?,
        gameSettleList: List<GameSettle>?
    ) {}

    override fun onReceiveEachGamePKResult(
        pk_result: Int?,
        countDownSec: Long?,
        myAvatar: String?,
        myNickname: String?,
        myScore: Long,
        otherAvatar: String?,
        otherNickname: String?,
        otherScore: Long,
        gameIcon: String?
    ) {}

    override fun onBannerActivityDataChanged(msg: DranoLorRoomMsg) {
        mViewModel?.loadBannerActivityInfo(roomInfo?.id)
    }

    /** The three-mic room's task count: the top bar's task tip shows its stage and progress. */
    override fun notifyThreeMicTaskInfoChange(threeMicTaskStage: Int) {
        mBinding?.topView?.updateThreeMicTaskTip(threeMicTaskStage, false)
    }

    override fun onReceiveKtvScoreSettle(scoreInfo: KtvReceiveScoreInfo?) {}

    override fun onReceiveKtvAchievement(achievementInfo: KtvAchievementTags?) {}

    /** The announcement scene of a pretend-CP pair: the pair's gift, members, time and scene name. */
    override fun showAnnounceSceneEffect(msg: DranoLorRoomMsg) {
        val send = GiftSend().apply { member = msg.sender; target = msg.receiver; gift = msg.gift }
        mBinding?.pretendCpAnnounceEffectContainer?.showEffect(send, msg.pair_members, msg.seconds, msg.fake_cp_pub_scene?.name)
    }

    override fun showSendRingFloatEnterView(message: DranoLorRoomMsg) {
        mBinding?.enterViewContainer?.addSendRingEnterView(message)
    }

    override fun showMagicCatEnterView(message: DranoLorRoomMsg) {
        mBinding?.enterViewContainer?.addMagicCatEnterView(message)
    }

    /** Someone encouraged the singer: the encourage button reads the user's free uses again. */
    override fun showEncourageEffect(giftTitle: String?) {
        mBinding?.ktvEncourageView?.refresh()
    }

    override fun showDoubleGameChatMessage(message: PublicLiveChatMsgBean) {
        mGameOverlayView?.showMessage(message)
    }

    override fun notifySelfSpeakDuration(duration: Int) {}

    override fun showPeldeTiaStartEnterView(message: DranoLorRoomMsg) {
        mBinding?.enterViewContainer?.addPeldeTiaStartEnterView(message)
    }

    /**
     * Opens the in-room dialog that a view of this screen asks for (its views post a DialogEvent
     * with the dialog's type and, for some, what it shows).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialogEvent(event: DialogEvent) {
        val fm = childFragmentManager
        when (event.dialogType) {
            "top_menu" -> PublicLiveTopMenuDialog.create(
                reportCallback = {
                    Router.build("/msg/report_center").apply {
                        withParam("memberId", roomInfo?.getRoomOwner()?.id)
                        withParam("report_source", "2")
                        withParam("report_source_id", roomInfo?.id)
                        navigate()
                    }
                },
                minimizeCallback = { minimizeRoom() },
                quitCallback = { exitRoom(false, false, "top_menu", null) },
                settingCallback = { onDialogEvent(DialogEvent("edit_info")) },
                ownRoomSettingCallback = { Router.open("/public/live/own_room_setting") },
                leagueChangeCallback = { LeagueRoomListDialog().show(fm, "LeagueRoomListDialog") },
                clearChatCallback = { notifyClearChat() },
                hostRankCallback = {},
                openLockRoomCallback = { onDialogEvent(DialogEvent("set_password")) },
                // The set-password dialog locks the room with type 1; type 0 opens it again.
                closeLockRoomCallback = { RetrofitProvider.getInstanceForClass(DranoLorApi::class.java).lockRoom(roomId, 0, null).request {} }
            ).show(fm, "PublicLiveTopMenuDialog")
            "member_info" -> (event.extras as? DranoLorMember)?.let {
                ThreeLiveMemberDialog.create(it, memberCardRoutes).show(fm, "ThreeLiveMemberDialog")
            }
            "friend_dialog" -> PublicLiveFriendListDialog.newInstance(roomId ?: 0)
                .show(fm, PublicLiveFriendListDialog::class.java.simpleName)
            "edit_info" -> PublicLiveEditRoomInfoDialog.createInstance().show(fm, "PublicLiveEditRoomInfoDialog")
            "set_password" -> PublicLiveSetPasswordDialog.newInstance(roomId).show(fm, "PublicLiveSetPasswordDialog")
            "room_notice" -> PublicLiveNoticeDetailDialog.create().show(fm, "PublicLiveNoticeDetailDialog")
            "change_ktv_type" -> PublicLiveBottomKtvModeDialog.newInstance().show(fm, "PublicLiveBottomKtvModeDialog")
            "open_member_manage_dialog" -> PublicLiveLeagueMemberManageDialog()
                .show(fm, "PublicLiveLeagueMemberManageDialog")
            "input_dialog" -> PublicLiveInputDialog.create(roomId ?: 0, null, event.extras as? Int,
                inputCallback = (this as? PublicLiveFragment)?.let { SendTextMessageCallback(it) })
                .show(fm, "PublicLiveInputDialog")
            "gift_panel" -> showGiftPanel(event.extras as? OpenQuadeLioBean)
            "change_type" -> (this as? PublicLiveFragment)?.let { room ->
                // The room's looks to switch to, as the config lists them; the pick goes to the room's show type.
                val looks = (ConfigManager.getModuleConfigHolder().get() as AppConfiguration?)?.tt_res_config?.white_room_decorate_resource_list
                UikitBottomMenuDialog(list = looks?.mapNotNull { it.name }.orEmpty(), onMenuClick = DecorateResourceMenuClick(looks, room))
                    .show(fm, "UikitBottomMenuDialog")
            }
            // A family room calls its family; another room calls a team, with a rank range for the ranked games' cards (-3, -4).
            "convene_dialog" -> if (roomInfo?.isFamilyRoom() == true) {
                PublicLiveFamilyConveneDialog.create().show(fm, "PublicLiveFamilyConveneDialog")
            } else {
                val gameType = roomInfo?.ext?.game_card?.game_ty
                PublicLiveTeamConveneDialog.newInstance(gameType == -3 || gameType == -4).show(fm, "PublicLiveTeamConveneDialog")
            }
            "member_list" -> mBinding?.memberListView?.run {
                setOnClickMemBer(object : PublicLiveMemberListView.OnClickMemberListener {
                    override fun onClickMember(member: DranoLorMember?) = onDialogEvent(DialogEvent("member_info", member))
                })
                showMemberList(-1)
            }
            "song_list" -> SongListDialog().show(fm, "selectSong")
            "open_pk_dialog" -> Router.open("/public/live/pk/create")
            "open_family_data" -> Router.buildRoute("/public/live/family/info").addParameter("room_id", roomInfo?.id).build()
            "open_league_data" -> Router.open("/public/live/hall/info")
            "ai_scene" -> Router.buildRoute("/ai/conversation/main").addParameter("scene", roomInfo?.scene).build()
            "room_space" -> {
                // The room's space is the CP space of its two CP seats (seats 1 and 2), the user's own first when seated.
                val pair = roomInfo?.mic_areas?.filter { it.mic_num == 1 || it.mic_num == 2 }?.mapNotNull { it.uid }.orEmpty()
                val first = pair.firstOrNull { it == AuthSession.userId } ?: pair.firstOrNull()
                NativeCpSpaceDialog().apply { setData(first, pair.firstOrNull { it != first }) }.show(fm, "NativeCpSpaceDialog")
            }
        }
    }

    /** The member card's 加玩伴 and 组CP open the playmate and CP dialogs for the card's member. */
    private val memberCardRoutes = object : ThreeLiveMemberDialog.MemberClickListener {
        override fun onMemberPrimaryClick(member: Member?) {
            Router.buildRoute("/bind/playmate/dialog").addParameter("target_member", member).build()
        }

        override fun onMemberSecondaryClick(member: Member?) {
            Router.buildRoute("/bind/cp/dialog").addParameter("target_member", member).build()
        }
    }

    /**
     * The top bar's route events: its 关注/已关注 (a followed room, relation 1, is unfollowed), the
     * family room's 申请加入 and its family task (the family's page, whose first tab is the task).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRouteEvent(event: RouteEvent) {
        val room = roomInfo ?: return
        when (event.handle) {
            "toggle_room_follow" -> mViewModel?.applyFollowRoom(room.id, room.relation, room.id) { success, _ ->
                if (success) {
                    room.relation = if (room.relation == 1) 0 else 1
                    mBinding?.topView?.initViewByData(room)
                }
            }
            "apply_join_family" -> mViewModel?.applyJoinFamily(room)
            "show_family_task" -> onDialogEvent(DialogEvent("open_family_data"))
        }
    }

    /** The room's gift panel and effects (the gift module's room panel); made when the panel first opens. */
    var mGiftController: PublicLiveSendGiftController? = null

    /**
     * The room's gift panel: the gift module's room panel for this room's route, opened through the
     * room's gift controller on the room's owner, with the room's seated and waiting members to pick
     * from; a gift sent from it shows in the room.
     */
    fun showGiftPanel(bean: OpenQuadeLioBean?) {
        val room = roomInfo
        val binding = mBinding ?: return
        val controller = mGiftController ?: PublicLiveSendGiftController().also {
            it.setupGiftPanels(childFragmentManager, binding, binding.frameLayout14.id, binding.frameLayout13.id)
            mGiftController = it
        }
        controller.showPublicLiveQuadeLio(
            bean?.target ?: room?.getRoomOwner(), room?.id.orEmpty(), room?.mode, room?.show_type,
            bean?.useNewMemberPanel ?: false, RoomGiftMembers(), bean?.firstMode ?: PlayPanelType.CLASSIC_BLIND_BOX,
            onClickMemberInfo = { member -> member?.let { onDialogEvent(DialogEvent("member_info", DranoLorMember.convert(it))) } },
            onSendSuccess = { send, _ -> send?.let { showGiftEffect(it) } }
        )
    }

    /** The gift panel's members: those on mic, then the room's others; the friends the room's cache holds. */
    inner class RoomGiftMembers : MemberListProvider {
        @Suppress("UNCHECKED_CAST")
        override fun <T : Member> getMembers(): MutableList<T> =
            roomInfo?.member_list.orEmpty().filter { it.isInMic() }.toMutableList() as MutableList<T>

        @Suppress("UNCHECKED_CAST")
        override fun <T : Member> getWaitingMembers(): MutableList<T> =
            roomInfo?.member_list.orEmpty().filter { !it.isInMic() }.toMutableList() as MutableList<T>

        override fun getRalrirelFriends(): HashMap<String, RalrirelFriendBean>? = RalrirelFriendCache.getRalrirelFriends()

        override fun getRelationProvider(): RalrirelFriendState? = null
    }

    /** /minimize/live/room: the room goes on in the floating view. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseRoomEvent(event: CloseRoomEvent) {
        minimizeRoom()
    }

    /**
     * Hands this screen's manager to the floating view (the room and its channel stay) and closes
     * the screen; a screen that has handed it on already has nothing left to hand.
     */
    fun minimizeRoom() {
        val activity = activity ?: return
        val manager = mDranoLorManager ?: return
        DranoLorFloatHelper.showDranoLorFloatView(activity, manager)
        DranoLorState.minimized = true
        mDranoLorManager = null
        if (FriendLiveGlobalHolder.liveView === this) FriendLiveGlobalHolder.liveView = null
        NavigatorHolder.popBackStack(PublicLiveFragment::class.java.name)
    }

    companion object {
        private const val FRIEND_LIST_REFRESH_DELAY = 10_000L
    }
}
