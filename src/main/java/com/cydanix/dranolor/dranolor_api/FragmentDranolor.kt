package com.cydanix.dranolor.dranolor_api

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.cydanix.ads.bean.AdsBean
import com.cydanix.core.common.data.gift.PublicLiveHitGoldPigMsgData
import com.cydanix.core.common.data.live.DranoLorMember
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
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.feature.common.bean.bean.dranolor.MemberWrapper
import com.daltavia.core.common.api.ResponseBaseBean
import dranolor.room.DranoLorManager
import retrofit2.Call

/**
 * The room screen's base: it inflates the room layout, holds the room's view model, manager and
 * game overlay, starts the view model's observers and carries what they hand to the screen.
 * PublicLiveFragment adds the web game engine's observers on top.
 */
open class FragmentDranolor : Fragment() {

    val TAG: String = "PublicLiveFragment"

    var mBinding: FragmentPublicLiveBinding? = null
    var mViewModel: PublicLiveViewModel? = null
    var mMisaNixGameEngineViewModel: MisaNixGameEngineViewModel? = null
    var mDranoLorManager: DranoLorManager? = null

    /** The overlay drawn above a running game: the plain game's or the TT game's. */
    var mGameOverlayView: GameCustomOverlayContract? = null

    /** The member the current user is in this room. */
    var mCurrentMember: DranoLorMember? = null

    /** The game panel while a game is open; it applies for a mic when the SUD game reloads. */
    var mGamePanelFragment: GamePanel? = null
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
        mDranoLorManager = DranoLorManager(requireContext())
        val room = (arguments?.getSerializable("room_info") as? DranoLorRoom) ?: DranoLorState.currentRoom
        viewModel.initWithRoomInfo(room)
        bindRealtimeRoomData(room)
        (this as? PublicLiveFragment)?.let { ObserveFlowDatasLauncher(it).launch(lifecycleScope) }
        mBinding?.messageView?.loadChatHistory(room?.id ?: "")
    }

    override fun onDestroyView() {
        mRunnableQueue.forEach { mHandler.removeCallbacks(it) }
        mRunnableQueue.clear()
        mGameOverlayView?.hide()
        mGameOverlayView = null
        mDranoLorManager?.release()
        mDranoLorManager = null
        mBinding = null
        super.onDestroyView()
    }

    /** Shows the room's data on the top bar and the input bar, and the overlay's room info. */
    fun bindRealtimeRoomData(room: DranoLorRoom?) {
        mBinding?.topView?.initViewByData(room)
        mBinding?.inputView?.initViewByData(room)
        mGameOverlayView?.notifyTopInfo(room)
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

    fun notifyClearChat() {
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

    fun showQuickMatchProcess(msg: DranoLorRoomMsg) {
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

    fun notifyRedPeldeTiaInfoChanged(info: PeldeTiaMemberInfo?, isFirst: Boolean?, isFromRelive: Boolean?) {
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
    fun refreshFriendListState(invitingMemberId: String?, rejectInviteMemberId: String?) {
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

    companion object {
        private const val FRIEND_LIST_REFRESH_DELAY = 10_000L
    }
}
