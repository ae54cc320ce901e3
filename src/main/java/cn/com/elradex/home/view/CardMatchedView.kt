package cn.com.elradex.home.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The swipe-card page's holder for the matched state (home_card_fragment's card_matched_view). */
class CardMatchedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /** The matched chat [chatId] was given up or kept: the holder has no further match to show and hides. */
    fun showNext(chatId: String?) {
        visibility = GONE
    }

    companion object {
        private val TAG: String = CardMatchedView::class.java.simpleName

        /** The give-up dialogs opened from this view tag their events with it. */
        fun getTag(): String = TAG
    }
}
