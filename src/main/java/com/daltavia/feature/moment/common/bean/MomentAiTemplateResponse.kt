/*
 * need_pop is an Int defaulting to 0, and template may be null.
 */
package com.daltavia.feature.moment.common.bean

import com.daltavia.core.common.bean.BaseBean
/**
 * 动态"AI创作"生成文本模板 返回数据
 */
class MomentAiTemplateResponse : BaseBean() {

    var need_pop: Int = 0
    var template: MomentAiTemplateData? = null
}
