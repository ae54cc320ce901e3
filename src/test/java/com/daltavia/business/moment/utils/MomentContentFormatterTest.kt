/*
 * Checks MomentContentFormatter on plain strings. convertLinksToMarkdown turns an anchor into a
 * [text](href) link and keeps the text around it, leaves other markup as written, and returns
 * empty text for null. fromHtmlCompat renders HTML into text without its tags, and returns empty
 * text for null too.
 */
package com.daltavia.business.moment.utils

import android.app.Application
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MomentContentFormatterTest {

    /**
     * One ExpandableTextView, created from the Robolectric application, is passed to every
     * convertLinksToMarkdown call.
     */
    private val contentView = ExpandableTextView(RuntimeEnvironment.getApplication())

    @Test
    fun aLinkInAMomentBecomesMarkdownBetweenItsSurroundingText() {
        assertEquals("see [my room](https://x.test/r/1) now",
            MomentContentFormatter.convertLinksToMarkdown("see <a href=\"https://x.test/r/1\">my room</a> now", contentView))
    }

    @Test
    fun momentWithoutLinksKeepsItsRawTextAndNoContentGivesEmptyText() {
        // Only anchors are rewritten; the b tags stay in the text unchanged.
        assertEquals("<b>hello</b>", MomentContentFormatter.convertLinksToMarkdown("<b>hello</b>", contentView))
        assertEquals("", MomentContentFormatter.convertLinksToMarkdown(null, contentView))
    }

    @Test
    fun notificationTextIsRenderedFromHtml() {
        // toString() drops the bold styling, so only the words remain.
        assertEquals("liked your moment", MomentContentFormatter.fromHtmlCompat("<b>liked</b> your moment").toString())
        assertEquals("", MomentContentFormatter.fromHtmlCompat(null).toString())
    }
}
