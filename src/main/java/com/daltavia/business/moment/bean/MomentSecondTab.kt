package com.daltavia.business.moment.bean

import cn.com.elradex.live.common.bean.LabelInfoBean
import com.daltavia.core.common.bean.BaseBean

/**
 * One second-level tab of the moment recommend page (MomentApi getSecondTabList). tab_id 0 is the
 * default list and 2 the same-city list; tab_selected marks the tab the strip shows as chosen.
 */
class MomentSecondTab : BaseBean() {

    var tab_id: Int = 0

    var tab_title: String? = null

    var tab_selected: Boolean = false

    /** The labels a tab stands for; MomentInputView joins their label_id values for publishing. */
    var label_ids: List<LabelInfoBean>? = null
}
