/*
 * Callback the AI template adapter invokes when a template image is tapped.
 */
package com.daltavia.photo.album.adapter

import com.cydanix.core.common.data.moment.MomentAiTemplate

interface OnTemplateClickListener {
    /**
     * 点击一条模板
     */
    fun onTemplateClick(template: MomentAiTemplate)
}
