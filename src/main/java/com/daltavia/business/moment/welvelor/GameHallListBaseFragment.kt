/*
 * Shows the lobbies of one game style in a two-column grid, loads them page by page through the
 * view model shared with the activity, and keeps the grid in step with lobby-change messages from
 * the event bus. bindData must run before the view is created, because initView reads mGameStyle
 * to pick the adapter and onCreateView reads mAutoSit. onCreateView builds the binding once, and
 * initView then wires the clicks and starts the first load. Seat actions all go through
 * sendGameAction with a trailing action code: 1 for a click or long press, 2 when an item is
 * shown, 0 on exit. Mode changes and LOBBY_MODIFIED events both change the adapter first, then
 * re-check the back-to-me button and the empty text.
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
import app.common3.ToastUtils
import app.event.bus.EventBusProxy
import app.welvelor.callback.GameHallItemListener
import app.welvelor.config.GameHallConfig
import app.welvelor.model.GameHallItem
import app.heartbeat.FlagHolder
import app.heartbeat.SessionHeartBeat
import app.log6.LogFacade
import app.session.AuthSession as AppSession
import app.storage2.StorageManager
import app.task3.Threads
import com.cydanix.dpToPxInt
import com.daltavia.business.moment.databinding.FragmentGameHallListBinding
import com.daltavia.business.moment.welvelor.adapter.interfaces.IGameHallListStyleAdapter
import com.daltavia.business.moment.welvelor.bean.GameHallItemBean
import com.daltavia.business.moment.welvelor.bean.GameHallListResponse
import com.daltavia.business.moment.welvelor.vm.GameHallViewModel
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import kotlinx.coroutines.launch
import moment.event.MomentImEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/*
* 游戏大厅列表 基类
* */
class GameHallListBaseFragment : BaseFragment() {

    private val TAG = GameHallListBaseFragment::class.java.simpleName

    /**
     * Scoped to the activity, so this fragment shares the same GameHallViewModel instance and its
     * mode flow with the activity's other users.
     */
    internal val mViewModel by activityViewModels<GameHallViewModel>()

    /**
     * Set only by bindData. When it is null, getGameType() yields null and toString() turns that
     * into the string "null", which is what gets sent to the view model.
     */
    private var mGameStyle: GameHallItem? = null

    /**
     * Holds the last successful response. Its session_id is sent with the next request, and a
     * refresh clears it so that request goes out with a null session.
     */
    private var mData: GameHallListResponse? = null

    internal var mBinding: FragmentGameHallListBinding? = null

    // 当前选择的模式
    internal var mCurrentMode: String = "all"

    internal var mAdapter: IGameHallListStyleAdapter? = null

    /**
     * Used once: the next request reads it as its refresh flag, and it is then reset to false
     * whatever the result.
     */
    private var mNeedGuide = false

    private var mAutoSit = false

    /**
     * Asks for the guide only when the response carries both guide ids and no guide has been shown
     * yet. The call is posted so it runs after the grid has taken the new data.
     */
    private fun checkSeatGuide() {
        if (mData?.guide_lobby_id != null
            && mData?.guide_seat_id != null
            && !mHasShowGuide
        ) {
            mBinding?.recyclerView?.post {
                mAdapter?.showGuide(
                    mData?.guide_lobby_id,
                    mData?.guide_seat_id,
                    hasShowSeatGuide = StorageManager.defaultStorage.getBoolean("has_show_seat_guide"),
                    hasShowReadyGuide = StorageManager.defaultStorage.getBoolean("has_show_ready_guide")
                )
            }
            // Set right away rather than inside the post, so a second refresh before the post runs
            // cannot queue the guide again.
            mHasShowGuide = true
        }
    }

    private var mHasShowGuide = false

    internal fun checkShowRollbackBtn() {
        // With no adapter the position falls back to -1, which hides the button.
        val myPosition = mAdapter?.findPositionById(AppSession.userId)?:-1
        mBinding?.imageOne?.visibility = if (myPosition < 0) View.GONE else View.VISIBLE
    }

