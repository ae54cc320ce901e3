package com.daltavia.business.moment.bean

import com.daltavia.core.common.bean.BaseBean

/** The body of MomentApi getSecondTabList: the operator-configured second-level tabs. */
class MomentSecondTabWrapper : BaseBean() {

    var tab_list: List<MomentSecondTab>? = null
}
