/*
 * Carries user, app and trace ids, a list of image URLs and a trace code, while label_id is a val
 * left null.
 */
package com.daltavia.feature.moment.common.bean

import com.daltavia.core.common.bean.BaseBean
/**
 * 动态"AI创作"生成图片 返回数据
 */
class MomentAiImageResponse : BaseBean() {
    var user_id: String? = null
    var app_id: Int? = null
    var trace_id: String? = null
    var image_urls: List<String>? = null
    val label_id: Int? = null
    var trace_code: String? = null
}