    private fun initView() {
        mBinding?.run {
            imageTwo.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    // A ready user may not re-seat, so the random-seat request is never sent for
                    // them.
                    if (isSelfReady()) {
                        ToastUtils.showToast("您已准备，无法随机落座")
                        return
                    }
                    // Random seat sends lobby id 0L and position 0 with code 1. On success the
                    // grid scrolls to the lobby returned, if that lobby is shown.
                    mViewModel.sendGameAction(mData?.session_id, mGameStyle?.getGameType().toString(), 0L, 0, 1) { success, lobby ->
                        if (success) {
                            val position = mAdapter?.indexOfId(lobby?.lobby_id) ?: -1
                            if (position >= 0) {
                                mBinding?.recyclerView?.scrollToCenterGrid(position)
                            }
                        }
                    }
                }
            })

            imageOne.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    val myPosition = mAdapter?.findPositionById(AppSession.userId) ?: -1
                    LogFacade.info(TAG, "ivBackToCurrent::myPosition:$myPosition")
                    if (myPosition >= 0) {
                        mBinding?.recyclerView?.scrollToCenterGrid(myPosition)
                    }
                }
            })

            // 设置 RecyclerView 和 Adapter
            recyclerView.layoutManager = GridLayoutManager(context, 2)
            recyclerView.addItemDecoration(
                com.daltavia.business.moment.welvelor.adapter.BottomPaddingDecoration(
                    spanCount = 2,
                    maxPadding = 90.dpToPxInt()
                )
            )

            // 根据游戏类型创建对应的适配器
            val gameType = mGameStyle?.getGameType()
            // The adapter depends on the game type, which is one reason bindData has to come
            // before onCreateView.
            mAdapter = GameHallConfig.createListAdapter(gameType)
            mAdapter?.setGameStyle(mGameStyle)
            mAdapter?.setItemActionListener(object : GameHallItemListener {
                override fun onHallItemClick(
                    position: Int,
                    item: GameHallItemBean
                ) {
                    if (isSelfReady()) {
                        ToastUtils.showToast("您已准备，无法落座其他位置")
                        return
                    }
                    mViewModel.sendGameAction(mData?.session_id, mGameStyle?.getGameType().toString(), item.lobby_id?.toLong() ?: 0L, position, 1)
                }

                override fun onHallItemShow(
                    position: Int,
                    item: GameHallItemBean
                ) {
                    // Code 2 reports that an item was shown. A missing or non-numeric lobby_id is
                    // sent as 0L.
                    mViewModel.sendGameAction(mData?.session_id, mGameStyle?.getGameType().toString(), item.lobby_id?.toLong() ?: 0L, position, 2)
                }

                override fun onHallItemLongClick(
                    position: Int,
                    item: GameHallItemBean
                ) {
                    mViewModel.sendGameAction(mData?.session_id, mGameStyle?.getGameType().toString(), item.lobby_id?.toLong() ?: 0L, position, 1)
                }
            })
            recyclerView.adapter = mAdapter
            // 设置 UiKitRefreshLayout
            refreshLayout.setListener(
                onRefresh = { loadData(true) },
                onLoadMore = { loadData(false) }
            )

            loadData(true)
        }
    }

    private fun loadData(isRefresh: Boolean) {
        mBinding?.loadingView?.show()
        if (isRefresh) {
            // Clearing mData here makes the request below send a null session_id.
            mData = null
        }
        // The view model's parameters are the session id, the game type and (refresh) whether the
        // guide is asked for.
        mViewModel.requestGameList(
            mData?.session_id,
            mGameStyle?.getGameType().toString(),
            refresh = mNeedGuide
        ) { success, listData ->
            if (success) {
                // Stored on every success, even when listData is null, so a later load-more would
                // then also send a null session.
                this@GameHallListBaseFragment.mData = listData
                mAdapter?.run {
                    if (isRefresh) {
                        setData(listData?.lobby_rooms ?: emptyList())
                    } else {
                        addData(listData?.lobby_rooms ?: emptyList())
                    }
                }
                showEmpty()
                if (isRefresh) {
                    // The heartbeat is restarted only after a successful refresh, using the
                    // session id just received.
                    SessionHeartBeat.start(
                        session = mData?.session_id,
                        gameTry = mGameStyle?.getGameType().toString()
                    )
                    checkSeatGuide()
                }
                checkShowRollbackBtn()
            }
            // The loading view and the refresh state are cleared on failure as well as on success.
            mBinding?.loadingView?.hide()
            mBinding?.refreshLayout?.stopRefreshAndLoadMore()
        }
        // This runs as soon as the request is issued, not when its callback returns, so only the
        // first request after bindData asks for the guide.
        mNeedGuide = false
    }

    internal fun showEmpty() {
        val items = mAdapter?.getItems()
        // titleText serves as the empty-state text and is shown when there is no adapter or no
        // items.
        val visibility = items.isNullOrEmpty()
        mBinding?.titleText?.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    // 手动赋值
    fun bindData(gameStyle: GameHallItem?, needGuide: Boolean, autoSit: Boolean) {
        // This has no effect on a view that is already built, because the adapter and the auto-sit
        // click are set up only once in onCreateView.
        mGameStyle = gameStyle
        mNeedGuide = needGuide
        mAutoSit = autoSit
    }

    fun exitGameHall() {
        // 获取自己所在的房间
        val myLobby = mAdapter?.getDisplayItems()?.firstOrNull { lobby ->
            lobby.players?.any { player -> player?.user_id == AppSession.userId } == true
        }
        mViewModel.sendGameAction(mData?.session_id, mGameStyle?.getGameType().toString(), myLobby?.lobby_id?.toLong() ?: 0L, myLobby?.mySeatNum ?: 0, 0)
    }

    fun isSelfReady(): Boolean {
        // The user counts as ready when the adapter contains their id, and as not ready when there
        // is no adapter.
        return mAdapter?.containsId(AppSession.userId) ?: false
    }

    //-----------------------------生命周期------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogFacade.info(TAG, "onCreate")
        EventBusProxy.register(this)
        lifecycleScope.launch {
            // Collection runs only while the fragment is at least STARTED, is cancelled on stop
            // and is relaunched on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // 数据流：监听当前模式
                launch {
                    mViewModel.mode.collect {
                        mCurrentMode = it
                        mAdapter?.removeById(mCurrentMode)
                        // 展示跳转到自己所在位置的按钮
                        checkShowRollbackBtn()
                        // 根据有无Item展示空视图
                        showEmpty()
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        LogFacade.info(TAG, "onCreateView")
        // The binding is kept even when the view is recreated, so initView, the first load and the
        // auto-sit click each happen only once per fragment instance.
        if (mBinding == null) {
            mBinding = FragmentGameHallListBinding.inflate(layoutInflater, container, false)
            initView()
            if (mAutoSit) {
                // The auto-sit click is delayed by 1000 ms and goes through the same ready check
                // as a manual tap.
                Threads.runOnMainDelayed(1000) {
                    mBinding?.imageTwo?.performClick()
                }
            }
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration in onCreate, so events are received for the whole life
        // of the fragment, not just while its view exists.
        EventBusProxy.unregister(this)
    }

    // ----------------------------------动态---------------------------------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMsg(event: MomentImEvent) {
        val imMsg = event.msg
        LogFacade.info(TAG, "onMessageReceived:${imMsg?.msgType},$imMsg")
        if (imMsg?.msgType == "LOBBY_MODIFIED") {
            val lobby = imMsg.lobby ?: return
            // A lobby that is not among the displayed items is ignored, so messages for other
            // pages or styles change nothing here.
            val exist = mAdapter?.getDisplayItems()?.any { it.lobby_id == lobby.lobby_id } ?: false
            LogFacade.info(TAG, "onMessageReceived::exist:$exist")
            // 1、只处理本页面显示的房间
            if (!exist) {
                return
            }
            // 2、更新房间
            mAdapter?.updateItem(lobby)
            // 3、更新按钮状态
            checkShowRollbackBtn()
            // Only an opened lobby that includes the current user switches the view model to
            // gaming; a missing mode falls back to 0.
            if (lobby.openAtSeconds > 0) {
                val isMyRoom = lobby.players?.any { player ->
                    player?.user_id == AppSession.userId
                } == true
                if (isMyRoom) {
                    mViewModel.setSelfEnterGaming(true, mGameStyle?.getGameType(), mData?.session_id, mGameStyle?.getMode() ?: 0, lobby)
                }
            }
            // FlagHolder.enabled is updated after every handled lobby update, after updateItem has
            // applied the change.
            FlagHolder.enabled = isSelfReady()
        }
    }

    fun refresh() {
        loadData(true)
    }

    fun RecyclerView.scrollToCenterGrid(position: Int) {
        // Does nothing when the layout manager is not a GridLayoutManager.
        val layoutManager = this.layoutManager as? GridLayoutManager ?: return
        // The work is posted so that the heights are measured first. For example, a height of 1000
        // and an item height of 200 give offset (1000-200)/2 = 400, which centres the item. An
        // item not yet laid out counts as height 0, so its top lands at 500.
        this.post {
            val recyclerHeight = this.height
            val viewHolder = this.findViewHolderForAdapterPosition(position)
            val itemView = viewHolder?.itemView
            val itemHeight = itemView?.height ?: 0
            val offset = (recyclerHeight - itemHeight) / 2
            layoutManager.scrollToPositionWithOffset(position, offset)
        }
    }
}
