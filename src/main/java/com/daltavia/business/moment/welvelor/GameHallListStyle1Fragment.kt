/*
 * Shows game lobbies in a two-column grid and lets the user take a seat, jump to their own seat or
 * leave. loadData fetches the list through the activity-scoped GameHallViewModel, using the last
 * response's session_id and the game key. It fills the adapter, restarts the heartbeat and may
 * show the seat guide. The mode flow and LOBBY_MODIFIED event-bus messages both change the adapter
 * in place, then update the jump button from its contents. bindData must run before onCreateView,
 * because the auto-sit flag and guide flag are read during the first view creation.
 */
package com.daltavia.business.moment.welvelor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.log6.LogUtil as LogUtils
import app.storage2.StorageManager
import app.util.MainHandler as DelayedRunner
import app.session.AuthSession as UserManager
import app.event.bus.EventBusProxy as EventBusManager
import app.privacy.store.MessageUtil
import moment.event.MomentImEvent
import app.welvelor.callback.GameHallItemListener as ItemClickListener
import app.heartbeat.SessionHeartBeat
import app.heartbeat.FlagHolder
import app.util7.ScreenUtils as DpUtils
import com.daltavia.business.moment.R
import com.daltavia.business.moment.bean.MomentIMBean
import com.daltavia.business.moment.databinding.FragmentGameHallListBinding
import com.daltavia.business.moment.welvelor.adapter.BottomPaddingDecoration
import com.daltavia.business.moment.welvelor.adapter.GameHallListStyleXiaoxiaoleAdapter
import com.daltavia.business.moment.welvelor.bean.GameHallItemBean
import com.daltavia.business.moment.welvelor.bean.GameHallListResponse
import com.daltavia.business.moment.welvelor.vm.GameHallViewModel
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GameHallListStyle1Fragment : BaseFragment() {

    /**
     * The binding is kept across view recreation, so initView, the first load and auto-sit run
     * only once per fragment instance.
     */
    private var mBinding: FragmentGameHallListBinding? = null

    private val TAG = GameHallListStyle1Fragment::class.java.simpleName

    /**
     * Scoped to the activity, so every fragment of the same activity that uses activityViewModels
     * gets this same instance.
     */
    private val mViewModel: GameHallViewModel by activityViewModels()

    private var mCurrentMode: String = "all"

    /**
     * The last successful response. Its session_id goes into every request and seat action, and it
     * is null until the first success and again after each refresh starts.
     */
    private var mData: GameHallListResponse? = null

    /**
     * The game key from bindData, sent as a string. It is 0 when bindData received null.
     */
    private var mGameTry: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        LogUtils.d(TAG, "onCreate")
        // Registered here and unregistered in onDestroy, so events keep arriving while the
        // fragment has no view and the binding checks are what guard them.
        EventBusManager.register(this)

        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on every return to STARTED, so the
            // current mode may be collected again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // 模式筛选
                    mViewModel.mode.collect { mode ->
                        mCurrentMode = mode
                        (mBinding?.recyclerView?.adapter as? GameHallListStyleXiaoxiaoleAdapter)
                            ?.removeById(mCurrentMode)
                        // Emissions can arrive before the binding exists. The adapter calls are
                        // then skipped and only mCurrentMode is stored.
                        checkShowRollbackBtn()
                        showEmpty()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LogUtils.d(TAG, "onCreateView")
        if (mBinding == null) {
            mBinding = FragmentGameHallListBinding.inflate(layoutInflater, container, false)
            initView()
            //自动落座
            if (mAutoSit) {
                // The click goes through the random-seat listener, so the already-ready check
                // still applies after the 1000 ms delay.
                DelayedRunner.postDelayed(1000) {
                    mBinding?.imageTwo?.performClick()
                }
            }
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.unregister(this)
    }

    private fun initView() {
        mBinding?.apply {
            //随机落座
            imageTwo.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    // Ready means the user's id is already present in the adapter. A seated user
                    // must leave before choosing another seat.
                    val isSelfReady = isSelfReady()
                    if (isSelfReady) {
                        MessageUtil.toast("您已准备，无法随机落座")
                        return
                    }
                    // Random seat sends lobby 0 and seat 0. The last argument is 1 for sitting, 2
                    // in onHallItemShow and 0 in exitGameHall.
                    mViewModel.sendGameAction(mData?.session_id, mGameTry.toString(),0, 0, 1)
                }
            })

            imageOne.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    // This is -1 when there is no adapter or the user is not seated in any
                    // displayed lobby.
                    val myPosition = (mBinding?.recyclerView?.adapter as? GameHallListStyleXiaoxiaoleAdapter)
                        ?.findPositionById(UserManager.getUserId()) ?: -1
                    LogUtils.d(TAG, "ivBackToCurrent::myPosition:$myPosition")
                    if (myPosition >= 0) {
                        mBinding?.recyclerView?.let {
                            scrollToCenterGrid(it, myPosition)
                        }
                    }
                }
            })

            recyclerView.layoutManager = GridLayoutManager(context, 2)
            // Two columns, matching the span count of 2 passed to the decoration, with 90 dp
            // passed as its padding.
            recyclerView.addItemDecoration(BottomPaddingDecoration(2, DpUtils.dp(90)))
            recyclerView.adapter = GameHallListStyleXiaoxiaoleAdapter().apply {
                setItemActionListener(object : ItemClickListener {
                    override fun onHallItemClick(seatNum: Int, item: GameHallItemBean) {
                        val isSelfReady = isSelfReady()
                        if (isSelfReady) {
                            MessageUtil.toast("您已准备，无法落座其他位置")
                            return
                        }
                        // A missing lobby_id is sent as lobby 0.
                        mViewModel.sendGameAction(mData?.session_id, mGameTry.toString(),item.lobby_id?.toLong() ?: 0L, seatNum, 1)
                    }

                    override fun onHallItemShow(
                        seatNum: Int,
                        item: GameHallItemBean
                    ) {
                        mViewModel.sendGameAction(mData?.session_id, mGameTry.toString(),item.lobby_id?.toLong() ?: 0L, seatNum, 2)
                    }

                    // This sends the same sit action as a click but skips the ready check.
                    override fun onHallItemLongClick(seatNum: Int, item: GameHallItemBean) {
                        mViewModel.sendGameAction(mData?.session_id, mGameTry.toString(),item.lobby_id?.toLong() ?: 0L, seatNum, 1)
                    }
                })
            }

            // Pull-to-refresh reloads from scratch, while load-more appends using the stored
            // session id.
            refreshLayout.setListener(
                onRefresh = { loadData(true) },
                onLoadMore = { loadData(false) }
            )

            // 首次进入主动拉取一次
            loadData(true)

        }
    }

    fun isSelfReady(): Boolean {
        val adapter = mBinding?.recyclerView?.adapter as? GameHallListStyleXiaoxiaoleAdapter
        return adapter?.containsId(UserManager.getUserId()) ?: false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMsg(event: MomentImEvent) {
        val bean = event.msg
        LogUtils.d(TAG, "onMessageReceived:${bean?.msgType},$bean")
        //房间信息更新
        if (bean?.msgType == "LOBBY_MODIFIED") {
            val newLobby = bean.lobby ?: return
            val existInAdapter = (mBinding?.recyclerView?.adapter as? GameHallListStyleXiaoxiaoleAdapter)
                ?.getDisplayItems()?.any { it.lobby_id == newLobby.lobby_id } ?: false
            LogUtils.d(TAG, "onMessageReceived::exist:$existInAdapter")
            // Only lobbies already on screen are updated. A message for a lobby that is not
            // displayed is dropped, not added.
            if (!existInAdapter) {
                return
            }
            (mBinding?.recyclerView?.adapter as? GameHallListStyleXiaoxiaoleAdapter)
                ?.updateItem(newLobby)
            checkShowRollbackBtn()
            //是否弹窗邀请确认
            if (newLobby.openAtSeconds > 0L
                && (newLobby.players?.any { it?.user_id == UserManager.getUserId() } == true)
            ) {
                    mViewModel.setSelfEnterGaming(true, mGameTry, mData?.session_id, R.drawable.moment_bg_game_hall1, newLobby)
            }
            // After each update the flag mirrors whether the user is still seated somewhere in the
            // list.
            FlagHolder.enabled = isSelfReady()
        }
    }

    private fun loadData(isRefresh: Boolean) {
        // 请求前：展示加载状态
        mBinding?.loadingView?.show()

        if (isRefresh) {
            // Clearing the response makes a refresh request send a null session id instead of
            // reusing the previous one.
            this.mData = null
        }
        // The guide flag is cleared right after the request is issued, not in the callback. Only
        // the first request after bindData carries refresh = true.
        mViewModel.requestGameList(mData?.session_id, mGameTry.toString(), refresh = mNeedGuide) { isSuccess, result ->
            // 请求成功
            if (isSuccess) {
                this.mData = result
                (mBinding?.recyclerView?.adapter as? GameHallListStyleXiaoxiaoleAdapter)?.let {
                    // A refresh replaces the list. Load-more appends the new page's lobby_rooms.
                    if (isRefresh) it.setData(result?.lobby_rooms) else it.addData(result?.lobby_rooms)
                }
                showEmpty()
                if (isRefresh) {
                    // The heartbeat restarts only on refresh, with the session id of the response
                    // just stored.
                    SessionHeartBeat.start(mData?.session_id, mGameTry.toString())
                    checkSeatGuide()
                }
                checkShowRollbackBtn()
            }
            // Loading view and refresh indicators are reset on failure too, so the spinner never
            // stays up.
            mBinding?.loadingView?.hide()
            mBinding?.refreshLayout?.stopRefreshAndLoadMore()
        }
        this.mNeedGuide = false
    }

    private fun checkSeatGuide() {
        if (mData?.guide_lobby_id == null || mData?.guide_seat_id == null) {
            return
        }
        // The guide is attempted at most once per fragment instance. The flag is set before the
        // posted block runs.
        if (mHasShowGuide) {
            return
        }

        mBinding ?: return
        // Posted to the RecyclerView's queue so the adapter has taken the new data before the
        // guide looks for its lobby.
        mBinding?.recyclerView?.post {
            (mBinding?.recyclerView?.adapter as? GameHallListStyleXiaoxiaoleAdapter)?.let {
                it.showGuide(
                    mData?.guide_lobby_id,
                    mData?.guide_seat_id,
                    StorageManager.defaultStorage.getBoolean("has_show_seat_guide"),
                    StorageManager.defaultStorage.getBoolean("has_show_ready_guide")
                )
            }
        }
        mHasShowGuide = true
    }

    private fun checkShowRollbackBtn() {
        val myPosition = (mBinding?.recyclerView?.adapter as? GameHallListStyleXiaoxiaoleAdapter)
            ?.findPositionById(UserManager.getUserId()) ?: -1
        // The jump-to-my-seat button is visible only while the user's seat is in the list.
        mBinding?.imageOne?.visibility = if (myPosition >= 0) View.VISIBLE else View.GONE
    }

    /**
     * 将指定网格项（它位于第 targetIndex 个位置，编号从 0 开始）滚动到垂直居中的位置。
     * recyclerView 不是 GridLayoutManager 时不处理。
     */
    fun scrollToCenterGrid(recyclerView: RecyclerView, targetIndex: Int) {
        val grid = recyclerView.layoutManager as? GridLayoutManager ?: return
        recyclerView.post {
            val vh = recyclerView.height
            // Items that are not laid out have no holder and count as height 0. With a 1200 px
            // list and a 300 px item, offset = 450 and the item is centred. With no holder, offset
            // = 600, which puts its top edge at the middle.
            val itemVh = recyclerView.findViewHolderForAdapterPosition(targetIndex)?.itemView?.height ?: 0
            val offset = (vh - itemVh) / 2
            grid.scrollToPositionWithOffset(targetIndex, offset)
        }
    }

    private fun showEmpty() {
        val currentData = (mBinding?.recyclerView?.adapter as? GameHallListStyleXiaoxiaoleAdapter)?.getItems()
        // titleText acts as the empty hint. It is shown when the adapter is missing or holds no
        // items.
        mBinding?.titleText?.visibility = if (currentData.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    //region -----页面绑定数据-----
    private var mNeedGuide = false

    private var mAutoSit = false

    fun bindData(gameKey: Int?, needGuide: Boolean, autoSit: Boolean) {
        // For example, bindData(null, true, false) gives game key 0 and requests the guide on the
        // first load.
        this.mGameTry = gameKey ?: 0
        this.mNeedGuide = needGuide
        this.mAutoSit = autoSit
    }

    private var mHasShowGuide = false

    fun refresh(){
        loadData(true)
    }

    fun exitGameHall(){
        // Uses the first displayed lobby that lists the user. If none matches, lobby 0 and seat 0
        // are sent with action 0.
        val lobby = (mBinding?.recyclerView?.adapter as? GameHallListStyleXiaoxiaoleAdapter)
            ?.getDisplayItems()?.firstOrNull { it.players?.any { player -> player?.user_id == UserManager.getUserId() } == true }
        val lobbyId = lobby?.lobby_id?.toLong() ?: 0L
        val seatNum = lobby?.mySeatNum ?: 0
        mViewModel.sendGameAction(mData?.session_id, mGameTry.toString(), lobbyId, seatNum, 0)
    }
    //endregion
}
