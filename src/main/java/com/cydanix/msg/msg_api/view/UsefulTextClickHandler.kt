/*
 * Handles a tap on a saved text quick reply. A confirm dialog appears, and the confirm action
 * deletes the entry through the CpSpace bridge, sending its id, text, title and msg_type. It works
 * as a (CommonUseTextBean) -> Unit callback through invoke. The adapter changes only after the
 * bridge reports success, and the cancel lambda does nothing.
 */
package com.cydanix.msg.msg_api.view

import androidx.core.view.isVisible
import com.cydanix.msg.msg_api.conversation.adapter.UsefulChatTextAdapter
import com.cydanix.msg.msg_api.databinding.MsgViewMessageInputBinding
import com.cydanix.msg.msg_common.bean.CommonUseTextBean
import com.daltavia.core.uikit.component.createButtonDialog
import app.msg.cpspace.CpSpaceModule
import app.dranolor.dialog.NavigatorHolder

class UsefulTextClickHandler(
    private val binding: MsgViewMessageInputBinding
) : (CommonUseTextBean) -> Unit {

    override fun invoke(data: CommonUseTextBean) {
        onUsefulTextClick(data)
    }

    fun onUsefulTextClick(data: CommonUseTextBean) {
        NavigatorHolder.showDialog(createButtonDialog {
            setMessage("\u786e\u5b9a\u5220\u9664\u8be5\u6761\u5feb\u6377\u56de\u590d\u4e48\uff0c\u5220\u9664\u540e\u4e0d\u53ef\u627e\u56de\uff5e")
            setPositiveButton("\u786e\u8ba4") {
                CpSpaceModule.getBridgeRef().updateMessageContent(data.id, 2, data.text, data.title, data.msg_type?.toString()) { success ->
                    if (success) {
                        val adapter = binding.quickReplyList.adapter as? UsefulChatTextAdapter
                        adapter?.removeItem(data)
                        val adapter2 = binding.quickReplyList.adapter as? UsefulChatTextAdapter
                        // isEmpty is false when quickReplyList holds another adapter type.
                        // Removing the last of one item gives size 0 and shows countText.
                        val isEmpty = adapter2 != null && adapter2.getList().size == 0
                        binding.countText.isVisible = isEmpty
                    }
                }
            }
            setNegativeButton("\u53d6\u6d88") {}
        })
    }
}
