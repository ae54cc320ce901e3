package com.cydanix.core.common.data.moment

import com.daltavia.core.common.bean.BaseBean

/**
 * One AI image template of the moment publisher: its label id (sent when the AI picture is
 * made), its title and its preview image.
 */
class MomentAiTemplate : BaseBean() {
    var label_id: Int? = null
    var template_title: String? = null
    var image_template: String? = null
}
