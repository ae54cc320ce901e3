package com.cydanix.member.info.frament

import com.daltavia.core.uikit.component.ButtonDialogApi as ConfirmDialogConfig
import android.graphics.Color

class RelationRemoveDialog(
        private val handler: MemberActionHandler
) : (ConfirmDialogConfig) -> Unit {
    fun configure(builder: ConfirmDialogConfig) {
        // The relation name is inserted directly into the title text.
        builder.setTitle("确认解除" + handler.relationName + "关系吗？")
        builder.setMessage("解除关系后亲密度不减少、不解除密友。")
        builder.setNegativeButton("点错了") { }
        builder.setPositiveButton("申请解除") {
            // No request is sent when the target member or its id is null.
            handler.fragment.mTargetMember?.id?.let { id ->
                handler.fragment.mInfoViewModel?.cancelRelation(
                        id,
                        4,
                        handler.relationType,
                        handler.relationName
                )
            }
        }
        // The hint dialog takes its negative button colour from setTitleColor and its positive
        // one from setMessageColor.
        builder.setTitleColor(Color.parseColor("#008AFF"))
        builder.setMessageColor(Color.parseColor("#008AFF"))
    }

    /**
     * Delegating here lets an instance be passed as a (ConfirmDialogConfig) -> Unit.
     */
    override fun invoke(builder: ConfirmDialogConfig) {
        configure(builder)
    }
}
