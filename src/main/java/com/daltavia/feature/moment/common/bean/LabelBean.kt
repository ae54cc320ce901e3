/*
 * Pairs a label name with a numeric id that defaults to 0.
 */
package com.daltavia.feature.moment.common.bean

import com.daltavia.core.common.bean.BaseBean
class LabelBean : BaseBean() {
    var label_name: String? = null
    var label_id: Int = 0
}
