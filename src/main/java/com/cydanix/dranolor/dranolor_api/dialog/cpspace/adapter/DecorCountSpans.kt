/*
 * Builds the decoration count label with the owned number colored yellow, for example 装修风格（3/12）
 * with the span at indexes 5 to 6.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

/**
 * 「装修风格（已拥有/总数）」文案，已拥有数量高亮为黄色。
 */
fun createOwnedCountText(owned: Int, total: Int): SpannableString {
    val plain = "装修风格（$owned/$total）"
    val spannable = SpannableString(plain)
    val str = owned.toString()
    // The prefix holds no digits, so indexOf reaches the owned number before total, even when
    // total repeats its digits.
    val index = plain.indexOf(str)
    if (index >= 0) {
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFDD29")),
            index,
            index + str.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return spannable
}
