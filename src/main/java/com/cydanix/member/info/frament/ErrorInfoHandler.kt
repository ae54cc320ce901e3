/*
 * Shows a friend-slots-full hint dialog when an error carries code 17000. Errors with any other
 * code are ignored.
 */
package com.cydanix.member.info.frament

import com.cydanix.member.info.bean.ErrorInfo
import com.daltavia.core.uikit.component.DialogFactory
import app.dranolor.dialog.NavigatorHolder

/**
 * 错误信息处理
 */
internal val ErrorInfoHandler = { info: ErrorInfo ->
    if (info.code == 17000) {
        DialogFactory.hintDialog(
            builder = FriendSlotsFullHintBuilder(info)
        ).let { NavigatorHolder.showDialog(it) }
    }
}
