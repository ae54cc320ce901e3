/*
 * A pager adapter that shows one picture per url. Each page is a new ImageView that is added to
 * the pager and filled by ImageLoader. The view itself is the page key, so isViewFromObject is an
 * identity check and destroyItem removes that same view.
 */
package com.cydanix.member.common.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.image2.ImageLoader

/**
 * One full-size page per picture url, for the big-picture viewer.
 */
class PhotoPagerAdapter(private val context: Context?, private val urls: List<String>) : PagerAdapter() {

    override fun getCount(): Int = urls.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Falls back to the pager's context when the adapter was given none.
        val imageView = ImageView(context ?: container.context)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        ImageLoader.loadUrl(imageView, urls[position])
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
