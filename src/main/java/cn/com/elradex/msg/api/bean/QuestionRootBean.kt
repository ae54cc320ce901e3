/*
 * Holds a nullable list of QuestionBean in recom_q and one QuestionBean in tag_q.
 */
package cn.com.elradex.msg.api.bean

import com.daltavia.core.common.bean.BaseBean
class QuestionRootBean: BaseBean() {
    var recom_q: List<QuestionBean>? = null
    var tag_q: QuestionBean? = null
}
