/*
 * Refreshes the audio quick-reply list from a QuickWordsResponseBean and then sets the empty hint
 * to match. As a (Boolean, QuickWordsResponseBean?) function, it can serve directly as a load
 * callback. New data is set only on success with a non-null response and audio_list. On failure,
 * the current list is kept, but the hint is still recomputed.
 */
package com.cydanix.msg.msg_api.view

import androidx.core.view.isVisible
import com.cydanix.msg.msg_api.conversation.adapter.UsefulChatAudioAdapter
import com.cydanix.msg.msg_api.databinding.MsgViewMessageInputBinding
import com.cydanix.msg.msg_common.bean.QuickWordsResponseBean

class UsefulAudioVisibilityUpdater(
    private val binding: MsgViewMessageInputBinding
) : (Boolean, QuickWordsResponseBean?) -> Unit {

    override fun invoke(success: Boolean, response: QuickWordsResponseBean?) {
        refreshUsefulAudios(success, response)
    }

    fun refreshUsefulAudios(success: Boolean, response: QuickWordsResponseBean?) {
        if (success && response != null) {
            response.audio_list?.let { audioList ->
                val adapter = binding.listView.adapter as? UsefulChatAudioAdapter
                adapter?.setData(audioList)
            }
        }
        // The hint stays hidden if the adapter is missing.
        val adapter = binding.listView.adapter as? UsefulChatAudioAdapter
        // The empty hint is shown only when the adapter holds no audios
        binding.hintText.isVisible = adapter != null && adapter.getList().size == 0
    }
}
