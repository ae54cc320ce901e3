/*
 * Shows a refreshable list of rooms for one mode, chosen relative to the room the user is
 * currently in. newInstance stores the mode, and onCreate reads it back. onCreateView builds the
 * binding and adapter once, then requests data each time a view is created. The request depends on
 * DranoLorState.currentRoom, and every response or failure stops the refresh spinner and updates
 * the empty state through checkEmpty. Tapping a room goes to RoomItemClickListener, which reads
 * the current room again for its parameters.
 */
package com.cydanix.dranolor.dranolor_api.dialog.league

import app.network.call.enqueue
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.decoration.LinearSpacingItemDecoration
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.core.common.data.live.PublicRoomListData
import com.cydanix.dranolor.dranolor_api.databinding.FragmentLeagueLayoutRoomListTtBinding
import com.cydanix.dranolor.dranolor_api.dialog.league.adapter.ILeagueRoomListAdapter
import com.cydanix.dranolor.dranolor_api.dialog.league.adapter.LeagueRoomListStyle1Adapter
import com.cydanix.dranolor.dranolor_api.dialog.league.adapter.LeagueRoomListStyle4Adapter
import com.cydanix.dranolor.dranolor_api.dialog.league.adapter.RoomClickListener
import com.cydanix.dranolor.dranolor_api.dialog.league.adapter.TtLeagueCpRoomListStyleAdapter
import com.cydanix.dranolor.dranolor_api.dialog.league.adapter.TtLeaguePartyRoomListStyleAdapter
import com.cydanix.dranolor.dranolor_api.dialog.league.adapter.TtLeagueSixRoomListStyleAdapter
import com.daltavia.core.uikit.containers.BaseFragment
import app.display.dpToPx as dp2px
import app.event.bus.EventBusProxy
import app.base.BaseState
import app.api.room.DranoLorApi
import app.dranolor.state.DranoLorState
import app.log6.LogFacade
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import router.Router

class TtLeagueRoomListInnerFragment : BaseFragment() {
    /**
     * Null only when the fragment has no arguments. getInt gives 0 when the key is missing, and 0
     * or any unlisted mode falls into the default branches of checkEmpty and initView.
     */
    private var room_mode: Int? = null
    /**
     * Kept across view recreation, so onCreateView returns the same root instead of inflating
     * again.
     */
    var mBinding: FragmentLeagueLayoutRoomListTtBinding? = null
    var mAdapter: ILeagueRoomListAdapter? = null
    private val TAG = TtLeagueRoomListInnerFragment::class.java.simpleName

