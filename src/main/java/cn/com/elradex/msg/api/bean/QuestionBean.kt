/*
 * Holds one question as an id and a description, both nullable.
 */
package cn.com.elradex.msg.api.bean

import com.daltavia.core.common.bean.BaseBean
class QuestionBean(
    var id: String? = null,
    var desc: String? = null
) : BaseBean()
