/*
 * Shows a pickable list of rooms for the current room, lets the user narrow it by exact id or
 * pretty_id, and hands the chosen room back to the previous screen. onResume and pull-to-refresh
 * ask FamilyListPresenter for rooms of the current room id, and results come back through
 * showFamilyList. That callback replaces currentRoomList, rebuilds realShowRoomList with the
 * search text now in the box, creates the adapter on first use and pushes the list to it. The
 * debounced searchRunnable works on the same two lists on the main thread, so both paths agree on
 * what is shown.
 */
package com.cydanix.dranolor.dranolor_api.pk.ui

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.databinding.FragmentPkSelectRoomListBinding
import com.cydanix.dranolor.dranolor_api.pk.adapter.PKSelectFamilyListAdapter
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.photo.album.decoration.SpaceItemDecoration
import app.display.dpToPx as dp2px
import app.log6.LogFacade
import app.event.bus.EventBusProxy
import app.dranolor.dialog.NavigatorHolder
import router.Router
import app.dranolor.state.RoomRepository
import dranolor.room2.DranoLorRoomHolder
import family.presenter.FamilyListPresenter
import app.view.family.FamilyListView

/**
 * PK选择房间列表Fragment
 */
class PKSelectRoomListFragment : BaseImmersiveFragment(), FamilyListView {
    
    /**
     * 房间点击监听器
     */
    class RoomClickListener : PKSelectFamilyListAdapter.ItemClickListener {
        /**
         * A null item is ignored. Otherwise the room is posted on the event bus before the page is
         * popped, so a listener on the previous screen can receive it.
         */
        override fun onItemClick(room: DranoLorRoom?) {
            room ?: return
            // 通过EventBus通知选中的房间
            EventBusProxy.post(DranoLorRoomHolder(room))
            // 关闭当前页面
            NavigatorHolder.popBack()
        }
    }
    private val TAG = PKSelectRoomListFragment::class.java.simpleName

    /**
     * Kept across view recreation, so onCreateView reuses the existing layout and does not
     * register listeners a second time.
     */
    private var binding: FragmentPkSelectRoomListBinding? = null
    private var adapter: PKSelectFamilyListAdapter? = null
    private var presenter: FamilyListPresenter? = null

    // 当前房间列表数据
    private val currentRoomList = ArrayList<DranoLorRoom>()

    // 真实展示的房间列表
    private var realShowRoomList = ArrayList<DranoLorRoom>()

    // 搜索相关
    private val searchHandler = Handler(Looper.getMainLooper())
    /**
     * Matching is exact and picks the first hit, so at most one room is shown. Typing "1234" shows
     * a room whose id or pretty_id is "1234", while "12" shows nothing. Before the first load the
     * adapter is null, so only the empty-data text changes.
     */
    private val searchRunnable = Runnable {
        val searchText = binding?.editText?.text?.toString()
        if (searchText.isNullOrEmpty()) {
            // 搜索框为空时显示所有房间
            realShowRoomList.clear()
            realShowRoomList.addAll(currentRoomList)
            adapter?.updateRooms(realShowRoomList)
            showEmptyData()
        } else {
            // 根据房间ID或靓号过滤房间
            val filteredRoom = currentRoomList.firstOrNull {
                it.id == searchText || it.pretty_id == searchText
            }

            realShowRoomList.clear()
            filteredRoom?.let { realShowRoomList.add(it) }
            LogFacade.info(TAG, "searchRunnable::mRealShowRoomList::${realShowRoomList.size}")
            adapter?.updateRooms(realShowRoomList)
            showEmptyData()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Setup runs only when no binding exists yet. Later calls return the same root view.
        if (binding == null) {
            binding = FragmentPkSelectRoomListBinding.inflate(inflater, container, false)
            presenter = FamilyListPresenter(this)
            initView()
            initListeners()

        }
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the list is fresh each time the page comes back.
        refreshData()
    }

    private fun initListeners() {
        // 下拉刷新
        binding?.refreshLayout?.setListener({
            refreshData()
        })

        // 搜索框文本变化监听
        binding?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // 延迟执行搜索
                searchHandler.removeCallbacks(searchRunnable)
                // Debounce: each keystroke cancels the pending search. Typing three characters
                // within 300 ms runs one search, 300 ms after the last key.
                searchHandler.postDelayed(searchRunnable, 300)
            }

            override fun afterTextChanged(p0: Editable?) {}
        })
    }

    private fun initView() {
        val currentRoom = RoomRepository.DranoLorState.currentRoom
        // The same mode check is repeated when the adapter is built in showFamilyList.
        val isHost = currentRoom?.mode == 22
        // 设置标题
        binding?.titleBar?.setMiddleTitle(
            if (isHost) "家族列表" else "联盟列表"
        )?.leftImg?.setOnClickListener {
            NavigatorHolder.popBack()
        }
        binding?.titleBar?.setBarBackgroundColor(android.R.color.transparent)
        binding?.titleBar?.middleTxt?.typeface = Typeface.DEFAULT_BOLD
        binding?.titleBar?.setBottomDivideWithVisibility(View.GONE)
        // Falls back to resource 0 when the route value is not an Int.
        binding?.firstImage?.setImageResource((Router.buildRoute("/cydanix/top/bg").value() as? Int) ?: 0)
        // 设置下拉刷新
        binding?.refreshLayout?.setRefreshEnable(true)
        binding?.refreshLayout?.setLoadMoreEnable(false)
    }

    private fun refreshData() {
        // With no current room, an empty id is sent.
        presenter?.loadFamilyList(RoomRepository.DranoLorState.currentRoom?.id.orEmpty())
    }

    private fun showEmptyData() {
        binding?.textView?.visibility =
            if (adapter?.rooms?.isNullOrEmpty() != false) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    override fun showFamilyList(success: Boolean, rooms: List<DranoLorRoom>?) {
        // 更新数据
        if (rooms != null) {
            currentRoomList.clear()
            currentRoomList.addAll(rooms)
        }

        // 停止刷新
        binding?.refreshLayout?.finishRefresh()
        binding?.refreshLayout?.finishLoadMore()

        // 获取搜索文本
        val searchText = binding?.editText?.text?.toString()

        // 更新真实展示的房间列表
        if (searchText.isNullOrEmpty()) {
            realShowRoomList.clear()
            realShowRoomList.addAll(currentRoomList)
        } else {
            // 如果有搜索文本，则进行过滤
            realShowRoomList.clear()
            val filteredRoom = currentRoomList.firstOrNull {
                it.id == searchText || it.pretty_id == searchText
            }
            filteredRoom?.let { realShowRoomList.add(it) }
        }

        LogFacade.info(TAG, "showFamilyList::mRealShowRoomList::${realShowRoomList.size}")

        // 初始化适配器
        if (adapter == null) {
            val currentRoom = RoomRepository.DranoLorState.currentRoom
            adapter = PKSelectFamilyListAdapter(currentRoom?.mode == 22).apply {
                setOnItemClickListener(RoomClickListener())
            }
            binding?.recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            binding?.recyclerView?.addItemDecoration(
                SpaceItemDecoration(dp2px(8), 0)
            )
            binding?.recyclerView?.adapter = adapter
        }

        // 更新适配器数据
        adapter?.updateRooms(realShowRoomList)

        // 更新空数据视图
        showEmptyData()
    }
}
