package com.cydanix.feature.echo.echo_api.ui

import com.cydanix.feature.echo.echo_api.bean.RoomTabItem
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitRefreshLayout

/**
 * 房间列表的基类，用于所有房间列表的扩展内容
 * 房间列表
 */
abstract class BaseRoomListFragment : BaseFragment() {

    /**
     * 刷新数据
     */
    abstract fun refreshData()

    /**
     * 加载更多
     */
    abstract fun loadMoreData()

    /**
     * 设置刷新布局
     */
    abstract fun setRefreshView(refreshLayout: UiKitRefreshLayout?)

    /**
     * 设置全局Tab数据
     */
    abstract fun setGlobalTabData(tabs: List<RoomTabItem>?)
}
