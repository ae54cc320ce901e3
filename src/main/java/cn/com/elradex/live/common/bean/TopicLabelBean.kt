/*
 * One label row; LiveSetLabelsAdapter shows its name and reports its id.
 */
package cn.com.elradex.live.common.bean

import com.daltavia.core.common.bean.BaseBean
class TopicLabelBean : BaseBean() {
    var count = 0
    var id: Int? = null
    var label_name: String? = ""
}
