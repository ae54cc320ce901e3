package com.daltavia.feature.moment.common.bean

import com.daltavia.core.common.bean.BaseBean
/**
 * 模板数据
 * @property title String? 标题
 * @property output String? 生成文本
 * @property input String? 文本
 * @property template_type Int? 文本模板序号
 */

class MomentAiTemplateData : BaseBean() {
    // 标题
    var title: String? = null

    // 生成文本
    var output: String? = null

    // 文本模板序号
    var template_type: Int? = 0

    // 文本
    var input: String? = null
}
