/*
 * Shows a two-column grid of game rooms for one lobby game and lets the user join a room, jump to
 * a random seat, or scroll back to their own seat. It uses a view model shared with the host
 * activity. bindData must run before the view is created, because initView reads the game style
 * and auto-sit flag once. Room-list callbacks replace or append adapter rows, the view model's
 * mode flow filters them, and event-bus messages patch single rooms or open a game. After each
 * change the empty-state title and the back-to-my-seat button are recomputed from the adapter.
 */
package com.daltavia.business.moment.welvelor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common3.AppGlobals
import app.event.bus.EventBusProxy
import app.welvelor.callback.GameRoomItemListener
import app.time.ServerClock
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.config.bean.LobbyGameItem
import com.daltavia.business.moment.databinding.FragmentGameRoomListBinding
import com.daltavia.business.moment.welvelor.adapter.GameRoomListStyleCommonAdapter
import com.daltavia.business.moment.welvelor.bean.GameRoomItemBean
import com.daltavia.business.moment.welvelor.bean.GameRoomListResponse
import com.daltavia.business.moment.welvelor.vm.GameRoomViewModel
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import moment.event.MomentImMessageEvent
import kotlinx.coroutines.launch
import app.log6.LogFacade
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.router.config.Router
import app.session.AuthSession
import app.task3.Threads

class GameRoomListBaseFragment : BaseFragment() {

    private val TAG = GameRoomListBaseFragment::class.java.simpleName

    /**
     * Set only by bindData; read when the view is built, in click handlers and in message
     * handling.
     */
    private var mGameStyle: LobbyGameItem? = null
    private var mNeedGuide = false
    private var mAutoSit = false

