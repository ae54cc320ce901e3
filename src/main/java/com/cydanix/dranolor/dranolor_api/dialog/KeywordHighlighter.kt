/*
 * Builds styled text that marks every non-overlapping occurrence of each keyword in orange bold.
 * Each keyword is searched for separately in the original string, so spans from different keywords
 * can stack on the same characters.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

internal object KeywordHighlighter {
    fun highlight(originText: String?, matchWards: List<String>?): CharSequence {
        // Null or empty inputs return plain text, and null text becomes an empty string.
        if (originText.isNullOrEmpty() || matchWards.isNullOrEmpty()) return originText ?: ""
        val spannable = SpannableStringBuilder(originText)
        val highlightColor = Color.parseColor("#FFFF7700")
        matchWards.filterNotNull().forEach { keyword ->
            // an empty keyword would match at the same index forever
            if (keyword.isEmpty()) return@forEach
            var startIndex = originText.indexOf(keyword)
            while (startIndex >= 0) {
                val endIndex = startIndex + keyword.length
                spannable.setSpan(ForegroundColorSpan(highlightColor), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Resuming past the match skips overlaps: "aaa" with "aa" marks only 0 to 2.
                startIndex = originText.indexOf(keyword, startIndex + keyword.length)
            }
        }
        return spannable
    }
}
