/*
 * Reacts to an ErrorInfo only when its code is 17000, showing a hint dialog with the error message
 * (null becomes empty) that can be dismissed by tapping outside; any other code does nothing.
 */
package com.cydanix.member.info.frament

import android.webkit.URLUtil
import app.dranolor.dialog.NavigatorHolder
import router.Router
import com.cydanix.member.info.bean.ErrorInfo
import com.daltavia.core.uikit.component.DialogFactory

/**
 * 检查好友限制错误
 */
private object CheckFriendLimitError : (ErrorInfo) -> Unit {
    override fun invoke(p1: ErrorInfo) {
        if (p1.code == 17000) {
            DialogFactory.createHintDialog {
                setTitle("密友人数已满")
                setMessage(p1.msg ?: "")
                setOutsideCancelable(true)
                setSingleButton("扩充密友位") {
                    // Only an http or https url reaches the route builder; a null or other url is
                    // skipped.
                    if (URLUtil.isNetworkUrl(p1.url)) Router.buildRoute("/webview")
                            .addParameter("url", p1.url)
                            .addParameter("show_title_bar", false)
                            .build()

                }
            }.run {
                // The dialog built by DialogFactory is handed to NavigatorHolder as its entry
                // point.
                NavigatorHolder.instance.setEntryPoint(this)
            }
        }
    }
}
