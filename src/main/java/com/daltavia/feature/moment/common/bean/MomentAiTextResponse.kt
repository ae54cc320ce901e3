/*
 * Holds a user id, a response id, a list of content strings and a trace code.
 */
package com.daltavia.feature.moment.common.bean

import com.daltavia.core.common.bean.BaseBean
/**
 * 动态"AI创作"生成文本 返回数据
 */
class MomentAiTextResponse : BaseBean() {
    var user_id: String? = null
    var id: String? = null
    var content: List<String>? = null
    var trace_code: String? = null
}
