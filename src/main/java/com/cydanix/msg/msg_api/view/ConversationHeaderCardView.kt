package com.cydanix.msg.msg_api.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.cydanix.msg.msg_common.msg.bean.CpTaskInfoBean
import com.cydanix.msg.msg_common.msg.bean.HintCardApiResult
import com.daltavia.core.common.msg.bean.ConversationBean

/**
 * The card above a chat's messages: the relation with the other member (its name, else the
 * member's nickname). Collapsed, it hides its text.
 */
class ConversationHeaderCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val relationText = TextView(context).also { addView(it) }

    fun bindCpData(result: HintCardApiResult, cpTask: CpTaskInfoBean, conversation: ConversationBean) {
        relationText.text = result.relation?.relationName ?: conversation.user?.nick_name
        visibility = VISIBLE
    }

    fun updateExpandState(expanded: Boolean) {
        relationText.visibility = if (expanded) VISIBLE else GONE
    }
}
