/*
 * Colors the nickname as a clickable span whose onClick does nothing.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import app.span.ClickableColorSpanNoBg

class NicknameClickSpan(color: Int) : ClickableColorSpanNoBg(color) {
    // 昵称只做高亮显示，点击不做处理
    override fun onClick(widget: View) {

    }

}
