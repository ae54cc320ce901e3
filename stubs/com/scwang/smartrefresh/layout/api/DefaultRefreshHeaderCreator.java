// Stand-in for SmartRefreshLayout 1.x (no longer served by Maven Central): the members the app
// calls. Makes the header of every SmartRefreshLayout that has none of its own.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
