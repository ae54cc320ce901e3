/*
 * Pages a fixed list of prebuilt views, and each view doubles as its own page key object.
 */
package com.daltavia.core.uikit.emoji.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * 表情pager滚动
 */
class EmojiPagerAdapter(var views: ArrayList<View>) : PagerAdapter() {
    /**
     * The view stays in the views list, so destroying a page only detaches it and it can be added
     * back later.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return views.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = views[position]
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }
}
