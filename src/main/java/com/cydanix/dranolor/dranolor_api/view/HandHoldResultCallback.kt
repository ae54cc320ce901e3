/*
 * Reacts to the result of a hand-hold request, and a failed request changes nothing. On success
 * for the current user it marks the relation as holding hands, refreshes that relation, sets the
 * label and disables the layout's click. Otherwise it shows the hand-hold button with state 1 on
 * the small mic items bound to the other member.
 */
package com.cydanix.dranolor.dranolor_api.view

import com.cydanix.core.common.data.member.Member

/**
 * 牵手请求结果回调。
 * 构造参数：isSelf、container、member（对方成员）。
 */
internal class HandHoldResultCallback(
    private val isSelf: Boolean,
    private val container: PublicLiveThreeMicContainer,
    private val member: Member
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) = onHandHoldResult(success)
    fun onHandHoldResult(result: Boolean) {
        if (result) {
            if (isSelf) {
                // The status is written before the refresh, so the refresh sees the new value.
                container.mRelationWrapper?.relation_ship?.intimacy_ship?.hand_hold_status = 1
                container.refreshMeAndGuestRelation(container.mRelationWrapper)
                container.mBinding?.textView19?.text = "牵手中"
                container.mBinding?.linearLayout1?.isClickable = false
            } else {
                // Every small mic item bound to this member is updated, not only the first.
                container.mSmallMicItemMap.forEach { (_, item) ->
                    val data = item?.getBindData()
                    if (data?.id == member.id && item != null) {
                        item.showHandHoldButton(1)
                    }
                }
            }
        }
    }
}
