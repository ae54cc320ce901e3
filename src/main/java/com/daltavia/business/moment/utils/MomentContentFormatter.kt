/*
 * Turns moment HTML into display text. fromHtmlCompat parses it in the mode the running API level
 * supports. convertLinksToMarkdown rewrites each link as Markdown and sets the
 * ExpandableTextView's colors to match.
 */
package com.daltavia.business.moment.utils

import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.URLSpan
import com.ctetin.expandabletextviewlibrary.ExpandableTextView

/**
 * 专门处理动态内容的格式化和转换
 */
object MomentContentFormatter {

    /**
     * HTML转换兼容方法
     */
    fun fromHtmlCompat(content: String?): CharSequence {
        // Null and empty input both return an empty string without parsing.
        if (TextUtils.isEmpty(content)) return ""

        // FROM_HTML_MODE_COMPACT needs API 24 (N); older devices use the deprecated one-argument
        // call.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(
                content,
                Html.FROM_HTML_MODE_COMPACT
            )
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(content)
        }
    }

    /**
     * 将HTML内容中的链接转换为Markdown格式
     */
    fun convertLinksToMarkdown(momentContent: String?, textContent: ExpandableTextView): String {
        if (momentContent.isNullOrEmpty()) return ""

        @Suppress("DEPRECATION")
        val spanned = Html.fromHtml(momentContent)
        val spanableInfo = SpannableStringBuilder(spanned)
        val spans = spanableInfo.getSpans(0, spanned.length, URLSpan::class.java)

        if (spans.isNotEmpty()) {
            val builder = StringBuilder()
            // last is the end of the previous link, so each span's start must not come before it.
            // The loop relies on getSpans giving links in text order without overlap.
            var last = 0
            spans.forEach { span ->
                val start = spanableInfo.getSpanStart(span)
                val end = spanableInfo.getSpanEnd(span)

                // Each link becomes "[text](url)" between the plain text around it. For
                // "a<a href=u>b</a>c" the result is "a[b](u)c".
                builder.append(spanned.subSequence(last, start).toString())
                    .append("[")
                    .append(spanned.subSequence(start, end).toString())
                    .append("](")
                    .append(span.url)
                    .append(")")
                last = end
            }
            // Appends the text after the final link, which the loop does not copy.
            builder.append(spanned.subSequence(last, spanned.length).toString())

            // 设置链接颜色
            textContent.setNeedSelf(true)
            textContent.setSelfTextColor(Color.parseColor("#F7B500"))
            return builder.toString()
        }

        // Without links the view gets the plain color, and the input string is returned as given,
        // HTML tags included, not the parsed text.
        textContent.setNeedSelf(false)
        textContent.setSelfTextColor(Color.parseColor("#303030"))
        return momentContent
    }
}
