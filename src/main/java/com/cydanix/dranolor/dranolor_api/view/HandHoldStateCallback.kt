/*
 * Decides from an intimacy relation result whether a mic item view shows its hand-hold button, and
 * wires the button's click to HandHoldApplyAction when it is shown.
 */
package com.cydanix.dranolor.dranolor_api.view

import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.bean.PersonIntimacyRelationItem

/**
 * 处理拉手的显示情况以及和 [HandHoldApplyAction] 类一起处理控制
 */
internal class HandHoldStateCallback(
    val view : PublicLiveMicItemView,
    val container : PublicLiveThreeMicContainer,
    val liveMember : DranoLorMember
) : (Boolean, Boolean, PersonIntimacyRelationItem?) -> Unit {

    override fun invoke(success: Boolean, cached: Boolean, data: PersonIntimacyRelationItem?) {

        // A failed request or null data hides the button; the cached flag is never read.
        if(!success || data == null) {
            view.hideHandHoldButton()
            return
        }

        if(data.intimacy_relation != 1) {
            view.hideHandHoldButton()
            return
        }

        // Status 3 hides the button; any other status is passed to the view as is.
        if(data.hand_hold_status == 3) {
            view.hideHandHoldButton()
            return
        }

        view.showHandHoldButton(data.hand_hold_status)
        // The click handler is set again on every result that shows the button, so it targets this
        // callback's member.
        view.onHandHoldClick = HandHoldApplyAction(container, liveMember)

    }
}
