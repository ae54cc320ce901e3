/*
 * Pages through couple scene images in a ViewPager, loading each scene's url and covering it with
 * a lock overlay when locking is enabled and the scene needs more love value than the current one.
 * setCurrentLoveValue stores the new value and refreshes the pager. Because getItemPosition always
 * returns POSITION_NONE, each refresh rebuilds every page, so lock states are recomputed.
 */
package com.cydanix.dranolor.dranolor_api.pretendcp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.viewpager.widget.PagerAdapter

import app.image2.ImageLoader

import com.cydanix.feature.config.bean.PretendCpSceneBean
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.cydanix.dranolor.dranolor_api.DranolorApiViewIds

class PublicLivePretendCpLoveSceneAdapter(
    private var sceneList: List<PretendCpSceneBean?>?,
    private var showLock: Boolean = false
) : PagerAdapter() {

    /**
     * Starts at 0, so while showLock is true any scene with a positive love_val is locked until a
     * value is set.
     */
    private var currentLoveValue: Long = 0L

    fun setCurrentLoveValue(loveValue: Long) {
        currentLoveValue = loveValue
        notifyDataSetChanged()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = sceneList?.getOrNull(position)
        val view: View = LayoutInflater.from(container.context).inflate(
            DranolorApiResourceIds.public_live_pretend_cp_scene_item,
            container,
            false
        )
        val ivPhoto = view.findViewById<ImageView>(DranolorApiViewIds.ivUgcPhoto)
        val rlLock = view.findViewById<RelativeLayout>(DranolorApiViewIds.rlLock)
        ImageLoader.loadUrlInto(ivPhoto, item?.url)
        // Scenes above the current love value stay locked
        if (showLock && currentLoveValue < (item?.love_val ?: 0)) {
            // Example: current value 300 and scene love_val 500 shows the lock, while love_val 300
            // hides it because the test is strict less-than; a null item or love_val counts as 0
            // and is never locked.
            rlLock.visibility = View.VISIBLE
        } else {
            rlLock.visibility = View.GONE
        }
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        return sceneList?.size ?: 0
    }

    override fun getItemPosition(`object`: Any): Int {
        // Makes notifyDataSetChanged destroy and recreate every page instead of reusing old views
        // with stale lock states.
        return POSITION_NONE
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Assumes the object is the View returned by instantiateItem, which is what
        // isViewFromObject also relies on.
        container.removeView(`object` as View)
    }
}
