/*
 * Configures the dialog shown when friend slots are full. It uses the error message as the body,
 * can be closed by tapping outside, and has one button that may open a web page.
 */
package com.cydanix.member.info.frament

import app.router.config.Router
import com.daltavia.core.uikit.component.ButtonDialogApi as DialogBuilder
import android.webkit.URLUtil
import com.cydanix.member.info.bean.ErrorInfo

/**密友位已满弹窗*/
internal class FullFriendSlotsDialog constructor(private val info: ErrorInfo) : (DialogBuilder) -> Unit {

    override fun invoke(dialog: DialogBuilder) = dialog.configureDialog()

    private fun DialogBuilder.configureDialog() {
        setTitle("密友人数已满")
        // A null message shows as an empty body.
        setMessage(info.msg ?: "")
        setOutsideCancelable(true)
        setSingleButton("扩充密友位") {
            // Only http or https URLs open the web view, with its title bar hidden; for any other
            // URL the button opens nothing.
            if (URLUtil.isNetworkUrl(info.url)) {
                Router.build("/webview")
                    .apply {
                        withParam("url", info.url)
                        withParam("show_title_bar", false)
                    }
                    .navigate()
            }
        }
    }
}
