/*
 * Shows a row of sub tabs above a ViewPager that holds one inner room-list fragment per sub tab.
 * The sub tabs and parent mode come in through create. initView builds the child fragments once
 * per binding, picks the starting page, and keeps the tab row, the pager and mCurrentFragment in
 * step as pages change. Refresh and load-more calls go only to mCurrentFragment. The refresh
 * layout and global tabs are stored, and also pushed to every child that already exists.
 */
package com.cydanix.feature.echo.echo_api.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.cydanix.feature.echo.echo_api.adapter.TogetherPlaySubTabAdapter
import com.cydanix.feature.echo.echo_api.bean.RoomTabItem
import com.cydanix.feature.echo.echo_api.databinding.FragmentLayoutRoomListWrapperBinding
import com.daltavia.core.common.adapter.SimplePagerAdapter
import com.daltavia.core.uikit.view.UiKitRefreshLayout
import kotlin.math.max

/**
 * Room list of a tab that has sub tabs: a row of sub tabs over a pager with one embedded
 * RoomListInnerFragment per sub tab. Refresh and load-more go to the sub tab on screen.
 */
class RoomListWrapperFragment : BaseRoomListFragment() {
    /**
     * Kept across view recreation: onCreateView inflates and runs initView only while this is
     * null, so the children are built once per fragment instance.
     */
    private var mBinding: FragmentLayoutRoomListWrapperBinding? = null
    private var mSubTabs: MutableList<RoomTabItem>? = null
    private var mParentMode = 0
    private val mFragments: MutableList<BaseRoomListFragment> = ArrayList()
    private var mCurrentFragment: BaseRoomListFragment? = null
    private var mRefreshView: UiKitRefreshLayout? = null
    private var mGlobalTabs: List<RoomTabItem>? = null

    /**
     * Returns early without building anything when detached or when the tabs are null or empty;
     * mCurrentFragment then stays null, so refreshData and loadMoreData do nothing.
     */
    private fun initView() {
        val context = context ?: return
        val tabs = mSubTabs ?: return
        if (tabs.isEmpty()) return
        // As with the first-level tabs, the first sub tab is selected when the server marks none.
        if (tabs.firstOrNull { it.tab_selected } == null) {
            // This writes into the RoomTabItem objects handed to create, so the caller's list sees
            // the selection too.
            tabs.first().tab_selected = true
        }
        mFragments.clear()
        tabs.forEach { tab ->
            mFragments.add(RoomListInnerFragment.create(tab.mode, true, tab.sub_requires, mParentMode).apply {
                setRefreshView(mRefreshView)
                setGlobalTabData(mGlobalTabs)
            })
        }
        // Example: tabs [A, B(selected), C] give index 1. indexOfFirst would give -1 with nothing
        // selected, and max clamps that to 0.
        val currentIndex = max(0, tabs.indexOfFirst { it.tab_selected })
        mCurrentFragment = mFragments[currentIndex]

        val adapter = TogetherPlaySubTabAdapter(context, tabs)
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mBinding?.recyclerView?.adapter = adapter
        // A tap only moves the pager; the tab highlight and mCurrentFragment follow through
        // onPageSelected below.
        adapter.itemClickListener = { position, _ ->
            mBinding?.viewPager?.currentItem = position
        }
        mBinding?.viewPager?.adapter = SimplePagerAdapter(childFragmentManager, mFragments)
        mBinding?.viewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                adapter.selectTab(position)
                mCurrentFragment = mFragments[position]
            }
        })
        // When the index is already the pager's current page, onPageSelected may not fire, which
        // is why mCurrentFragment was set directly above.
        mBinding?.viewPager?.currentItem = currentIndex
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = FragmentLayoutRoomListWrapperBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun refreshData() {
        mCurrentFragment?.refreshData()
    }

    override fun loadMoreData() {
        mCurrentFragment?.loadMoreData()
    }

    /**
     * Stored as well as forwarded, because initView may run later and hands mRefreshView to each
     * child it creates.
     */
    override fun setRefreshView(refreshLayout: UiKitRefreshLayout?) {
        mRefreshView = refreshLayout
        mFragments.forEach { it.setRefreshView(refreshLayout) }
    }

    override fun setGlobalTabData(tabs: List<RoomTabItem>?) {
        mGlobalTabs = tabs
        mFragments.forEach { it.setGlobalTabData(tabs) }
    }

    companion object {
        /**
         * initView reads these fields, so they must be set before the view is created, as create
         * does.
         */
        fun create(subTabs: MutableList<RoomTabItem>?, parentMode: Int): RoomListWrapperFragment {
            return RoomListWrapperFragment().apply {
                mSubTabs = subTabs
                mParentMode = parentMode
            }
        }
    }
}
