/*
 * Shows a conversation's task description in tvDesc. The scrolling movement method set at
 * construction lets long descriptions scroll inside the text view, and each bindData call replaces
 * the text.
 */
package com.fennevik.ai.friend.view

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.fennevik.ai.friend.bean.AiFriendConversationBean
import com.fennevik.ai.friend.databinding.AifViewChatTaskCardBinding

/**
 * 任务相关消息卡片
 */
class AiChatTaskCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var binding = AifViewChatTaskCardBinding.inflate(LayoutInflater.from(context), this, true)


    init {
        initView()
    }

    private fun initView() {
        with(binding) {
            tvDesc.movementMethod = ScrollingMovementMethod.getInstance()

        }

    }

    fun bindData(conversation: AiFriendConversationBean) {
        with(binding) {
            // A null taskDesc yields empty text, so a reused card drops the previous description.
            tvDesc.text = conversation.taskDesc ?: ""

        }
    }
}
