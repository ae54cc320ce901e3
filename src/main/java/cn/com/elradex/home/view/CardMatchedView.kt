package cn.com.elradex.home.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The swipe-card page's holder for the matched state (home_card_fragment's card_matched_view). */
class CardMatchedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
