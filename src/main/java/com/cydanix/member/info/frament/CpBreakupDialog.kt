package com.cydanix.member.info.frament

import app.api4.RetrofitProvider as ServiceLocator
import core.app.common.base.navigation.AnalyticsUtil as CoroutineLauncher
import app.router.config.RequestBuilder as UpdateAction
import app.base.common.ui.dialog.BreakupDialogConfig

/**
 * CP 解除提示弹窗
 * 提示发起者发起解除后需对方同意才能完成解除，并提供“分手祝福”入口
 */
class CpBreakupDialog(
        private val handler: MemberActionHandler,
        private val relationId: Long,
        private val nickname: String
) : (BreakupDialogConfig) -> Unit {
    /**
     * The secondary button sends the removal request and logs the click, while the primary button
     * hands this dialog to BreakupFeeAction.
     */
    fun configure(builder: BreakupDialogConfig) {
        builder.setTitle("解除CP")
        builder.setContent(
                "发起解除申请后需要对方同意才可以完成解除，送出分手祝福可以立即解除关系哦"
        )
        // relationId and nickname are joined with no separator, so relationId 3 and nickname "x"
        // give "分手祝福(3x)".
        builder.setPrimaryButtonText("分手祝福(" + relationId + nickname + ")")
        builder.setSecondaryButtonText("申请解除")
        builder.setOnPrimaryClick(BreakupFeeAction(this))
        builder.setOnSecondaryClick {
            // The request and the tracking event fire only when the target member and its id are
            // both non-null; otherwise the click does nothing.
            handler.fragment.mTargetMember?.id?.let {
                // Sends the handler's nickname and relationId, not this dialog's constructor
                // values.
                handler.fragment.mInfoViewModel?.removeRelation(
                        it,
                        4,
                        handler.nickname,
                        handler.relationId
                )

                CoroutineLauncher("common_popup_click")
                        .put("\$title", handler.fragment.TAG)
                        .put("popup_type", "breakup_fee")
                        .put("popup_button_content", "no_money")
                        .run {
                            ServiceLocator.get(UpdateAction::class.java)?.track(this)
                        }
            }
        }
    }

    /**
     * Delegating here lets an instance be passed wherever a (BreakupDialogConfig) -> Unit is
     * expected.
     */
    override fun invoke(builder: BreakupDialogConfig) {
        configure(builder)
    }
}
