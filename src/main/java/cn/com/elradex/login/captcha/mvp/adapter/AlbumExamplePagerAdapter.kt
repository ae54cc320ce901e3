/*
 * Pages through four example album photos from a male or female image set. ViewPager calls
 * instantiateItem to inflate a page, show the image for its position and attach it. The returned
 * root view is the key that isViewFromObject matches and that destroyItem later detaches.
 */
package cn.com.elradex.login.captcha.mvp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import cn.com.elradex.login.captcha.R
import cn.com.elradex.login.captcha.databinding.LoginItemAlbumExamplePagerBinding
import cn.com.elradex.login.captcha.storage.RegisterFlow

internal class AlbumExamplePagerAdapter(private val context: Context?) : PagerAdapter() {

    /**
     * Chosen once at construction: a sex value of 0 picks the male set, and any other value, or
     * null, picks the female set.
     */
    private val drawableIds =
        if (RegisterFlow.getRegisterData().sex?.toInt() == 0)
            arrayOf(
                R.drawable.login_ic_ablum_male1,
                R.drawable.login_ic_ablum_male2,
                R.drawable.login_ic_ablum_male3,
                R.drawable.login_ic_ablum_male4
            )
        else arrayOf(
            R.drawable.login_ic_ablum_female1,
            R.drawable.login_ic_ablum_female2,
            R.drawable.login_ic_ablum_female3,
            R.drawable.login_ic_ablum_female4
        )

    override fun getCount(): Int {
        // Kept equal to the length of drawableIds, which instantiateItem indexes by position.
        return 4
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding =
            LoginItemAlbumExamplePagerBinding.inflate(LayoutInflater.from(context), container, false)
        // 获取指定位置数据
        binding.imageView.setImageResource(drawableIds[position])
        // 添加视图
        container.addView(binding.root)
        return binding.root
    }
}
