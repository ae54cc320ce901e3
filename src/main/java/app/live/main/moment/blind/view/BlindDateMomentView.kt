package app.live.main.moment.blind.view

/** The liked-rooms page as its presenter reports to it (the page names the callbacks its own way). */
interface BlindDateMomentView {
    /** A refresh or load-more ended. */
    fun finishRefresh()

    fun setEmptyVisible(visible: Boolean)

    fun hideLoading() = finishRefresh()

    fun showEmpty(isEmpty: Boolean) = setEmptyVisible(isEmpty)
}
