/*
 * Runs a banner carousel of ad entries and hides itself when no entry suits the current room's
 * mode. bindData replaces the stored entries, refreshData patches the content of entries whose
 * type matches an activity update, and refreshVisibility re-applies the filter to what is stored.
 * Each path drops entries whose excluded room modes contain the current room's mode. It then sets
 * the rest as pages and makes the view visible, or makes the view gone if nothing remains.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cydanix.ads.bean.AdInfo
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveBannerActivityData
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveBannerViewBinding
import com.cydanix.dranolor.dranolor_api.view.adapter.BannerCreator
import com.cydanix.gone
import com.cydanix.makeVisible
import app.dranolor.state.DranoLorState
import app.log6.LogFacade
import app.common.util.isNullish

class PublicLiveBannerView : FrameLayout {

    /**
     * Inflated in the property initializer, so it already exists when either constructor body
     * calls initView.
     */
    private var binding: PublicLiveBannerViewBinding? =
        PublicLiveBannerViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Keeps the unfiltered entries, so an entry excluded in one room mode can reappear after the
     * mode changes.
     */
    private var banners: ArrayList<AdInfo>? = null

    private fun filterBannersWithRoomMode(data: ArrayList<AdInfo>?): List<AdInfo>? {
        val room = DranoLorState.currentRoom
        val currentMode = room?.mode
        LogFacade.info(
            "PublicLiveBannerView",
            "filterBannersWithRoomMode:: before:: currentMode = $currentMode,size=${data?.size}, banners = $data"
        )
        // A null input gives null, which callers count as size 0 and treat as nothing to show.
        val filter = data?.filter { !it.getExclude_room_modes().contains(currentMode) }
        LogFacade.info(
            "PublicLiveBannerView",
            "filterBannersWithRoomMode:: after:: currentMode = $currentMode,size=${filter?.size}, filter = $filter"
        )
        return filter
    }

    constructor(context: Context) : super(context) {
        initView()
    }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }

    private fun initView() {
        binding?.apply {
            //设置轮播的时间间隔
            banner.setAutoTurningTime(8000)
            dashPointView.setPointSelectColor(Color.parseColor("#FFFFFF"))
            dashPointView.setPointColor(Color.parseColor("#80FFFFFF"))
            banner.setIndicator(dashPointView, false)
            banner.setHolderCreator(BannerCreator())
        }
    }

    /**
     * Clears before copying, so passing null or an empty list hides the view.
     */
    fun bindData(data: List<AdInfo>?) {
        if (null == banners) {
            banners = ArrayList()
        }
        banners?.clear()
        data?.let { banners?.addAll(it) }
        val filter = filterBannersWithRoomMode(banners)
        if ((filter?.size ?: 0) <= 0) {
            this@PublicLiveBannerView.gone()
            return
        }
        banners?.let { banners ->
            this@PublicLiveBannerView.binding?.banner?.setPages(filter.orEmpty())
        }
        this@PublicLiveBannerView.makeVisible()
    }

    /**
     * 后公屏活动入场变化要重新更新数据
     */
    fun refreshData(data: PublicLiveBannerActivityData?) {
        // Entries are matched by type only when the update carries a non-nullish type, and they
        // are changed in place, so later filter calls also see the new content.
        banners?.forEach {
            if (!data?.type.isNullish() && it.type == data?.type) {
                it.type = data?.type
                it.content = data?.text
            }
        }
        val filter = filterBannersWithRoomMode(banners)
        if ((filter?.size ?: 0) <= 0) {
            this@PublicLiveBannerView.gone()
            return
        }
        filter?.let { banners ->
            this@PublicLiveBannerView.binding?.banner?.setPages(filter.orEmpty())
        }
        this@PublicLiveBannerView.makeVisible()
    }


    /**
     * Re-filters the stored entries without new data; called before bindData, banners is null and
     * the view goes gone.
     */
    fun refreshVisibility() {
        val filter = filterBannersWithRoomMode(banners)
        if ((filter?.size ?: 0) > 0) {
            if (banners != null) {
                this@PublicLiveBannerView.binding?.banner?.setPages(filter.orEmpty())
            }
            this@PublicLiveBannerView.makeVisible()
        } else {
            this@PublicLiveBannerView.gone()
        }
    }
}
