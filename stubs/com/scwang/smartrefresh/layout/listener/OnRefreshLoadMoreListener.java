// Stand-in for SmartRefreshLayout 1.x (no longer served by Maven Central): the members the app
// calls. It lays its content out like a FrameLayout and refreshes only when asked from code.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
