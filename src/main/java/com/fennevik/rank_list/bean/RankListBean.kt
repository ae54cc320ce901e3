package com.fennevik.rank_list.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * One page of the CP rank (CpRankApi fetchCpRankList): the ranked pairs (list) and the signed-in
 * member's own pair (self). isRefresh is not sent by the server: the page sets it to say whether
 * the list replaces the shown one.
 */
class RankListBean : BaseBean() {

    var list: ArrayList<RankItemBean>? = null

    var self: RankItemBean? = null

    var isRefresh: Boolean = false

    /**
     * isRefresh under the name the view model sets it by. Its JVM setter is renamed, since
     * isRefresh already owns setRefresh.
     */
    @set:JvmName("updateRefresh")
    var refresh: Boolean
        get() = isRefresh
        set(value) {
            isRefresh = value
        }
}