    /**
     * Stays null until initView runs, so every use goes through a null-safe call.
     */
    internal var mAdapter: GameRoomListStyleCommonAdapter? = null
    private var mBinding: FragmentGameRoomListBinding? = null
    internal val mViewModel by activityViewModels<GameRoomViewModel>()
    private var mData: GameRoomListResponse? = null
    /**
     * Starting filter name; the first selectMode emission replaces it.
     */
    internal var mCurrentMode = "all"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LogFacade.info(TAG, "onCreateView")
        // The binding is kept across view recreation, so initView, the first load and the auto-sit
        // click run only on the first onCreateView; later calls return the same root view.
        if (mBinding == null) {
            mBinding = FragmentGameRoomListBinding.inflate(layoutInflater, container, false)
            initView()
            if (mAutoSit) {
                // Taps the random-enter button one second later, so auto-sit follows the same
                // request path as a user tap.
                Threads.runOnMainDelayed(1000) {
                    mBinding?.svgaImageView?.performClick()
                }
            }
        }
        return mBinding?.root
    }

    /**
     * Stored so that initView can apply a visibility set before the binding existed.
     */
    private var mShowRandomEnter = true

    private fun initView() {
        val binding = mBinding ?: return
        binding.svgaImageView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mViewModel.requestRandomSit(mGameStyle?.game_type.toString()) { isSuc, bean ->
                    if (isSuc) {
                        val roomId = bean?.room_id
                        // A null or zero room id sends the user to matchmaking, and a positive id
                        // opens that room. Negative ids and failed requests do nothing.
                        if (roomId == null || roomId == 0) {
                            gotoMatch()
                        } else if (roomId >= 0) {
                            gotoRoom(roomId)
                        }
                    }
                }
            }
        })
        binding.imageOne.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The position is -1 when the adapter is missing or the user holds no seat in the
                // loaded rooms, and in that case the tap is ignored.
                val position = mAdapter?.findIndexOfUser(AuthSession.getUserId()) ?: -1
                LogFacade.info(TAG, "ivBackToCurrent::myPosition:$position")
                if (position >= 0) {
                    mBinding?.recyclerView?.let { scrollToCenterGrid(it, position) }
                }
            }
        })

        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        mAdapter = GameRoomListStyleCommonAdapter(mSelfId = AuthSession.getUserId()).also {
            it.lobbyGame = mGameStyle
        }
        mAdapter?.listener = object : GameRoomItemListener {
            override fun onRoomItemShow(position: Int, item: GameRoomItemBean) {
                // When an item has no room, or belongs to another game type, an all-zero operation
                // is reported and matchmaking opens only if that call succeeds.
                if (item.room_id == null || item.room_id == 0 || item.game_type != mGameStyle?.game_type) {
                    quickRoomOpe(0, "", 0, 0) {
                        if (it) {
                            gotoMatch()
                        }
                    }
                } else {
                    // Rooms of type 1 report the room id and position with status 1, and no
                    // navigation follows. Other types report an all-zero operation, then open the
                    // room on success.
                    if (item.room_type == 1) {
                        quickRoomOpe(
                            item.game_type ?: 0,
                            item.room_id?.toString() ?: null,
                            position,
                            1
                        )
                    } else {
                        quickRoomOpe(0, "", 0, 0) {
                            if (it) {
                                gotoRoom(item.room_id)
                            }
                        }
                    }
                }
            }

            // A click only reports the operation with status 0. Any navigation must come from
            // elsewhere.
            override fun onRoomItemClick(position: Int, item: GameRoomItemBean) {
                quickRoomOpe(
                    item.game_type ?: 0,
                    item.room_id?.toString() ?: null,
                    position,
                    0
                )
            }
        }
        binding.recyclerView.adapter = mAdapter
        // The first lambda reloads from the start and the second fetches the next page.
        binding.refreshLayout.setListener({
            loadData(true)
        }, {
            loadData(false)
        })

        loadData(true)
        // Applies the visibility stored by showOrHideRandomEnter, which may have been called
        // before the view existed.
        showOrHideRandomEnter(mShowRandomEnter)
    }

    private fun quickRoomOpe(
        gameType: Int,
        roomId: String?,
        seat_id: Int?,
        status: Int,
        cb: ((Boolean) -> Unit)? = null
    ) {
        mViewModel.quickRoomOpe(gameType, roomId, seat_id, status, cb)
    }

    private fun loadData(isRefresh: Boolean) {
        // The spinner is shown on every call and hidden in the callback, whether or not the
        // request succeeds.
        mBinding?.loadingView?.show()
        if (isRefresh) {
            mData = null
        }
        mViewModel.requestRoomList(
            gameType = mGameStyle?.game_type.toString(),
            isNext = isRefresh
        ) { isSuc, data ->
            mBinding?.loadingView?.hide()
            mBinding?.refreshLayout?.stopRefreshAndLoadMore()
            // On failure the adapter keeps its current rows, but the empty state and button below
            // are still recomputed.
            if (isSuc) {
                mData = data
                mAdapter?.apply {
                    if (isRefresh) {
                        setData(data?.room_list)
                    } else {
                        addData(data?.room_list)
                    }
                }
            }

            showEmpty()
            checkShowRollbackBtn()
        }
    }

    /**
     * Calling this after the view exists changes only later click and message handling. The
     * adapter's lobbyGame and the auto-sit check have already read the old values.
     */
    fun bindData(mGameStyle: LobbyGameItem?, mNeedGuide: Boolean, mAutoSit: Boolean) {
        this.mGameStyle = mGameStyle
        this.mNeedGuide = mNeedGuide
        this.mAutoSit = mAutoSit
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogFacade.info(TAG, "onCreate")

        // Registration lasts from onCreate to onDestroy, longer than the view, so message handling
        // must tolerate a null binding.
        EventBusProxy.register(this)

        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on each start. Every mode value
            // re-filters the adapter and refreshes the button and the empty state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    mViewModel.selectMode.collect {
                        mCurrentMode = it
                        mAdapter?.setFilterMode(mCurrentMode)
                        checkShowRollbackBtn()
                        showEmpty()
                    }
                }
            }
        }

        // The random-enter animation stops on pause and restarts on each resume with -1 loops,
        // which plays it without end.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                mBinding?.svgaImageView?.stopEffect()
            }

            override fun onResume(owner: LifecycleOwner) {
                mBinding?.svgaImageView?.setmLoops(-1)
                mBinding?.svgaImageView?.showEffect("moment_game_random_start.svga")
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusProxy.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMsg(event: MomentImMessageEvent) {
        val message = event.msg
        LogFacade.info(TAG, "onMessageReceived:${message?.msgType},$message")
        when (message?.msgType) {
            "GAME_ROOM_MODIFY" -> {// 房间状态改变
                // Messages without a room payload are ignored.
                val roomItem = message?.game_room ?: return
                LogFacade.info(TAG, "onMessageReceived::roomItem:$roomItem")
                val adapter = mAdapter
                // Only rooms already loaded are updated. A room missing from the adapter is not
                // added by this message.
                val exist = adapter?.allRooms?.any { it.room_id == roomItem.room_id } ?: false
                LogFacade.info(TAG, "onMessageReceived::exist:$exist")
                if (!exist) {
                    return
                }

                adapter?.updateRoom(roomItem)
                checkShowRollbackBtn()
                // When the room has an open time and the current user is among its online players,
                // the view model is told the user is entering a game, with this lobby's type and
                // background.
                if (roomItem.openAtSeconds > 0) {
                    val selfOnline = roomItem.online_players?.any { it?.user_id == AuthSession.getUserId() } ?: false
                    if(selfOnline){
                        mViewModel.setSelfEnterGaming(true, mGameStyle?.game_type,mGameStyle?.main_bg_img, roomItem)
                    }
                }
            }

            "VIRTUAL_ENTER_GAME" -> {
                // The route opens only while the app is in the foreground, but the entering-game
                // flag is cleared in every case.
                if (AppGlobals.isForeground()) {
                    Router.buildRoute("/friend/live")
                        .addParameter("live_params", LiveParamsBean().apply {
                            room_id = message?.virtual_game?.room_id
                            n_type = 1
                            enter_type = "game_hall"
                        }).build()
                }
                mViewModel.setSelfEnterGaming(false, null, null, null)
            }
        }
    }

    fun refresh() {
        loadData(true)
    }

    internal fun checkShowRollbackBtn() {
        //显示返回按钮
        val position = mAdapter?.findIndexOfUser(AuthSession.getUserId()) ?: -1
        // The button shows only while the current user sits in some loaded room.
        mBinding?.imageOne?.isVisible = position >= 0
    }

    // Scrolls so that the item at the given position sits in the vertical middle of the list.
    fun scrollToCenterGrid(recyclerView: RecyclerView, position: Int) {
        // The offset is computed inside post so that the heights are read after the pending layout
        // pass. For example, a 1000 px list with a 200 px item gives an offset of 400, so the item
        // spans 400 to 600. If the item's view holder is not laid out, its height counts as 0 and
        // the item's top lands at the middle.
        val gridLayoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return
        recyclerView.post {
            val top = (recyclerView.height - (recyclerView.findViewHolderForAdapterPosition(position)?.itemView?.height ?: 0)) / 2
            gridLayoutManager.scrollToPositionWithOffset(position, top)
        }
    }

    internal fun gotoRoom(roomId: Int?) {
        Router.buildRoute("/friend/live")
            .addParameter("live_params", LiveParamsBean().apply {
                room_id = roomId
                n_type = 1
                enter_type = "game_hall"
            }).build()
    }

    internal fun gotoMatch() {
        // Opens matchmaking with this lobby's match game type, a fixed scene, and the server time
        // of the click.
        Router.buildRoute("/echo/goto/game/match")
            .addParameter("game_ty", mGameStyle?.match_game_type)
            .addParameter("scene", "rank_games")
            .addParameter("click_time", ServerClock.currentTime()).build()
    }

    internal fun showEmpty(){
        // The title is used as the empty-state text and shows when the filtered list is null or
        // empty, including before the first load completes.
        mBinding?.titleText?.isVisible = mAdapter?.filteredRooms.isNullOrEmpty()
    }

    fun showOrHideRandomEnter(mShowRandomEnter: Boolean) {
        this.mShowRandomEnter = mShowRandomEnter
        mBinding?.svgaImageView?.isVisible = mShowRandomEnter
    }
}
