/*
 * Loads gift banners for a scene and shows them through the banner view. showGiftBanner stores the
 * presenter id and asks the repository for banners. The callback filters the list, then hides the
 * view on failure or an empty result, or shows the list and attaches a click listener. The
 * listener is attached only while the view has none, so later shows keep the first one.
 */
package app.gift.banner

import app.common.util.isNullish
import app.gift.panel.GiftBannerPanel
import app.gift.request.GiftRepository
import app.log.logger
import app.router.config.Router
import app.session.AuthSession
import app.storage2.StorageManager
import com.daltavia.business.gift.common.bean.GiftBannerBean
import com.daltavia.business.gift.common.configuration.GiftConfiguration
import com.daltavia.business.gift.common.panel.QuadeLio

class GiftBannerPresenter(
	private val panel: QuadeLio?,
	private val bannerView: GiftBannerView?,
	private val repository: GiftRepository?,
) {
	private val tag = "GiftBannerPresenter"
	
	private fun bindBannerListener() {
		// A click hides the panel. It builds a "/schema" route carrying skip_url only when the URL
		// starts with the checked scheme prefix; other URLs are only logged.
		if (bannerView?.bannerListener == null) {
			bannerView?.bannerListener =
				object : GiftBannerPanel.BannerSelectListener {
					override fun <T : GiftBannerBean> onItemSelected(data: T?) {
						panel?.hide()
						
						logger.i(tag, "banner#onItemClick:: skip_url = ${data?.skip_url}")
						
						if (data?.skip_url?.startsWith("daltavia://") == true) {
							Router.buildRoute("/schema").addParameter("url", data.skip_url).build()
						}
					}
				}
		}
	}
	
	private fun filterBanners(rawGiftBanners: List<GiftBannerBean>?): List<GiftBannerBean>? {
		return rawGiftBanners?.run {
			this.filter {
				var passed = true
				// hasBuyRose is called again for every banner, so the configuration and storage
				// are read once per item.
				if (hasBuyRose()) {
					logger.i(tag, "filterData :: hasBuyRose")
					// banners without a skip url are dropped as well
					passed = !it.skip_url.let {
						it?.contains(
							"/first_pay"
						) ?: true
					}
				}
				passed
			}.filter {
				// This pass applies only when the current member's id equals presenterId. For
				// example, a member on their own presenter page loses every "/boost_lottery"
				// banner and every banner without a skip URL.
				var passed = true
				if (!presenterId.isNullish() && AuthSession.store.currentMember?.id == presenterId) {
					logger.i(tag, "filterData :: matcher")
					passed = !it.skip_url.let {
						it?.contains(
							"/boost_lottery"
						) ?: true
					}
				}
				passed
			}
		}
	}
	
	/**
	 * The key is per member: id "42" gives "42pref_has_buy_rose".
	 */
	private fun getBuyRoseKey(): String {
		return "${AuthSession.store.currentMember?.id ?: ""}pref_has_buy_rose"
	}
	
	private fun hasBuyRose(): Boolean {
		val remoteHasBuyRose = GiftConfiguration.load()?.product_config?.paid ?: false
		val localHashBuyRose = StorageManager.defaultStorage.getBoolean(getBuyRoseKey())
		logger.i(tag, "hasBuyRose:: localHashBuyRose = $localHashBuyRose   remoteHasBuyRose = $remoteHasBuyRose")
		// Elvis binds tighter than ||, so this is true when either the remote paid flag or the
		// locally stored flag is true.
		return remoteHasBuyRose ?: false || localHashBuyRose ?: false
	}
	
	private var presenterId: String? = null
	
	fun showGiftBanner(presenterId: String?, bannerScene: String?) {
		logger.i(tag, "showGiftBanner:: banner_scene=$bannerScene，presenterId=$presenterId")
		this.presenterId = presenterId
		repository?.getGiftBanner(bannerScene) { success, response ->
			if (success) {
				
				val giftBanners = filterBanners(response?.data)
				if (giftBanners.isNullOrEmpty())
					bannerView?.hideBanner()
				else {
					bannerView?.showBanner(giftBanners)
					bindBannerListener()
				}
			} else {
				bannerView?.hideBanner()
			}
		}
	}

	companion object
}
