package cn.com.elradex.mine.interest.contract

import cn.com.elradex.member.bean.Tag

/** One interest type's page of tags, its loading and its empty state (View visibilities). */
interface IInterestView {
    fun showTags(list: List<Tag>?)
    fun finishRefresh()
    fun setLoadingVisibility(visibility: Int)
    fun setEmptyViewVisibility(visibility: Int, tags: String?)
}
