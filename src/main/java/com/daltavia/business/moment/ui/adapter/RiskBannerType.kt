/*
 * Shows a risk-notice banner row. It loads bannerBean.bannerUrl into the banner image, and on tap
 * it opens the /webview route with jumpUrl passed as the url parameter.
 */
package com.daltavia.business.moment.ui.adapter

import app.util.StringUtils as TextUtil
import app.image2.ImageLoader
import app.router.config.Router
import app.recycler.base.RecyclerItem as BaseItemType
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.business.moment.R
import com.daltavia.business.moment.bean.RiskBannerBean

/**
 * 风险告知Banner样式
 */
class RiskBannerType(private val bannerBean: RiskBannerBean) :
    BaseItemType<RiskBannerBean, RecyclerView.ViewHolder>(bannerBean) {
    override fun getItemViewType(): Int = R.layout.moment_item_risk_banner

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        ImageLoader.load(holder.itemView.findViewById<ImageView>(R.id.iv_banner), bannerBean.bannerUrl)

        // The listener reads jumpUrl when the tap happens, not at bind time.
        holder.itemView.findViewById<ImageView>(R.id.iv_banner).setOnClickListener {
            val jumpUrl = bannerBean.jumpUrl
            // An empty jumpUrl makes the banner do nothing when tapped.
            if (!TextUtil.isEmpty(jumpUrl)) {
                Router.navigateWithParam("/webview", "url" to jumpUrl)
            }
        }
    }
}
