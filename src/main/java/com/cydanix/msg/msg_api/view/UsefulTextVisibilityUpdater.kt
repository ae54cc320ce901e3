package com.cydanix.msg.msg_api.view

import androidx.core.view.isVisible
import com.cydanix.msg.msg_api.conversation.adapter.UsefulChatTextAdapter
import com.cydanix.msg.msg_api.databinding.MsgViewMessageInputBinding
import com.cydanix.msg.msg_common.bean.QuickWordsResponseBean

/**
 * Implements the (success, response) callback type, so an instance can be passed directly where a
 * function is expected.
 */
class UsefulTextVisibilityUpdater(
    private val binding: MsgViewMessageInputBinding
) : (Boolean, QuickWordsResponseBean?) -> Unit {

    override fun invoke(success: Boolean, response: QuickWordsResponseBean?) {
        refreshUsefulTexts(success, response)
    }

    fun refreshUsefulTexts(success: Boolean, response: QuickWordsResponseBean?) {
        // A failed call or a null response leaves the adapter data unchanged, and so does a null
        // text_list. The hint below is recomputed either way.
        if (success && response != null) {
            response.text_list?.let { textList ->
                val adapter = binding.quickReplyList.adapter as? UsefulChatTextAdapter
                adapter?.setData(textList)
            }
        }
        // The hint stays hidden if the adapter is not a UsefulChatTextAdapter.
        val adapter = binding.quickReplyList.adapter as? UsefulChatTextAdapter
        // The empty hint is shown only when the adapter holds no texts
        val isEmpty = adapter != null && adapter.getList().size == 0
        binding.countText.isVisible = isEmpty
    }
}
