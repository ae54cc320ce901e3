/*
 * Describes one image template: a nullable type and tab_id, plus strings for the template image,
 * the icon image and the title.
 */
package com.daltavia.business.moment.publish.bean

import com.daltavia.core.common.bean.BaseBean

class MomentTreeTemplate : BaseBean() {
    var type: Int? = null
    var tab_id: Int? = null
    var image_template: String? = null
    var icon_image_template: String? = null
    var template_title: String? = null
}
