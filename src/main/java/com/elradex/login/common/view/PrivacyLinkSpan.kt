/*
 * A clickable, colored span for one privacy text segment. When the segment has a non-nullish
 * action_url, a click dismisses the owning dialog, routes that URL to the webview and then tells
 * the dialog's callback.
 */
package com.elradex.login.common.view

import android.view.View
import com.elradex.login.common.bean.PrivacyProtocolContentBean
import login.span.ColorClickableSpan
import app.common.util.isNullish

class PrivacyLinkSpan(
    private val bean: PrivacyProtocolContentBean,
    private val dialog: PrivacyProtocolUpdateDialog,
    defaultColor: Int,
) : ColorClickableSpan(defaultColor) {
    override fun onClick(widget: View) {
        if (!bean.action_url.isNullish()) {
            dialog.dismissAllowingStateLoss()
            dialog.openWebview(bean.action_url ?: "")
            dialog.callback?.onLinkClicked()
        }
    }
}
