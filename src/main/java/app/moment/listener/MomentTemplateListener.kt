/*
 * Receives a picked moment template, with one method per template kind: tree, text or AI.
 */
package app.moment.listener

import com.cydanix.core.common.data.moment.MomentAiTemplate
import com.daltavia.business.moment.publish.bean.MomentTextTemplate
import com.daltavia.business.moment.publish.bean.MomentTreeTemplate

interface MomentTemplateListener {
    fun onTreeTemplateSelected(template: MomentTreeTemplate)

    fun onTextTemplateSelected(template: MomentTextTemplate)

    fun onAiTemplateSelected(template:MomentAiTemplate)
}
