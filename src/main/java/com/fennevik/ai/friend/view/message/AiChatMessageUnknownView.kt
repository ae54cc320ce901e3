/*
 * Placeholder full-width message view for messages with no specific view: it inflates its layout
 * and shows it, and binding does nothing with the message.
 */
package com.fennevik.ai.friend.view.message

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fennevik.ai.friend.bean.AiChatMessageBean
import com.fennevik.ai.friend.databinding.AifMessageViewUnknownBinding

class AiChatMessageUnknownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AiChatMessageBaseFullView(context, attrs) {

    private var binding: AifMessageViewUnknownBinding? = null
    override var messageRootView: View = this

    /**
     * No field of the message is read, so every message shows the same layout.
     */
    override fun onBindContentView(message: AiChatMessageBean, position: Int) {
        binding?.apply {
        }
    }

    /**
     * Keeps the binding so later binds can reach the views.
     */
    override fun onCreateContentView(): ViewGroup {
        val binding = AifMessageViewUnknownBinding
            .inflate(LayoutInflater.from(context), this, false)
            .also { this.binding = it }
        return binding.root
    }
}
