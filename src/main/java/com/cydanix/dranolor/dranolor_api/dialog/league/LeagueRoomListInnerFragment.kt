/*
 * Shows a pull-to-refresh list of rooms for the league or family room the user is currently in,
 * chosen by the room_mode argument. onCreate reads room_mode, and onCreateView inflates the
 * binding once, so initView runs once and picks the layout manager, adapter and spacing.
 * getRoomListData runs on every onCreateView call and on each pull-to-refresh. It fills the
 * adapter and then calls checkEmpty to toggle the empty view. Tapping a room routes to the live
 * screen and posts a BaseState event.
 */
package com.cydanix.dranolor.dranolor_api.dialog.league

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.room.DranoLorApi
import app.api4.RetrofitProvider
import app.base.BaseState
import app.network.call.enqueue
import app.event.bus.EventBusProxy
import app.dranolor.state.DranoLorState
import app.log6.LogFacade
import router.Router
import app.spine.dp as dp2px
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.decoration.LinearSpacingItemDecoration
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.core.common.data.live.PublicRoomListData
import com.cydanix.dranolor.dranolor_api.databinding.FragmentLeagueLayoutRoomListBinding
import com.cydanix.dranolor.dranolor_api.dialog.league.adapter.ILeagueRoomListAdapter
import com.cydanix.dranolor.dranolor_api.dialog.league.adapter.LeagueRoomListStyle1Adapter
import com.cydanix.dranolor.dranolor_api.dialog.league.adapter.LeagueRoomListStyle2Adapter
import com.cydanix.dranolor.dranolor_api.dialog.league.adapter.LeagueRoomListStyle3Adapter
import com.cydanix.dranolor.dranolor_api.dialog.league.adapter.LeagueRoomListStyle4Adapter
import com.cydanix.dranolor.dranolor_api.dialog.league.adapter.RoomClickListener
import com.daltavia.core.uikit.containers.BaseFragment

class LeagueRoomListInnerFragment : BaseFragment() {

    private val TAG = LeagueRoomListInnerFragment::class.java.simpleName

    /**
     * Null only when the fragment has no arguments, and then initView falls to the single-column
     * list. If arguments exist but lack the key, getInt gives 0.
     */
    private var room_mode: Int? = null

    /**
     * Kept across view recreation, so the same root and adapter are reused and the decorations and
     * listeners from initView are added only once.
     */
    private var mBinding: FragmentLeagueLayoutRoomListBinding? = null

    private var mAdapter: ILeagueRoomListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        room_mode = arguments?.getInt("room_mode")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = FragmentLeagueLayoutRoomListBinding.inflate(inflater, container, false)
            // Tags the root with fragment_type, or -1 when that argument or the arguments are
            // missing.
            mBinding?.root?.tag = arguments?.getInt("fragment_type", -1) ?: -1
            initView()
        }
        // Runs even when the binding is reused, so each time the view comes back it loads a fresh
        // list.
        getRoomListData()
        return mBinding?.root
    }

    /**
     * Shows the empty layout when there is no adapter, when getData returns null, or when the list
     * is empty. A null from the safe call compares unequal to false, so it also counts as empty.
     */
    fun checkEmpty() {
        mBinding?.emptyLayout?.visibility = when {
            mAdapter?.getData()?.isNullOrEmpty() != false -> View.VISIBLE
            else -> View.GONE
        }
    }

    private fun getRoomListData() {
        LogFacade.info(TAG, "getRoomListData:: tag = $room_mode")
        // The current room's id is sent as the league id only for a league room and as the family
        // id only for a family room; the other id is "0". For example, a family room with id "123"
        // sends league "0" and family "123".
        val myLeagueId = if (DranoLorState.getCurrentRoom()?.isLeagueRoom() == true) {
            DranoLorState.getCurrentRoom()?.id
        } else {
            "0"
        }
        val myFamilyId = if (DranoLorState.getCurrentRoom()?.isFamilyRoom() == true) {
            DranoLorState.getCurrentRoom()?.id
        } else {
            "0"
        }
        // Neither in a league room nor in a family room: nothing to load
        if (myLeagueId == "0" && myFamilyId == "0") {
            // Stops the refresh indicator so a pull-to-refresh never stays spinning when no
            // request is sent.
            mBinding?.refreshLayout?.stopRefreshAndLoadMore()
            checkEmpty()
        } else {
            RetrofitProvider.getApi(DranoLorApi::class.java)
                    .getLeagueRoomList(room_mode, myLeagueId, myFamilyId)
                    ?.enqueue {
                        onResponse { _, response ->
                            mBinding?.refreshLayout?.stopRefreshAndLoadMore()
                            // The list is replaced only on a successful response, so an
                            // unsuccessful status keeps the rows already shown.
                            if (response.isSuccessful()) {
                                mAdapter?.setData(response.body()?.data?.list)
                            }
                            checkEmpty()
                        }
                        // On a network failure the current data stays. Only the indicator and the
                        // empty view are updated.
                        onFailure { _, _ ->
                            mBinding?.refreshLayout?.stopRefreshAndLoadMore()
                            checkEmpty()
                        }
                    }
        }
    }

    private fun initView() {
        // Room modes 24, 22 and 50 use a two-column grid, all others a plain list
        when (room_mode) {
            24 -> {
                mBinding?.recyclerView?.layoutManager = GridLayoutManager(context, 2)
                mAdapter = LeagueRoomListStyle2Adapter()
                // The span count of 2 matches the two-column GridLayoutManager set above, with
                // 10dp spacing.
                mBinding?.recyclerView?.addItemDecoration(GridSpacingItemDecoration(2, 10.dp2px(), false))
            }
            22 -> {
                mBinding?.recyclerView?.layoutManager = GridLayoutManager(context, 2)
                mAdapter = LeagueRoomListStyle3Adapter()
                mBinding?.recyclerView?.addItemDecoration(GridSpacingItemDecoration(2, 10.dp2px(), false))
            }
            50 -> {
                mBinding?.recyclerView?.layoutManager = GridLayoutManager(context, 2)
                mAdapter = LeagueRoomListStyle4Adapter()
                mBinding?.recyclerView?.addItemDecoration(GridSpacingItemDecoration(2, 10.dp2px(), false))
            }
            else -> {
                mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
                mAdapter = LeagueRoomListStyle1Adapter()
                mBinding?.recyclerView?.addItemDecoration(LinearSpacingItemDecoration(8.dp2px()))
            }
        }
        mBinding?.recyclerView?.adapter = mAdapter
        // Only pull-to-refresh is enabled, and it reloads the whole list through getRoomListData.
        mBinding?.refreshLayout?.setLoadMoreEnable(false)
        mBinding?.refreshLayout?.setListener({
            getRoomListData()
        })
        mAdapter?.setOnItemClickListener(object : RoomClickListener {
            override fun onRoomClick(data: PublicRoomListData) {
                Router.buildRoute("/friend/live")
                        .addParameter("live_params", LiveParamsBean().apply {
                            room_id = data?.id
                            n_type = 1
                            room_type = data?.room_type
                            come_from = "league_member_room_list"
                            // Records the room the user was in when tapping, read from
                            // DranoLorState at click time.
                            refer_room_id = DranoLorState.getCurrentRoom()?.id
                        }).build()
                // Posts a new BaseState on the event bus right after the route to the live screen
                // is built.
                EventBusProxy.post(BaseState())
            }
        })
    }
}
