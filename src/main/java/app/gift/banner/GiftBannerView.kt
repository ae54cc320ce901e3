/*
 * Contract the presenter uses to show or hide banners and to hold one selection listener.
 */
package app.gift.banner

import app.gift.panel.GiftBannerPanel
import com.daltavia.business.gift.common.bean.GiftBannerBean

interface GiftBannerView {
	var bannerListener: GiftBannerPanel.BannerSelectListener?
	
	fun <T : GiftBannerBean> showBanner(list: List<T>?)
	
	fun hideBanner()
}
