/*
 * Supplies ViewPager pages that each show one picture from a list of string paths or addresses,
 * one full-size ImageView per position. Each page's view is also its key, so isViewFromObject
 * compares the view with the key and destroyItem removes it from the container. Any tap on a
 * picture is reported through ItemClickListener without the position.
 */
package com.daltavia.core.uikit.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import app.image2.ImageLoader
class UiKitPictureAdapter(private val context: Context, private val pictureList: List<String>?, private val listener: ItemClickListener?) : PagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    override fun getCount(): Int {
        // A null list yields zero pages.
        return pictureList?.size ?: 0
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        }

        // Blank entries skip loading but still produce an empty, clickable page; a value starting
        // with https also matches the prefix check below.
        pictureList?.get(position)?.takeIf { it.isNotBlank() }?.let { url ->
            // Remote addresses go through the shared image loader, local paths straight through Glide
            if (url.startsWith("http"))
                ImageLoader.loadImage(imageView, url)
            else
                Glide.with(context).load(url).into(imageView)
        }

        imageView.setOnClickListener {
            listener?.onImageClick()
        }

        container.addView(imageView)
        return imageView
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    interface ItemClickListener {
        fun onImageClick()
    }
}
