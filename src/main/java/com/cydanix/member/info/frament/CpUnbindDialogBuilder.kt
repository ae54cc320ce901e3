package com.cydanix.member.info.frament

import com.daltavia.core.uikit.component.ButtonDialogApi as DialogBuilder

/**
 * The CP breakup dialog with its fee: the wish button (price and unit) ends the relation at once
 * through BreakupFeeWishAction, the other button sends a breakup request.
 */
internal class CpUnbindDialogBuilder(
    internal val handler: MemberInfoActionHandler,
    private val price: Long,
    private val unit: String
) : (DialogBuilder) -> Unit {

    override fun invoke(dialog: DialogBuilder) {
        dialog.setTitle("发起解除申请后需要对方同意才可以完成解除，送出分手祝福可以立即解除关系哦")
        dialog.setPositiveButton("分手祝福($price$unit)", BreakupFeeWishAction(this))
        dialog.setNegativeButton("申请解除", BreakupRequestAction(handler))
    }

    internal class BreakupRequestAction(private val handler: MemberInfoActionHandler) : () -> Unit {
        override fun invoke() {
            handler.fragment.mTargetMember?.id?.let { id ->
                handler.fragment.mInfoViewModel?.cancelRelation(id.toString(), 4, handler.relationType, handler.relationName)
            }
        }
    }
}
