/*
 * Supplies the pages of a ViewPager banner, one page per VipBannerBean. Each page is inflated
 * fresh in instantiateItem and filled first from the bean's name, drawable and description. For
 * rightType 0, 2, 3 and 4 it then gets member-dependent artwork, and sometimes text, that replaces
 * those values. The inflated root view serves as the page key: instantiateItem returns it,
 * isViewFromObject matches it against the pager's view, and destroyItem removes it again.
 */
package com.pay.api.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import cn.com.elradex.member.bean.BaseMemberBean
import com.pay.api.R
import com.pay.api.bean.VipBannerBean
import com.pay.api.databinding.PayBuyVipTopBannerItemLayoutBinding

class PayVipBannerAdapter(
    val context: Context,
    val banners: List<VipBannerBean>,
    val member: BaseMemberBean?
) : PagerAdapter() {

    /**
     * obj is the root view that instantiateItem returned for this position, so the cast to View
     * holds.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return banners.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val vipBannerBean = banners.get(position)
        val binding = PayBuyVipTopBannerItemLayoutBinding.inflate(
            LayoutInflater.from(context), container, false
        )
        binding.apply {
            tvRightName.text = vipBannerBean.rightName
            ivRightBanner.setImageResource(vipBannerBean.rightDrawable)
            tvRightDes.setText(vipBannerBean.rightDes)
            // Types 0 and 3 replace both text and image, types 2 and 4 replace only the image and
            // keep the bean's description, and any other type keeps the bean values unchanged.
            when (vipBannerBean.rightType) {
                0 -> {
                    // A null member makes this check false, so it falls into the else branch just
                    // like a member for whom isFemale returns false.
                    if (member?.isFemale() == true) {
                        tvRightDes.text = "附近有个男生喜欢你！获取超级会员解密他是谁"
                        ivRightBanner.setImageResource(R.drawable.pay_banner_right_female_like_me)
                    } else {
                        tvRightDes.text = "附近有个女生喜欢你！获取超级会员解密她是谁"
                        ivRightBanner.setImageResource(R.drawable.pay_banner_right_male_like_me)
                    }
                }
                2 -> {
                    if (member?.isFemale() == true) {
                        ivRightBanner.setImageResource(R.drawable.pay_banner_right_swipe_male)
                    } else {
                        ivRightBanner.setImageResource(R.drawable.pay_banner_right_swipe_female)
                    }
                }
                3 -> {
                    if (member?.isFemale() == true) {
                        tvRightDes.text = "手滑了？反悔功能帮你找回错过的他"
                        ivRightBanner.setImageResource(R.drawable.pay_banner_right_rollback_male)
                    } else {
                        tvRightDes.text = "手滑了？反悔功能帮你找回错过的她"
                        ivRightBanner.setImageResource(R.drawable.pay_banner_right_rollback_female)
                    }
                }
                4 -> {
                    // For type 4 the image set also depends on mVipType: 1 selects the svip
                    // variants, any other value the plain ones.
                    if (vipBannerBean.mVipType == 1) {
                        if (member?.isFemale() == true) {
                            ivRightBanner.setImageResource(R.drawable.pay_banner_svip_right_sincere_female)
                        } else {
                            ivRightBanner.setImageResource(R.drawable.pay_banner_svip_right_sincere_male)
                        }
                    } else {
                        if (member?.isFemale() == true) {
                            ivRightBanner.setImageResource(R.drawable.pay_banner_right_sincere_female)
                        } else {
                            ivRightBanner.setImageResource(R.drawable.pay_banner_right_sincere_male)
                        }
                    }
                }
                else -> {}
            }
        }
        // The page is inflated with attachToRoot false and added here, because the pager expects
        // instantiateItem itself to attach the page to container.
        container.addView(binding.root)
        return binding.root
    }

    /**
     * Identity of the returned root view is the only link between a page and its key, so this
     * comparison must use the same object instantiateItem returned.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }
}
