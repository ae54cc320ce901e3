/*
 * Supplies ViewPager pages for VIP banners, with one page per bean in the list passed in. Each
 * page is inflated through its binding, filled with name, date and a circular avatar, then added
 * to the container and returned as the page key. isViewFromObject and destroyItem both rely on
 * that key being the page's root view itself.
 */
package com.brivotra.mine.vip.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.brivotra.mine.R
import com.brivotra.mine.databinding.MineVipCenterBannerItemLayoutBinding
import com.brivotra.mine.vip.bean.MineVipBannerBean

import app.image2.ImageLoader

class MineVipCenterBannerAdapter(private val context: Context, private val bannerBeans: MutableList<MineVipBannerBean>) : PagerAdapter() {

    override fun getCount(): Int {
        return bannerBeans.size
    }

    /**
     * The root is added to the container here, before returning, as PagerAdapter requires.
     * Returning that same root lets isViewFromObject match the page by identity.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val info = bannerBeans[position]
        val binding = MineVipCenterBannerItemLayoutBinding.inflate(LayoutInflater.from(context), container, false).apply {
            title.text = info.vipName
            vipDueTime.text = info.vipDate
            ImageLoader.loadImage(userAvatar, info.avatarUrl, circle = true)
            container.addView(root)
        }
        // vipType 1 or 2 picks a background and replaces the plain date set above: an expiry label
        // when isOpen is true, otherwise a not-yet-a-member label. Any other type keeps the
        // layout's background and the raw vipDate.
        when (info.vipType) {
            1 -> { // 普通会员
                binding.vipBg.setImageResource(R.drawable.mine_vip_banner_bg)
                binding.vipDueTime.text = if (info.isOpen) "VIP会员（${info.vipDate}到期）" else "还不是真诚会员"
            }
            2 -> { // 超级会员
                binding.vipBg.setImageResource(R.drawable.mine_svip_banner_bg)
                binding.vipDueTime.text = if (info.isOpen) "SVIP会员（${info.vipDate}到期）" else "还不是超真诚会员"
            }
        }
        return binding.root
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
