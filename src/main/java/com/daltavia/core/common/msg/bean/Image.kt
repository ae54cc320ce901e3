/*
 * Holds an image message's id and image data, plus an optional replacement link that url prefers
 * when present.
 */
package com.daltavia.core.common.msg.bean
import app.util.StringUtils

import com.daltavia.core.uikit.R

import com.daltavia.core.common.bean.BaseBean
import com.google.gson.annotations.SerializedName

class Image : BaseBean() {
    // 图片 id
    @SerializedName("id")
    var image_id: String? = null

    // 图片数据
    var content: String? = null

    // 非空时优先于 content 使用的图片链接
    var risk_content: String? = null

    /**
     * For example, risk_content "b" with content "a" gives "b"; an empty or null risk_content
     * falls back to content.
     */
    val url: String?
        get() = if (StringUtils.isEmpty(risk_content)) content else risk_content
}
