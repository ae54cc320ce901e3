/*
 * Builds one line of consent text from plain segments and three link labels, making each label a
 * styled, clickable span that hands its URL to the goWeb callback. The setters only store strings,
 * and init reads them through span once. So the setters and setGoWebView must run before init, and
 * later changes appear only after init is called again. Taps reach the callback through
 * LinkMovementMethod, then ClickSpan, then openUrl.
 */
package com.elradex.login.common.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import cn.com.elradex.login.common.R

import member.util.EventTracker

/**
 * A null context throws here because of the non-null assertion.
 */
class PrivacyTextView(context: Context?, attrs: AttributeSet?) : AppCompatTextView(context!!, attrs) {

    private var prefixText: String = ""
    private var middleText: String = ""
    private var suffixText: String = ""
    private var privacyOne: String = ""
    private var privacyTwo: String = ""
    private var privacyOneUrl: String = ""
    private var privacyTwoUrl: String = ""
    private var privacyOperators: String = ""
    private var privacyOperatorsUrl: String = ""
    private var privacyColor: String = ""
    private var privacyStyleId = R.style.login_PrivacyTextAppearance
    /**
     * A link tap before setGoWebView throws UninitializedPropertyAccessException.
     */
    lateinit var goWeb: ((url: String) -> Unit)

    fun init() {
        textSize = 12f
        // A transparent highlight hides the default background drawn behind a pressed link.
        highlightColor = ContextCompat.getColor(context, android.R.color.transparent)
        text = span
        // ClickableSpan receives taps only when LinkMovementMethod is set.
        movementMethod = LinkMovementMethod.getInstance()
    }

    private val span: SpannableString
        get() {
            val spanOne = View.OnClickListener {
                openUrl(privacyOneUrl)
            }
            val spanTwo = View.OnClickListener {
                openUrl(privacyTwoUrl)
            }
            val spanThree = View.OnClickListener {
                openUrl(privacyOperatorsUrl)
                // Only the third link also records a click event.
                EventTracker.trackClick("login_registration_page", "china_mobile_service_terms")
            }
            // Segments are joined as prefix, one, middle, two, suffix, operators, and the offsets
            // below walk the same order.
            val content = StringBuilder().append(prefixText)
                    .append(privacyOne)
                    .append(middleText)
                    .append(privacyTwo)
                    .append(suffixText)
                    .append(privacyOperators)
                    .toString()
            val ssb = SpannableString(content)
            // Example: prefix "ab" and privacyOne "xyz" give span 2..5. A one-character middle and
            // a four-character privacyTwo give 6..10. An empty suffix and a two-character
            // operators label give 10..12.
            var start = prefixText.length
            var end = start + privacyOne.length
            applySpan(ssb, privacyColor, start, end, spanOne)
            start = end + middleText.length
            end = start + privacyTwo.length
            applySpan(ssb, privacyColor, start, end, spanTwo)
            start = end + suffixText.length
            end = start + privacyOperators.length
            applySpan(ssb, privacyColor, start, end, spanThree)
            return ssb
        }

    fun setOperatorsShow(isShow: Boolean) {
    }

    fun applySpan(ssb: SpannableString, color: String, start: Int, end: Int, listener: View.OnClickListener) {
        // An empty label makes start equal end, and no span is added for it.
        if (start == end) return
        ssb.setSpan(TextAppearanceSpan(context, privacyStyleId), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(ClickSpan(listener), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Only the #RRGGBB form adds a colour override. Forms such as #AARRGGBB or colour names
        // leave the style's appearance alone.
        if (!TextUtils.isEmpty(color) && Regex("^#([A-Fa-f0-9]{6})$").matches(color)) {
            ssb.setSpan(ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    fun setPrivacyOne(privacyOne: String, privacyOneUrl: String) {
        this.privacyOne = privacyOne
        this.privacyOneUrl = privacyOneUrl
    }

    fun setPrivacyTwo(privacyTwo: String, privacyTwoUrl: String) {
        this.privacyTwo = privacyTwo
        this.privacyTwoUrl = privacyTwoUrl
    }

    fun setPrivacyOperators(privacyOperators: String, privacyOperatorsUrl: String) {
        this.privacyOperators = privacyOperators
        this.privacyOperatorsUrl = privacyOperatorsUrl
    }

    fun setTexts(text1: String, text2: String, text3: String, text4: String) {
        this.prefixText = text1
        this.middleText = text2
        this.suffixText = text3
    }

    fun openUrl(url: String) {
        goWeb.invoke(url)
    }

    fun setGoWebView(function: ((url: String) -> Unit)) {
        goWeb = function
    }

    fun setPrivacyColor(color: String) {
        privacyColor = color
    }

    fun setPrivacyStyleID(styleID: Int) {
        privacyStyleId = styleID
    }

    private class ClickSpan constructor(private val listener: View.OnClickListener) :
            ClickableSpan() {

        override fun onClick(widget: View) {
            listener.onClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            // Calling super keeps ClickableSpan's link colour, and the underline is then turned
            // off.
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }

    }

}
