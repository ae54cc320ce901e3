package com.cydanix.member.info.frament

import android.view.View
import app.dranolor.dialog.NavigatorHolder
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.cydanix.member.info.dialog.MemberAiVirtualCompanionDialog

/**
 * AI 虚拟伴侣点击事件监听器
 */
internal class AiCompanionClickListener : NoDoubleClickListener() {

    override fun onNoDoubleClick(view: View) {
        // Each accepted click opens a new dialog instance.
        NavigatorHolder.showDialog(MemberAiVirtualCompanionDialog())
    }
}
