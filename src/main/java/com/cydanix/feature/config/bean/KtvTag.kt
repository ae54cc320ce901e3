package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * A custom KTV song tag from the remote config (ktv_score.custom_tags): a tab name and the tag id
 * whose songs the tab lists.
 */
class KtvTag : BaseBean() {
    var tag_id: String? = null
    var tag_name: String? = null
}
