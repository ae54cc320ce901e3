package com.daltavia.business.moment.ui.adapter

import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import common.isNullish
import image.loadUrl
import app.recycler.base.RecyclerItem
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import app.router.config.Router

import com.daltavia.business.moment.bean.RiskBannerBean

/**
 * One clickable banner image per RiskBannerBean.
 */
class RiskBannerAdapter(val banner: RiskBannerBean) : RecyclerItem<RiskBannerBean, RecyclerView.ViewHolder>(banner) {
  override fun getItemViewType(): Int = LayoutIds.moment_item_risk_banner

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    holder.itemView.findViewById<ImageView>(ResourceIds.iv_banner).also {
      it.loadUrl(banner.bannerUrl)
      it?.setOnClickListener {
        // A nullish jumpUrl makes the tap a no-op. Otherwise the URL opens in the webview route.
        if (!banner.jumpUrl.isNullish()) {
          Router.navigateWithParams("/webview", "url" to banner.jumpUrl)
        }
      }
    }
  }

}
