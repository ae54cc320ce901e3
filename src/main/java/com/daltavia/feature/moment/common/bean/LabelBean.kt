package com.daltavia.feature.moment.common.bean

import com.daltavia.core.common.bean.BaseBean as LogManager
class LabelBean : LogManager() {
    var label_name: String? = null
    /**
     * Defaults to 0 rather than null.
     */
    var label_id: Int = 0
}
