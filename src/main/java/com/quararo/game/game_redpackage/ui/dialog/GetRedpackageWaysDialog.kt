/*
 * Shows a dialog listing ways to get red packets, and routes the user to the page for the way they
 * tap. onCreateView inflates the binding once, initView sets up the close button and an empty list
 * adapter, and initData subscribes to the view model's waysFlow before asking it to load. Each
 * emission refills the adapter, toggles the empty-state text and reinstalls a click listener that
 * branches on the item's skip_target. tryJumpRoom chooses a room in a fixed order: the current
 * room, then the family room, then a server-recommended room.
 */
package com.quararo.game.game_redpackage.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.time.ServerClock
import app.common.request.HttpLauncher
import app.common3.ToastUtils
import app.common3.launchWithLifecycle
import app.config6.ConfigManager
import app.event.bus.EventBusProxy
import app.event2.TabSelectEvent
import app.dranolor.dialog.NavigatorHolder
import app.router.config.Router
import app.session.AuthSession
import app.task3.Threads
import com.quararo.game.game_redpackage.databinding.DialogGetRedpackageWaysBinding
import com.quararo.game.game_redpackage.ui.adapter.GetPackageWayListAdapter
import com.quararo.game.game_redpackage.vm.MyRedPackageViewModel
import com.cydanix.core.common.data.live.LiveParamsBean
import com.daltavia.core.uikit.containers.BaseDialogFragment
import game.redpacket.api.RedPacketApi
import kotlinx.coroutines.launch

class GetRedpackageWaysDialog: BaseDialogFragment() {
    /**
     * Created on first access, with this fragment as its owner.
     */
    private val mViewModel: MyRedPackageViewModel by lazy {
        ViewModelProvider(this)[MyRedPackageViewModel::class.java]
    }

    var mBinding: DialogGetRedpackageWaysBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When the binding already exists, a later onCreateView returns the same root without
        // inflating again or starting a second collector.
        if (mBinding == null) {
            mBinding =
                DialogGetRedpackageWaysBinding.inflate(inflater, container, false)
            // initView must run before initData, because the collector looks up the adapter
            // installed there; without it the cast yields null and no items appear.
            initView()
            initData()
        }
        return mBinding?.root
    }

    private fun initData() {
        launchWithLifecycle {
            launch {
                mViewModel.waysFlow.collect {
                    // The listener is reassigned on every emission and reads only the tapped item,
                    // so each assignment replaces an equivalent lambda.
                    val adapter = mBinding?.recyclerView?.adapter as? GetPackageWayListAdapter
                    adapter?.itemClickListener = listener@{ item ->
                        val skipTarget = item.skip_target
                        // A skip_target that matches no branch does nothing, and the dialog stays
                        // open.
                        when(skipTarget) {
                            "join_room" -> {
                                dismissAllowingStateLoss()
                                NavigatorHolder.instance.popBack()
                                tryJumpRoom()
                            }
                            "mentor" -> {
                                dismissAllowingStateLoss()
                                NavigatorHolder.instance.popBack()
                                //切换到导师
                                Threads.runOnMainDelayed(100L) {
                                    EventBusProxy.post(TabSelectEvent("tab_mine", "tab_shitu"))
                                }
                            }
                            "find_cp" -> {
                                dismissAllowingStateLoss()
                                //跳转牵tie 匹配
                                val time = ServerClock.currentTimeMillis()
                                Router.buildRoute("/find/cp/match")
                                    .addParameter("event_source", "game_find_cp")
                                    .addParameter("game_ty", -100)
                                    .addParameter("click_timestamp",time).build()
                            }
                            "garden" -> {
                                dismissAllowingStateLoss()
                                NavigatorHolder.instance.popBack()
                            }
                            "invite" -> {
                                val appConfig = ConfigManager.moduleConfigHolder.get()
                                // A missing config or switch counts as off, so the toast shows and
                                // return@listener exits before the dialog is dismissed.
                                val b = appConfig?.tt_ab_switch?.is_garden_invite_available ?: false
                                if(!b) {
                                    ToastUtils.showToast("邀请功能暂未开启，敬请期待")
                                    return@listener
                                }
                                dismissAllowingStateLoss()
                                Router.buildRoute("/game/package/goto_invite").build()
                            }
                        }
                    }
                    // A null emission becomes an empty list, which leaves the adapter empty and
                    // makes textView visible.
                    adapter?.setData(it?.receive_path ?: emptyList())
                    mBinding?.textView?.let { iv ->
                        iv.visibility = if((adapter?.items?.isNotEmpty() == true)) View.GONE else View.VISIBLE
                    }
                }
            }
        }
        // Loading is requested after the collector has been set up in code order.
        mViewModel.loadGetRedPackageWaysList()
    }

    private fun initView() {
        mBinding?.let { binding ->
            binding.image.setOnClickListener {
                dismissAllowingStateLoss()
            }
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            val adapter = GetPackageWayListAdapter()
            binding.recyclerView.adapter = adapter
        }
    }

    private fun tryJumpRoom() {
        //路由服务获取当前房间id
        val roomId = Router.navigate2("/get/room_id") as Int
        // With a positive current id, enterLiveRoom runs only when the minimize route returns
        // true; false, null or a non-Boolean does nothing.
        if (roomId > 0){
            val isClosed = Router.navigate2("/friend/live/minimize") as? Boolean
            if (isClosed == true){
                enterLiveRoom(roomId)
            }
        }else{
            // The family id is parsed from a string: for example, "12" routes to room 12, while a
            // missing or non-numeric id becomes 0 and falls through to the recommendation request.
            val roomId1 = AuthSession.store.currentMember.family?.id?.toIntOrNull() ?: 0
            if (roomId1 > 0) {
                //透传 跳转指定房间
                Router.buildRoute("/friend/live")
                    .addParameter("live_params", LiveParamsBean().apply {
                        room_id = roomId1
                        n_type = 1
                        enter_type = "tt_jump"
                    })
                    .build()
            } else {
                //推荐房间
                HttpLauncher.launchHttp(lifecycleScope) {
                    // The flag stays false when the response is null or its id is 0 or less, and
                    // in that case the no-room toast is shown.
                    var isJoinedRoom = false
                    val recommendRoom = RedPacketApi.create().requestRecommendLiveRoom()
                    if (recommendRoom != null) {
                        recommendRoom.id.takeIf { it > 0 }?.let { roomID ->
                            enterLiveRoom(roomID)
                            isJoinedRoom = true
                        }
                    }
                    if (!isJoinedRoom) {
                        ToastUtils.showToast("暂无推荐房间")
                    }
                }
            }
        }
    }

    /**
     * Unlike the family-room jump, this sets enter_type to "garden_onmic" and turns on
     * isAutoOnMic.
     */
    private fun enterLiveRoom(roomId : Int) {
        Router.buildRoute("/friend/live")
            .addParameter("live_params", LiveParamsBean().apply {
                room_id = roomId
                n_type = 1
                enter_type = "garden_onmic"
                isAutoOnMic = true
            })
            .build()
    }
}
