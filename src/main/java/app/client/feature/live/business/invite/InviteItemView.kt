package app.client.feature.live.business.invite

/** One member list of the invite sheet (apply or online), as the sheet's presenter reports to it. */
interface InviteItemView {
    fun showEmpty(isEmpty: Boolean)

    /** A load ended: the list's refresh and load-more spinners stop. */
    fun hideLoading()

    fun refreshData()

    fun showEmptyView(isEmpty: Boolean) = showEmpty(isEmpty)

    fun onLoadFinished() = hideLoading()
}
