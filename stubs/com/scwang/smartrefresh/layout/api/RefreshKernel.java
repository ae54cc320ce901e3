// Stand-in for SmartRefreshLayout 1.x (no longer served by Maven Central): the members the app
// calls. It lays its content out like a FrameLayout and refreshes only when asked from code.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshKernel {
    RefreshLayout getRefreshLayout();

    RefreshKernel setState(RefreshState state);
}
