/*
 * Feeds a ViewPager with avatar pages built from a list of like items. It inflates a fresh page
 * for each position and removes that page again in destroyItem.
 */
package cn.com.elradex.live.businiss.view.floatview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.com.elradex.live.businiss.R
import cn.com.elradex.live.businiss.bean.LikeItem
import app.image2.ImageLoader
class AvatarViewPagerAdapter(
    var context: Context,
    viewPager: ViewPager,
    var liveStatusList: List<LikeItem>,
    var clickListener: View.OnClickListener?
) : PagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        // Reports 10000 pages so the pager can keep paging while the avatars repeat by modulo.
        return 10000
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(R.layout.live_view_blind_moment_avatar, null)
        val imageView = view.findViewById<ImageView>(R.id.image_avatar)
        if (liveStatusList.isEmpty()) return imageView
        // Only the first three items are cycled when there are more than three. With five items,
        // position 7 shows item 1; with two items, pages alternate between 0 and 1.
        val i = if (liveStatusList.size > 3) position % 3 else position % liveStatusList.size
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val member = liveStatusList[i].member
        ImageLoader.load(imageView, member?.avatar, R.drawable.img_avatar_bg, true)
        // Every page gets the listener given to the constructor, so a tap on any avatar reaches
        // the same handler.
        imageView.setOnClickListener(clickListener)
        container.addView(view)
        return view
    }
}
