/*
 * Renders a template in which each "{}" is replaced by a link name, making those names clickable
 * and passing the clicked Href to a listener. setTemplate stores the template on the UI thread and
 * calls reCompile. reCompile fills the placeholders in order on a shared background executor,
 * records each name's character range on its Href, builds click spans and hands the finished text
 * back for the main thread. Spans read the listener at click time, so it can be set before or
 * after the template.
 */
package com.daltavia.core.uikit.view

import com.daltavia.core.uikit.R

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import app.refresh.LoggerProvider
import app.refresh.ResIdsGroupB
import app.refresh.StyleableIds
import app.task3.Threads
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.io.Serializable
import java.util.concurrent.Executors

class UiKitHrefTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : androidx.appcompat.widget.AppCompatTextView(context, attrs, defStyle) {

    /**
     * startIndex and endIndex are rewritten on every recompile, and as data class properties they
     * also take part in equality.
     */
    data class Href(
        val name: String,
        val link: String,
        var startIndex: Int = 0,
        var endIndex: Int = 0
    ) : Serializable

    private val TAG = UiKitHrefTextView::class.java.simpleName
    private val placeholder = "{}"
    /**
     * Insertion order ties the nth Href to the nth placeholder, and hrefs that are equal in every
     * property collapse into one entry.
     */
    private val mHrefSet = LinkedHashSet<Href>()
    private val linkStyle: Int
    private var mTemplate = "{}"
    private var mHrefClickListener: ((span: Href) -> Unit)? = null
    /**
     * Each span captures its own Href, so a click reports the exact entry whose range it covers.
     */
    private fun createClickSpan(span: Href): ClickableSpan {
        return object : ClickableSpan() {
            @SensorsDataInstrumented
            override fun onClick(widget: View) {
                mHrefClickListener?.invoke(span)
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#854EFD")
                ds.isUnderlineText = false
            }
        }
    }

    // Replaces each placeholder in order with the href name and records its range for the click span
    private fun reCompile(refs: Collection<Href>) {
        // The single-thread executor is shared by every instance, so recompiles run one at a time
        // in submission order.
        executor.execute {
            mHrefSet.clear()
            mHrefSet.addAll(refs)
            var template = "$mTemplate"
            mHrefSet.forEach {
                // For "Read {} and {}" with names "Terms" and "Privacy", the first pass gives [5,
                // 10] and the second gives [15, 22] in "Read Terms and {}".
                val index = template.indexOf(placeholder)
                val end = index + it.name.length
                synchronized(mHrefSet) {
                    it.startIndex = index
                    it.endIndex = end
                }
                // With fewer placeholders than hrefs, index is -1, so the template stays as it is
                // and the stored startIndex of -1 makes the span loop skip that entry.
                if (index >= 0) {
                    template = template.replaceFirst(placeholder, it.name)
                    LoggerProvider.logger.v(TAG, "reCompile :: template = $template, index = [$index, $end], term = $it")
                }
            }
            val span = SpannableStringBuilder(template)
            mHrefSet.forEach {
                if (it.startIndex >= 0) {
                    // setSpan treats endIndex as exclusive, so the range covers exactly the
                    // inserted name.
                    span.setSpan(createClickSpan(it), it.startIndex, it.endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
            }
            Threads.runOnMainDelayed {
                LoggerProvider.logger.i(TAG, "reCompile :: span = $span")
                text = span
                // ClickableSpan only receives taps when a LinkMovementMethod is installed.
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    fun setOnHrefClickListener(listener: (span: Href) -> Unit) {
        this.mHrefClickListener = listener
    }

    fun setTemplate(template: String, vararg href: Href) {
        post {
            mTemplate = template
            reCompile(href.toList())
        }
    }

    companion object {
        /**
         * The thread is created lazily on the first recompile and is named for identification in
         * thread dumps.
         */
        private val executor by lazy {
            Executors.newSingleThreadExecutor { runnable -> Thread(runnable, "HrefTextView") }
        }
    }

    init {
        isClickable = true
        isFocusable = true
        val ta = context.obtainStyledAttributes(attrs, R.styleable.hrefTextViewAttrs)
        linkStyle = ta.getResourceId(StyleableIds.indexConst047, ResIdsGroupB.resIdGroupB7)
        ta.recycle()
    }
}
