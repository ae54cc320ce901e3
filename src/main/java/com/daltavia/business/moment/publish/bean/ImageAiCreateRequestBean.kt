/*
 * Bundles a nullable list of picture URLs with an ai_style code that defaults to 0.
 */
package com.daltavia.business.moment.publish.bean

import com.daltavia.core.common.bean.BaseBean

class ImageAiCreateRequestBean : BaseBean() {
    var pic_urls: List<String>? = null
    var ai_style: Int? = 0
}
