/*
 * Builds the clickable agreement sentence for the login screen. The setters only store texts, link
 * pairs, colour and listener; refreshText must be called afterwards to assemble them into a
 * spannable and show it. Each link is a title and url pair, and its title becomes a span that
 * passes the url to the listener when tapped.
 */
package cn.com.elradex.login.api.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * The agreement line of the one-click login: "<agreement><user agreement><middle><privacy policy>", then the
 * carrier's protocol when shown; each title opens its page through the web view listener.
 */
class PrivacyAgreementTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    private var agreementText = ""
    private var middleText = ""
    private var prefixText = ""
    private var postfixText = ""
    /**
     * first is the shown title and second the url passed on click; null leaves the link out
     * entirely.
     */
    private var userAgreement: Pair<String, String>? = null
    private var privacyPolicy: Pair<String, String>? = null
    private var operatorProtocol: Pair<String, String>? = null
    private var operatorsShow = true
    private var privacyColor = Color.BLACK
    private var goWebView: ((String) -> Unit)? = null

    fun setAgreementTexts(agreementText: String, middleText: String, prefixText: String, postfixText: String) {
        this.agreementText = agreementText
        this.middleText = middleText
        this.prefixText = prefixText
        this.postfixText = postfixText
    }

    fun setUserAgreement(text: String, url: String) {
        userAgreement = text to url
    }

    fun setPrivacyPolicy(text: String, url: String) {
        privacyPolicy = text to url
    }

    /** The carrier's protocol, shown from now on. */
    fun setOperatorProtocol(prefix: String, prefixUrl: String) {
        // Re-enables operatorsShow, so to hide the protocol setOperatorsShow(false) must come
        // after this call.
        operatorProtocol = prefix to prefixUrl
        operatorsShow = true
    }

    fun setOperatorsShow(show: Boolean) {
        operatorsShow = show
    }

    fun setPrivacyColor(color: String) {
        // parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException on anything else.
        privacyColor = Color.parseColor(color)
    }

    fun setGoWebView(listener: (url: String) -> Unit) {
        goWebView = listener
    }

    fun refreshText() {
        val text = SpannableStringBuilder(prefixText).append(agreementText)
        fun link(title: Pair<String, String>?) {
            title ?: return
            val start = text.length
            text.append(title.first)
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The listener is read at tap time, so one set after refreshText still
                    // receives the url.
                    goWebView?.invoke(title.second)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = privacyColor
                    ds.isUnderlineText = false
                }
            }, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        link(userAgreement)
        text.append(middleText)
        link(privacyPolicy)
        if (operatorsShow) link(operatorProtocol)
        text.append(postfixText)
        setText(text)
        // Without LinkMovementMethod, the ClickableSpans would not receive taps.
        movementMethod = LinkMovementMethod.getInstance()
    }
}
