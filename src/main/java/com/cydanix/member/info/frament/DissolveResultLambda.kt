/*
 * Handles the result of a dissolve-popup request. A non-null result with need_popup set opens a
 * common dialog built by WishYoungDialogLambda. A null result or a false flag instead shows a hint
 * dialog. That dialog's negative button asks the fragment's view model to cancel the relation,
 * passing relationType and nickname.
 */
package com.cydanix.member.info.frament

import android.graphics.Color
import com.cydanix.member.info.bean.FriendDissolvePopupResult
import com.daltavia.core.uikit.component.DialogFactory
import app.dranolor.dialog.NavigatorHolder

internal class DissolveResultLambda(
    private val nickname: String,
    private val fragment: MemberInfoFragment,
    private val relationType: Int
) : Function1<FriendDissolvePopupResult?, Unit> {
    // Shows the break-up gift dialog when the server asks for it, otherwise a plain confirmation.
    override fun invoke(result: FriendDissolvePopupResult?) {
        // A null result takes the same path as need_popup being false.
        if (result != null && result.need_popup) {
            DialogFactory.showCommonDialog(WishYoungDialogLambda(nickname, result, fragment, relationType))
        } else {
            val dialog = DialogFactory.showHintDialog {
                setTitle("确认解除" + nickname + "关系吗？")
                setMessage("解除关系后亲密度不减少、不解除密友。")
                setPositiveButton("点错了", CancelHintNoOpLambda)
                setNegativeButton("申请解除", object : Function0<Unit> {
                    override fun invoke() {
                        // Nothing is sent when the target member or its id is null. The view model
                        // call is also skipped when mInfoViewModel is null.
                        fragment.mTargetMember?.id?.let { id ->
                            fragment.mInfoViewModel?.cancelRelation(id, 4, relationType, nickname)
                        }
                    }
                })
                setMessageColor(Color.parseColor("#35DCC5"))
                setTitleColor(Color.parseColor("#35DCC5"))
            }
            NavigatorHolder.showDialog(dialog)
        }
    }
}
