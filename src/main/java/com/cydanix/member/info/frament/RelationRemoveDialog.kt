package com.cydanix.member.info.frament

import app.base.common.ui.dialog.ConfirmDialogConfig
import android.graphics.Color

class RelationRemoveDialog(
        private val handler: MemberActionHandler
) : (ConfirmDialogConfig) -> Unit {
    fun configure(builder: ConfirmDialogConfig) {
        // relationId is inserted directly into the title text.
        builder.setTitle("确认解除" + handler.relationId + "关系吗？")
        builder.setContent("解除关系后亲密度不减少、不解除密友。")
        builder.setNegativeButton("点错了") { }
        builder.setPositiveButton("申请解除") {
            // No request is sent when the target member or its id is null.
            handler.fragment.mTargetMember?.id?.let { id ->
                handler.fragment.mInfoViewModel?.removeRelation(
                        id,
                        4,
                        handler.nickname,
                        handler.relationId
                )
            }
        }
        builder.setNegativeTextColor(Color.parseColor("#008AFF"))
        builder.setPositiveTextColor(Color.parseColor("#008AFF"))
    }

    /**
     * Delegating here lets an instance be passed as a (ConfirmDialogConfig) -> Unit.
     */
    override fun invoke(builder: ConfirmDialogConfig) {
        configure(builder)
    }
}
