/*
 * Wraps a nullable list of LabelBean text-and-count pairs.
 */
package cn.com.elradex.live.common.bean

import com.daltavia.core.common.bean.BaseBean
class PresenterLabelBean : BaseBean() {
    var label_count_list: ArrayList<LabelBean>? = null
}
