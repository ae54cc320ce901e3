/*
 * Builds the CP breakup prompt as a function over a button-dialog builder. Invoking the instance
 * fills in the title, the message and two buttons, taking relation details from the shared
 * MemberActionHandler and its fragment. The primary button hands off to BreakupWishAction. The
 * secondary one reads the fragment's target member id when it is clicked, not when the dialog is
 * built.
 */
package com.cydanix.member.info.frament

import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.analytics3.AnalyticsSdk
import com.daltavia.core.uikit.component.ButtonDialogApi as BreakupDialogConfig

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
     * runs BreakupWishAction.
     */
    fun configure(builder: BreakupDialogConfig) {
        builder.setTitle("解除CP")
        builder.setMessage(
                "发起解除申请后需要对方同意才可以完成解除，送出分手祝福可以立即解除关系哦"
        )
        // The label joins relationId and nickname with no separator, so id 12 and nickname "A"
        // give "分手祝福(12A)".
        builder.setPositiveButton("分手祝福(" + relationId + nickname + ")",
                BreakupWishAction(handler.fragment, handler.relationType, handler.relationName))
        builder.setNegativeButton("申请解除") {
            // If the target member or its id is null, neither the removal request nor the
            // analytics event is sent.
            handler.fragment.mTargetMember?.id?.let {
                // Sends the handler's relation type and name, not this dialog's constructor
                // values.
                handler.fragment.mInfoViewModel?.cancelRelation(
                        it,
                        4,
                        handler.relationType,
                        handler.relationName
                )

                // The escaped "\$title" makes the key the literal text $title, not a string
                // template.
                AnalyticsEvent("common_popup_click")
                        .put("\$title", handler.fragment.TAG)
                        .put("popup_type", "breakup_fee")
                        .put("popup_button_content", "no_money")
                        .run {
                            // If the SDK returns no tracker, the event is built but never handled.
                            AnalyticsSdk.getService(AnalyticsTracker::class.java)?.handleEvent(this)
                        }
            }
        }
    }

    /**
     * Only forwards to configure, so the instance can be passed wherever a builder callback is
     * expected.
     */
    override fun invoke(builder: BreakupDialogConfig) {
        configure(builder)
    }
}
