/*
 * Forwards banner show, hide and listener calls to the panel given by setBanner. When no panel is
 * set yet, it logs an error and does nothing.
 */
package app.gift.banner

import app.gift.panel.GiftBannerPanel
import app.log.logger
import com.daltavia.business.gift.common.bean.GiftBannerBean

class GiftBannerViewImpl : GiftBannerView {
	private val tag = GiftBannerViewImpl::class.java.simpleName
	
	private var banner: GiftBannerPanel? = null
	
	fun setBanner(banner: GiftBannerPanel?) {
		this.banner = banner
	}
	
	override fun hideBanner() {
		if (banner == null) {
			logger.e(tag, "hideBanner:: banner == null,need setBanner()")
		}
		banner?.hide()
	}
	
	override fun <T : GiftBannerBean> showBanner(list: List<T>?) {
		if (banner == null) {
			logger.e(tag, "showBanner:: banner == null ,need setBanner()")
		}
		banner?.setData(list)
	}
	
	override var bannerListener: GiftBannerPanel.BannerSelectListener? = null
		set(value) {
			logger.i(tag, "setBannerListener:: ")
			field = value
			value?.let {
				banner?.setListener(it)
			}
		}
}
