/*
 * Renders a hint message row. bind builds the hint text for the signed-in user and the message's
 * selfMemberId and hides the content layout when that text is nullish. It then parses the text as
 * HTML, makes its URL spans navigable, appends any extra hint link and sets the result on
 * titleText. It finishes by showing or hiding the message date in bodyText. The view binding is
 * created once in init and reused on every bind.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import com.cydanix.msg.msg_api.databinding.MsgItemHolderHintBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import app.common.util.isNullish
import app.chat.MsgTextLinkUtils
import app.session.AuthSession
import app.util7.DateUtils.millisToDateStr

class HintViewHolder(view: View) : BaseMsgViewHolder(view) {

    var binding: MsgItemHolderHintBinding? = null
    var holderView = view

    init {
        binding = MsgItemHolderHintBinding.bind(itemView)
    }

    fun bind(msgBean: MsgBeanImpl?, position: Int, showDate: Boolean) {

        val hint = msgBean?.hint
        val hintText = hint?.getHintContent(
            AuthSession.userId,
            msgBean?.selfMemberId ?: ""
        ) ?: ""

        binding?.contentLayout?.visibility = if (hintText.isNullish()) View.GONE else View.VISIBLE
        // Without a link movement method, the URL spans set below would not respond to taps.
        binding?.titleText?.movementMethod = LinkMovementMethod.getInstance()
        // If parsing or link handling throws, the stack trace is printed and titleText keeps its
        // earlier text, but bindTime still runs.
        try {
            val html = Html.fromHtml(hintText)
            // The spans are copied into a mutable builder so the link helpers can rewrite them and
            // append to the text.
            val sp = SpannableStringBuilder(html)
            val spans = sp.getSpans(0, html.length, URLSpan::class.java)
            binding?.titleText?.setOnClickListener(null)
            spans.forEach {
                if (it != null) {
                    MsgTextLinkUtils.makeLinkNavigable(itemView?.context, sp, it)
                }
            }
            MsgTextLinkUtils.appendHintLink(itemView?.context, sp, hint?.extra)
            binding?.titleText?.text = sp
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        bindTime(showDate, msgBean, position)

    }

    fun bindTime(showDate: Boolean, msgBean: MsgBeanImpl?, position: Int) {
        // bodyText is hidden when no date is wanted or the bean is null, so msgBean below is
        // non-null.
        if (!showDate || null == msgBean) {
            binding?.bodyText?.visibility = View.GONE
            return
        }
        if (showDate) {
            binding?.bodyText?.visibility = View.VISIBLE
            // createdAt is formatted from epoch milliseconds using the fixed format arguments 5
            // and 1.
            val timer = msgBean.createdAt.time
            binding?.bodyText?.text = millisToDateStr(
                timer,
                5,
                1
            )
        } else {
            binding?.bodyText?.visibility = View.GONE
        }
    }
}
