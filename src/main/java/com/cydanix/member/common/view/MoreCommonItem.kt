package com.cydanix.member.common.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.image2.ImageLoader

/**
 * A settings row: a title on the left and, on the right, an optional badge (a short text and/or a
 * small image) and an optional action text before the arrow. The title comes from the layout's android:text.
 */
open class MoreCommonItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView = TextView(context)
    private val badgeIconView = ImageView(context)
    private val badgeView = TextView(context)
    private val moreView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        titleView.text = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).run { getText(0).also { recycle() } }
        titleView.setTextColor(Color.parseColor("#303030"))
        titleView.textSize = 15f
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        badgeIconView.visibility = View.GONE
        addView(badgeIconView, LayoutParams(dp(24), dp(24)))
        badgeView.setTextColor(Color.parseColor("#999999"))
        badgeView.textSize = 13f
        badgeView.visibility = View.GONE
        addView(badgeView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        moreView.setTextColor(Color.parseColor("#999999"))
        moreView.textSize = 13f
        moreView.visibility = View.GONE
        addView(moreView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    /** Shows the badge text, or hides it for null or empty text. */
    fun setBadge(text: String?) {
        badgeView.text = text
        badgeView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** Shows the badge image from a URL, or hides it for null or empty. */
    fun setBadgeIcon(url: String?) {
        if (url.isNullOrEmpty()) {
            badgeIconView.visibility = View.GONE
        } else {
            badgeIconView.visibility = View.VISIBLE
            ImageLoader.loadUrl(badgeIconView, url)
        }
    }

    /** Shows the action text at the end of the row (such as 绑定微信), or hides it for null or empty. */
    fun setMoreTitle(text: CharSequence?) {
        moreView.text = text
        moreView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setBadgeTextColor(color: String) {
        badgeView.setTextColor(Color.parseColor(color))
    }

    fun setBadgeTextSize(size: Float) {
        badgeView.textSize = size
    }

    fun setItemHeight(height: Int) {
        val params = layoutParams
        if (params != null) {
            params.height = height
            layoutParams = params
        } else {
            minimumHeight = height
        }
    }
}
