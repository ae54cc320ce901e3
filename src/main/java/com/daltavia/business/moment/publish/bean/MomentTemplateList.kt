/*
 * Groups three nullable template lists: text templates, image templates and MomentAiTemplate
 * entries. Each list stays null until it is assigned, so readers must handle a missing list
 * separately from an empty one.
 */
package com.daltavia.business.moment.publish.bean

import com.cydanix.core.common.data.moment.MomentAiTemplate
import com.daltavia.core.common.bean.BaseBean

/**
 * @description: 创建动态提词数据
 */
class MomentTemplateList : BaseBean() {
    var text_list: List<MomentTextTemplate>? = null
    var image_list: List<MomentTreeTemplate>? = null
    var ai_template_list: List<MomentAiTemplate>? = null
}
