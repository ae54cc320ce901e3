/*
 * Fills in a button dialog as the friend-slots-full hint and serves as the builder that
 * DialogFactory.hintDialog receives.
 */
package com.cydanix.member.info.frament

import com.cydanix.member.info.bean.ErrorInfo
import com.daltavia.core.uikit.component.ButtonDialogApi

/**
 * 构建密友满员提示弹窗
 */
internal class FriendSlotsFullHintBuilder(private val info: ErrorInfo) :
    Function1<ButtonDialogApi, Unit> {

    private fun showFullSlotsHint(hintDialog: ButtonDialogApi) {
        hintDialog.apply {
            setTitle("密友人数已满")
            // A null message from the error becomes an empty message.
            setMessage(info.msg ?: "")
            setOutsideCancelable(true)
            // The only button runs OpenWebViewAction, which opens the error's URL in a web view.
            setSingleButton(
                "扩充密友位",
                OpenWebViewAction(info)
            )
        }
    }

    override fun invoke(hintDialog: ButtonDialogApi) = showFullSlotsHint(hintDialog)
}
