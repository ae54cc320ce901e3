/*
 * Fetches the target member's playmate relation, then builds a route to the playmate binding
 * dialog with the member, both prices and the free flag, and refreshes the relation button once
 * that call reports a result.
 */
package com.cydanix.member.info.frament

import router.Router
import playmate.ApiCall

internal class PlaymateRelationFetcher(private val fragment: NoClickMemberInfoFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.getPlaymateRelation(fragment.mTargetMember?.id) { _, relation ->
            val isFree = relation?.isFree() ?: false
            (Router.buildRoute("/bind/playmate/dialog")
                .addParameter("target_member", fragment.mTargetMember)
                .addParameter("original_price", relation?.original_gold_pay_pm)
                .addParameter("discount_price", relation?.discount_gold_pay_pm)
                .addParameter("is_free", isFree)
                .build() as? ApiCall)?.setResultCallback {
                    fragment.initRelationButton()
                }
        }
    }
}
