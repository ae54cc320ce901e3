package app.module.base.mine.interest.contract

import cn.com.elradex.member.bean.Tag

/** The interest-tag picker: the tag types, its loading and its empty state (View visibilities). */
interface InterestSelectView {
    fun onTypesLoaded(types: MutableList<Tag>?)
    fun showLoading(state: Int)
    fun showEmptyState(state: Int, emptyDataTip: String?)
}
