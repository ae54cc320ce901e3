/*
 * Collects the inputs for a text request: a mood_label code defaulting to 0, plus mood name, text
 * and picture URLs, all nullable.
 */
package com.daltavia.business.moment.publish.bean

import com.daltavia.core.common.bean.BaseBean

class TextAiCreateRequestBean : BaseBean() {
    var mood_label: Int? = 0
    var text: String? = null
    var mood_name: String? = null
    var pic_urls: List<String>? = null
}
