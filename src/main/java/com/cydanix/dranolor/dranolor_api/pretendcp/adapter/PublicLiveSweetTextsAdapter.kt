/*
 * Pages through texts, one inflated text view per string. instantiateItem adds the page to the
 * container and returns the view itself as the page key. isViewFromObject therefore compares the
 * view with that key, and destroyItem removes the same view. A null list gives no pages.
 */
package com.cydanix.dranolor.dranolor_api.pretendcp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds

class PublicLiveSweetTextsAdapter(var texts: List<String>?) : PagerAdapter() {
    override fun isViewFromObject(p0: View, p1: Any): Boolean {
        return p0 == p1
    }

    override fun getCount(): Int {
        return texts?.size ?: 0
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = LayoutInflater.from(container.context)
            .inflate(
                DranolorApiResourceIds.itemSweetText,
                container, false
            )
        val textView: TextView =
            itemView.findViewById<TextView>(DranoLorApiConstants.sweetText)
        // A null texts gives a null text.
        textView.setText(texts?.get(position))
        container.addView(itemView)
        return itemView
    }
}
