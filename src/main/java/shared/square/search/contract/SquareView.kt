package shared.square.search.contract

import cn.com.elradex.member.bean.Tag

/** The square's interest page as its presenter sees it: the interest types as tabs over their pages. */
interface SquareView {
    fun updateTags(tags: List<Tag>?)

    /** View.VISIBLE shows the loading view, anything else hides it. */
    fun showLoading(loadingState: Int)

    fun showEmptyView(visibility: Int, errorMsg: String?)
}
