/*
 * Pairs a nullable topic id with its theme name.
 */
package cn.com.elradex.live.common.bean

import com.daltavia.core.common.bean.BaseBean
class TopicBean : BaseBean() {
    var id: Int? = null
    var theme_name: String? = null
}
