package com.daltavia.business.moment.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * One page of recommended people (RecommendApi getRecommendList). refresh, pageType and page are
 * not sent by the server: the view model sets them to the request that produced the page.
 */
class PeopleRecommendBean : BaseBean() {

    var list: List<PRItemBean>? = null

    var refresh: Boolean = false

    var pageType: Int = 0

    var page: Int = 0
}