    companion object {
        fun newInstance(roomMode: Int): TtLeagueRoomListInnerFragment {
            return TtLeagueRoomListInnerFragment().apply {
                val bundle = Bundle()
                bundle.putInt("room_mode", roomMode)
                arguments = bundle
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, since initView and getRoomListData both branch on this
        // value.
        room_mode = arguments?.getInt("room_mode")
    }

    fun checkEmpty() {
        // A null list counts as empty, so the placeholder also shows before any data arrives.
        mBinding?.containerLayout?.visibility = if (mAdapter?.getData().isNullOrEmpty()) View.VISIBLE else View.GONE
        mBinding?.textView?.text = when(room_mode) {
            24 -> "暂时没有CP房哦"
            20 -> "暂时没有娱乐房哦"
            22 -> "暂时没有家族派对哦"
            50 -> "暂时没有官宣CP房哦"
            30 -> "暂时没有KTV房哦"
            else -> "暂无房间"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This guard makes initView run once per fragment instance rather than once per view. The
        // item decorations and listeners are therefore never added twice.
        if (mBinding == null) {
            mBinding = FragmentLeagueLayoutRoomListTtBinding.inflate(inflater, container, false)
            // newInstance stores only room_mode, so for instances it creates, this tag is -1.
            mBinding?.root?.tag = arguments?.getInt("fragment_type", -1) ?: -1
            initView()
        }
        // Runs outside the guard, so every new view triggers a fresh request.
        getRoomListData()
        return mBinding?.root
    }

    private fun initView() {
        // Modes 24, 20, 30, 22 and 50 all use a two-column grid and differ only in their adapter.
        // Modes 20 and 30 share the same adapter.
        if (room_mode == 24) {
            mBinding?.recyclerView?.layoutManager = androidx.recyclerview.widget.GridLayoutManager(context, 2)
            // CP房
            mAdapter = TtLeagueCpRoomListStyleAdapter()
        } else if (room_mode == 20) {
            mBinding?.recyclerView?.layoutManager = androidx.recyclerview.widget.GridLayoutManager(context, 2)
            // 娱乐房
            mAdapter = TtLeagueSixRoomListStyleAdapter()
        } else if (room_mode == 30) {
            mBinding?.recyclerView?.layoutManager = androidx.recyclerview.widget.GridLayoutManager(context, 2)
            // KTV房
            mAdapter = TtLeagueSixRoomListStyleAdapter()
        } else if (room_mode == 22) {
            mBinding?.recyclerView?.layoutManager = androidx.recyclerview.widget.GridLayoutManager(context, 2)
            // 家族派对
            mAdapter = TtLeaguePartyRoomListStyleAdapter()
        } else if (room_mode == 50) {
            mBinding?.recyclerView?.layoutManager = androidx.recyclerview.widget.GridLayoutManager(context, 2)
            // 官宣CP房
            mAdapter = LeagueRoomListStyle4Adapter()
            // Only mode 50 and the linear default add a spacing decoration.
            mBinding?.recyclerView?.addItemDecoration(GridSpacingItemDecoration(2, dp2px(10), false))
        } else {
            mBinding?.recyclerView?.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
            mAdapter = LeagueRoomListStyle1Adapter()
            mBinding?.recyclerView?.addItemDecoration(LinearSpacingItemDecoration(dp2px(8)))
        }
        mBinding?.recyclerView?.adapter = mAdapter

        // Paging is off. Pull-to-refresh reloads the whole list through getRoomListData.
        mBinding?.refreshLayout?.setLoadMoreEnable(false)
        mBinding?.refreshLayout?.setListener({
            getRoomListData()
        })
        mAdapter?.setOnItemClickListener(RoomItemClickListener())
    }

    private fun getRoomListData() {
        LogFacade.info(TAG, "getRoomListData:: tag = $room_mode")

        // Each id is the current room's id only when that room is of the matching kind, otherwise
        // "0". With no current room, both are "0". For example, a family room with id 777 that is
        // not a league room gives selfRoomId "0" and familyRoomId "777".
        val selfRoomId = if (DranoLorState.currentRoom?.isLeagueRoom() == true) DranoLorState.currentRoom?.id else "0"
        val familyRoomId = if (DranoLorState.currentRoom?.isFamilyRoom() == true) DranoLorState.currentRoom?.id else "0"
        // With neither kind of room there is nothing to query, so the spinner stops and the empty
        // state shows without a request. Any list already in the adapter stays in place.
        if (selfRoomId == "0" && familyRoomId == "0") {
            mBinding?.refreshLayout?.stopRefreshAndLoadMore()
            checkEmpty()
            return
        }

        RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java)
            ?.getLeagueRoomList(room_mode, selfRoomId, familyRoomId)?.let {
            it.enqueue {
                onResponse { call, response ->
                    mBinding?.refreshLayout?.stopRefreshAndLoadMore()
                    // An unsuccessful response keeps the previous list, so checkEmpty reflects old
                    // data. A successful response may set a null list, which checkEmpty treats as
                    // empty.
                    if (response.isSuccessful) {
                        mAdapter?.setData(response.body()?.data?.list)
                    }
                    checkEmpty()
                }

                onFailure { _, _ ->
                    mBinding?.refreshLayout?.stopRefreshAndLoadMore()
                    // As with an unsuccessful response, the list is left as it was.
                    checkEmpty()
                }
            }
        }
    }

    /**
     * A nested class with no reference to the fragment; it reads only the clicked item and global
     * state.
     */
    class RoomItemClickListener : RoomClickListener {
        override fun onRoomClick(data: PublicRoomListData) {
            Router.buildRoute("/friend/live")
                .addParameter("live_params", LiveParamsBean().apply {
                    room_id = data?.id
                    n_type = 1
                    room_type = data?.room_type
                    come_from = "league_member_room_list"
                    // Records the room that is current at click time.
                    refer_room_id = DranoLorState.currentRoom?.id
                }).build()
            // Posted after the route is built. It carries a new BaseState with no room data.
            EventBusProxy.post(BaseState())
        }
    }
}
