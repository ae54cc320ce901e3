/*
 * Shows one banner image loaded from bannerUrl. Tapping it opens the web view route with jumpUrl,
 * unless isNullish reports that URL as absent, in which case the tap does nothing.
 */
package com.daltavia.business.moment.ui.adapter


import com.daltavia.business.moment.R
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import app.common.util.isNullish
import app.image2.loadUrl
import app.recycler.base.RecyclerItem
import app.router.config.Router

import com.daltavia.business.moment.bean.RiskBannerBean

class RiskBannerAdapter(val banner: RiskBannerBean) : RecyclerItem<RiskBannerBean, RecyclerView.ViewHolder>(banner) {
  override fun getItemViewType(): Int = R.layout.moment_item_risk_banner

  override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
    holder.itemView.findViewById<ImageView>(R.id.iv_banner).also {
      it.loadUrl(banner.bannerUrl)
      it?.setOnClickListener {
        // The check runs at tap time, on the banner that was passed to the constructor.
        if (!banner.jumpUrl.isNullish()) {
          Router.navigateWithParams("/webview", "url" to banner.jumpUrl)
        }
      }
    }
  }

}
