/*
 * Supplies ViewPager pages that show album images from beans in center crop and pass taps to
 * onItemClick. Each page's root view is also the key object instantiateItem returns, so
 * isViewFromObject just compares the two. beans, onItemClick and context must be set before the
 * pager asks for pages.
 */
package cn.com.elradex.member_detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import cn.com.elradex.member_detail.bean.AlbumBean
import cn.com.elradex.member_detail.databinding.ItemPagerAlbumBinding
import app.image2.ScaleType as ImageScaleType
import lib.common.base.ui.image.load

class AlbumPagerAdapter : PagerAdapter() {
    lateinit var beans: List<AlbumBean>
    lateinit var onItemClick: ((position: Int) -> Unit)
    lateinit var context: Context

    override fun getCount() = beans.size

    override fun isViewFromObject(view: View, any: Any) = view == any

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val bean = beans[position]
        // Inflating with attachToRoot false and then calling addView adds the page to the
        // container exactly once.
        val viewItem = ItemPagerAlbumBinding.inflate(LayoutInflater.from(context), container, false)
        viewItem.imageAlbum.load(
                bean.imageUrl,
                scaleType = ImageScaleType.CENTER_CROP
        )
        viewItem.root.setOnClickListener {
            onItemClick(position)
        }
        container.addView(viewItem.root)
        return viewItem.root
    }

    /**
     * The object handed back here is the root view instantiateItem returned, so the cast to View
     * holds.
     */
    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }
}
