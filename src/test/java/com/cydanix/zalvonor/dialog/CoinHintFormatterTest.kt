/*
 * Renders a discount hint for 199 coins into a TextView and inspects its spans. Exactly one
 * ForegroundColorSpan must cover the discount text with its amount, and exactly one BitmapSpan
 * must come after it and end the text. The Suppress annotation lets the test reach
 * CoinHintFormatter members that are not otherwise visible here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cydanix.zalvonor.dialog

import android.app.Application
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.span3.BitmapSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoinHintFormatterTest {

    @Test
    fun discountHintColoursTheCoinAmountAndEndsInTheCoinIcon() {
        val tv = TextView(RuntimeEnvironment.getApplication())
        CoinHintFormatter.showDiscountHint(tv, 199)
        val text = tv.text as Spanned
        // single() fails if the formatter adds more or fewer than one colour span.
        val colour = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
        assertEquals("优惠199", text.subSequence(text.getSpanStart(colour), text.getSpanEnd(colour)).toString())
        assertEquals(0xFFF1276C.toInt(), colour.foregroundColor)
        val icon = text.getSpans(0, text.length, BitmapSpan::class.java).single()
        // The icon ends the text and starts no earlier than the coloured run ends, so the two
        // spans do not overlap.
        assertEquals(text.length, text.getSpanEnd(icon))
        assertTrue(text.getSpanStart(icon) >= text.getSpanEnd(colour))
    }
}
