package com.daltavia.feature.moment.common.bean

import com.daltavia.core.common.bean.BaseBean

/** A recommended topic (MomentApi getRecommendByTag): its name, label, join count and page. */
class RecommendEntity : BaseBean() {

    var id: Int? = null

    var name: String? = null

    var label: String? = null

    var join_count: String? = null

    var href: String? = null
}
