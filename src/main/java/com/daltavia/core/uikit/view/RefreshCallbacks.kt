package com.daltavia.core.uikit.view

/**
 * Forwards refresh and load more events to the given actions.
 */
class RefreshCallbacks(
    val refreshAction: (() -> Unit)?,
    val loadMoreAction: (() -> Unit)?
) : UiKitRefreshLayout.RefreshListener {
    /**
     * A null action makes that callback do nothing.
     */
    override fun onLoadMore() {
        loadMoreAction?.invoke()
    }

    override fun onRefresh() {
        refreshAction?.invoke()
    }
}
