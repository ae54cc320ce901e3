/*
 * Shows a bottom-sheet dialog whose tabs all host the same inner list fragment, told apart only by
 * a room_mode argument, with the set of tabs depending on the current room. The view is built once
 * in onCreateView, which lays out the tabs and then sends a room-count request whose result is
 * broadcast on the event bus. The dialog listens on that same bus from onCreate until onDestroy
 * and closes itself when a BaseState event arrives.
 */
package com.cydanix.dranolor.dranolor_api.dialog.league

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import retrofit2.Call
import com.cydanix.core.common.data.live.PublicLiveRoomListBean
import com.cydanix.dranolor.dranolor_api.databinding.DialogPublicLiveLeagueRoomListBinding
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import com.daltavia.core.uikit.view.tablayout.UiKitTabLayoutManager
import app.util7.dp as px
import app.event.model.FamilyCountEvent
import app.event.bus.EventBusProxy
import app.api.room.DranoLorApi
import app.dranolor.state.DranoLorState
import app.api4.RetrofitProvider
import org.greenrobot.eventbus.ThreadMode
import app.common.request.ResponseCallback
import app.base.BaseState
import org.greenrobot.eventbus.Subscribe

/**
 * 房间列表弹窗，按房间类型分Tab展示
 */
class LeagueRoomListDialog : BaseBottomDialogFragment() {
    private var mBinding: DialogPublicLiveLeagueRoomListBinding? = null
    private var mTabLayoutManager: UiKitTabLayoutManager? = null

    private fun initView() {
        initTabs()
    }

    /**
     * Tab indices passed to putTabArgument must match the order in which tabs are added. With
     * isSelfCreateFamily true the tabs are 官宣CP房=50, 开黑房=20 and optionally 家族派对=22 at indices 0,
     * 1, 2; otherwise 组CP房=24 comes first and the rest shift to 1, 2, 3.
     */
    private fun initTabs() {
        mTabLayoutManager = UiKitTabLayoutManager(context)
        val isSelfInFamily = DranoLorState.currentRoom?.ext?.isSelfCreateFamily == true
        // Equals the index the 官宣CP房 tab lands on: 0 when the 组CP房 tab is skipped, 1 when it is
        // added first.
        val defaultIndex = if (isSelfInFamily) 0 else 1
        if (!isSelfInFamily) {
            // 进组cp房
            mTabLayoutManager?.addTab("组CP房")
            mTabLayoutManager?.addFragment(LeagueRoomListInnerFragment::class.java)
            mTabLayoutManager?.putTabArgument(0, "room_mode", 24)
        }
        mTabLayoutManager?.addTab("官宣CP房")
        mTabLayoutManager?.addFragment(LeagueRoomListInnerFragment::class.java)
        mTabLayoutManager?.putTabArgument(defaultIndex, "room_mode", 50)
        mTabLayoutManager?.addTab("开黑房")
        mTabLayoutManager?.addFragment(LeagueRoomListInnerFragment::class.java)
        mTabLayoutManager?.putTabArgument(
            if (isSelfInFamily) 1 else 2,
            "room_mode",
            20
        )
        // Only league rooms get the family party tab; it is appended last, so its index is one
        // past the 开黑房 tab.
        if (DranoLorState.currentRoom?.isLeagueRoom() == true) {
            mTabLayoutManager?.addTab("家族派对")
            mTabLayoutManager?.addFragment(LeagueRoomListInnerFragment::class.java)
            mTabLayoutManager?.putTabArgument(
                if (isSelfInFamily) 2 else 3,
                "room_mode", 22
            )
        }
        mTabLayoutManager?.setTabMode("scale")
        mTabLayoutManager?.setTabSize(14f, 18f)
        mTabLayoutManager?.setupWithViewPager(
            childFragmentManager,
            mBinding?.viewPager,
            mBinding?.tabLayout,
            4.px
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration spans onCreate to onDestroy, which is the fragment's whole lifetime rather
        // than its view's.
        EventBusProxy.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept when the view is re-created, so the tabs and the count request are
        // set up only once per fragment instance.
        if (mBinding == null) {
            mBinding = DialogPublicLiveLeagueRoomListBinding.inflate(inflater, container, false)
            initView()
            refreshMemberRoomCount()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusProxy.unregister(this)
    }

    /**
     * Any BaseState posted on the bus closes a showing dialog; dismissAllowingStateLoss lets this
     * run even after the fragment's state has been saved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveCloseEvent(e: BaseState) {
        if (dialog?.isShowing == true) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * The room id goes into the league or family slot matching the room's kind, with "0" in a slot
     * that does not match. For example, a family room with id "88" gives leagueId "0" and familyId
     * "88", so the posted event's flag is true. If there is no current room, or the room is
     * neither kind, no request is sent.
     */
    private fun refreshMemberRoomCount() {
        val leagueId =
            if (DranoLorState.currentRoom?.isLeagueRoom() == true) DranoLorState.currentRoom?.id else "0"
        val familyId =
            if (DranoLorState.currentRoom?.isFamilyRoom() == true) DranoLorState.currentRoom?.id else "0"
        if (leagueId == "0" && familyId == "0") {
            return
        }
        val dranoLorApi = RetrofitProvider.getService(DranoLorApi::class.java)
        @Suppress("UNCHECKED_CAST")
        (dranoLorApi.getLeagueMemberRoomList(null, leagueId ?: "0", familyId ?: "0", 1) as Call<ResponseBaseBean<PublicLiveRoomListBean?>>)
            .enqueue(object : ResponseCallback<PublicLiveRoomListBean?>() {
                override fun onSuccess(
                    call: Call<ResponseBaseBean<PublicLiveRoomListBean?>>,
                    bean: PublicLiveRoomListBean?
                ) {
                    // A null body is treated as a count of zero.
                    val count = bean?.count ?: 0
                    EventBusProxy.post(FamilyCountEvent(count, familyId != "0"))
                }

                // Errors and failures post no FamilyCountEvent.
                override fun onError(
                    call: Call<ResponseBaseBean<PublicLiveRoomListBean?>>,
                    result: ApiResult?
                ) {
                }

                override fun onFail(
                    call: Call<ResponseBaseBean<PublicLiveRoomListBean?>>,
                    t: Throwable
                ) {
                }
            })
    }
}
