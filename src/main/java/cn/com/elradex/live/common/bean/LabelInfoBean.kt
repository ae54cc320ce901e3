/*
 * Holds a label id and name together with its theme id and name, all nullable.
 */
package cn.com.elradex.live.common.bean

import com.daltavia.core.common.bean.BaseBean
class LabelInfoBean : BaseBean() {
    var label_id: Int? = null
    var label_name: String? = null
    var theme_id: Int? = null
    var theme_name: String? = null
}
