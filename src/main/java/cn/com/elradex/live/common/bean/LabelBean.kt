/*
 * Pairs a label text, kept in context, with a count that defaults to zero.
 */
package cn.com.elradex.live.common.bean

import com.daltavia.core.common.bean.BaseBean
class LabelBean : BaseBean() {
    var context: String? = null
    var count = 0
}
