package com.cydanix.member.info.frament

import app.lib.core.ui.dialog.DialogBuilder

internal class MemberInfoActionHandler constructor(
    internal val fragment: MemberInfoFragmentNew,
    internal val type: Int,
    internal val content: String?
) {

    internal class BlacklistDialogBuilder constructor(private val handler: MemberInfoActionHandler) : (DialogBuilder) -> Unit {

        override fun invoke(dialog: DialogBuilder) = dialog.configureDialog()

        private fun DialogBuilder.configureDialog() {
            val relation = handler.fragment.mMemberRelation
            // A null relation counts as not blacklisted, so the dialog offers to block.
            title(if (relation?.is_black != true) "确定要拉黑该用户？" else "确定把对方移出黑名单？")
            positiveButton("确定", BlacklistToggleAction(this@BlacklistDialogBuilder))
            negativeButton("取消", EmptyCancelAction)
        }

        class BlacklistToggleAction constructor(private val builder: BlacklistDialogBuilder) : () -> Unit {
            override fun invoke() {
                with(builder.handler.fragment) {
                    val relation = mMemberRelation
                    // The relation is read again at click time, so the request follows the state
                    // when confirmed, not when the dialog was built.
                    val type = if (relation?.is_black != true) "block" else "cancel"
                    mInfoViewModel?.updateBlacklist(type, mMemberId)
                }
            }
        }
    }
}
