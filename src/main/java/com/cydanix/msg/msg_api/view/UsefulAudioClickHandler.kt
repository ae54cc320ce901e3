/*
 * Handles a tap on a saved audio quick reply by showing a confirm dialog and, on confirmation,
 * deleting the entry through the CpSpace bridge. As a (CommonUseAudioBean) -> Unit, it can be
 * passed directly as an item callback, and invoke just forwards to onUsefulAudioClick. The list
 * adapter changes only after the bridge reports success.
 */
package com.cydanix.msg.msg_api.view

import androidx.core.view.isVisible
import com.cydanix.msg.msg_api.conversation.adapter.UsefulChatAudioAdapter
import com.cydanix.msg.msg_api.databinding.MsgViewMessageInputBinding
import com.cydanix.msg.msg_common.bean.CommonUseAudioBean
import com.daltavia.core.uikit.component.createButtonDialog
import app.msg.cpspace.CpSpaceModule
import app.dranolor.dialog.NavigatorHolder

class UsefulAudioClickHandler(
    private val binding: MsgViewMessageInputBinding
) : (CommonUseAudioBean) -> Unit {

    override fun invoke(data: CommonUseAudioBean) {
        onUsefulAudioClick(data)
    }

    fun onUsefulAudioClick(data: CommonUseAudioBean) {
        NavigatorHolder.showDialog(createButtonDialog {
            setMessage("\u786e\u5b9a\u5220\u9664\u8be5\u6761\u5feb\u6377\u56de\u590d\u4e48\uff0c\u5220\u9664\u540e\u4e0d\u53ef\u627e\u56de\uff5e")
            setPositiveButton("\u786e\u8ba4") {
                // The text argument is passed as null, and msg_type is sent as a string, or null
                // when absent.
                CpSpaceModule.getBridgeRef().updateMessageContent(data.id, 2, null, data.title, data.msg_type?.toString()) { success ->
                    if (success) {
                        val adapter = binding.listView.adapter as? UsefulChatAudioAdapter
                        adapter?.removeItem(data)
                        // The adapter is read again after removal. The hint shows only when it is
                        // a UsefulChatAudioAdapter that is now empty: for example, removing the
                        // last of one item leaves size 0.
                        val adapter2 = binding.listView.adapter as? UsefulChatAudioAdapter
                        binding.hintText.isVisible = adapter2 != null && adapter2.getList().size == 0
                    }
                }
            }
            setNegativeButton("\u53d6\u6d88") {}
        })
    }
}
