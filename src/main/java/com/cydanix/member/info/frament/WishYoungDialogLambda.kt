/*
 * Fills the common dialog shown when a dissolve result asks for a popup. The button text includes
 * result.bye_gift_price. Confirming hands off to BreakupWishAction. The negative listener requests
 * cancellation the same way as DissolveResultLambda's fallback.
 */
package com.cydanix.member.info.frament

import com.cydanix.member.info.bean.FriendDissolvePopupResult
import com.daltavia.core.uikit.component.DialogActions as CommonDialogApi

internal class WishYoungDialogLambda(
    private val nickname: String,
    private val result: FriendDissolvePopupResult,
    private val fragment: MemberInfoFragment,
    private val relationType: Int
) : Function1<CommonDialogApi, Unit> {
    override fun invoke(dialog: CommonDialogApi) {
        dialog.setTitle("解除" + nickname)
        dialog.setLabel("发起解除申请后需要对方同意才可以完成解除，送出分手礼可以立即解除关系哦")
        dialog.setButtonText("分手礼（" + result.bye_gift_price + "金币）")
        dialog.setSubtitle("申请解除")
        dialog.setOnConfirmListener(BreakupWishAction(fragment, relationType, nickname))
        dialog.setOnNegativeListener(object : Function0<Unit> {
            override fun invoke() {
                // As in the fallback, no request is made unless the target member id and the view
                // model are both non-null.
                fragment.mTargetMember?.id?.let { id ->
                    fragment.mInfoViewModel?.cancelRelation(id, 4, relationType, nickname)
                }
            }
        })
    }
}
