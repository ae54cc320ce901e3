/*
 * Describes one text template with a nullable type, tab_id, template body and title.
 */
package com.daltavia.business.moment.publish.bean

import com.daltavia.core.common.bean.BaseBean

class MomentTextTemplate : BaseBean() {
    var type: Int? = null
    var tab_id: Int? = null
    var text_template: String? = null
    var template_title: String? = null
}
