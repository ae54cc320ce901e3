/*
 * Fetches ad data over HTTP and, after a two-second delay, may show an app ad dialog. echoVoid
 * schedules stellarCascade on the main thread; on success stellarCascade stores the response in
 * lastAdsBean, passes it to novaBreathe and then runs onLoadedCallback. novaBreathe shows the
 * dialog only if the member is not in young mode, the first ad has a picture URL, its cooldown has
 * expired and the router check returns false. The other public fetchers call getBanners with 2, 3
 * or 4 and hand the result to the caller; celestialDrift also keeps its result in pendingAdsBean.
 * Error and failure handlers are empty, so callbacks run only on success.
 */
package app.ads

import app.ads.api.BannerApi
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.common.util.isNullish
import app.dialog2.ShowInterval
import app.dranolor.dialog.NavigatorHolder
import app.router.config.Router
import app.session.AuthSession
import app.storage2.StorageManager
import app.task3.Threads
import com.cydanix.ads.bean.AdsBean
import com.cydanix.ads.dialog.AppAdDialog

object AppAdManager {

    private var lastAdsBean: AdsBean? = null
    private var pendingAdsBean: AdsBean? = null
    private var onLoadedCallback: (() -> Unit)? = null

    fun lunaWhisper(cb: (AdsBean?) -> Unit) {
        val req = RetrofitProvider.instance
            .getInstanceForClass(BannerApi::class.java)
            .getBanners(2)
        HttpLauncher.enqueue(req) {
            setOnSuccess { call, bean ->
                cb(bean)
            }
            setOnError { call, result -> }
            setOnFailure { call, ex -> }
        }
    }

    private fun novaBreathe(adsBean: AdsBean?) {
        // Young mode users never get the ad dialog
        if (AuthSession.get().currentMember().is_young == true) {
            return
        }

        val ad = adsBean?.appAds?.firstOrNull()
        ad?.takeIf { !it.picUrl.isNullish() }?.let {
            val sp = StorageManager.notClearStorage
            // The key joins the member id and the ad id, so each member has a separate cooldown
            // for each ad.
            val key = "key_show_app_dlg_ts" + AuthSession.currentMemberId() + it.id
            // The default of 0 means an ad with no stored time passes the check below. For
            // example, with appAdCd 3600 the dialog is skipped until 3,600,000 ms have passed
            // since the stored time.
            val last = sp.getLong(key, 0L)
            // Still inside the ad's cooldown, given in seconds
            if (System.currentTimeMillis() - last < adsBean!!.appAdCd * 1000) {
                return@let
            }
            // The route's result is cast to Boolean, so a result of any other type throws here;
            // true blocks the dialog.
            if (Router.build("/garden/game/strong/guide/get/block/other/dialog").execute() as Boolean) {
                return@let
            }
            NavigatorHolder.showDialog(
                AppAdDialog().apply { bindData(it) },
                interval = ShowInterval().apply { maxCount = 100 }
            )
        }
    }

    private fun stellarCascade(cb: (AdsBean?) -> Unit) {
        val req = RetrofitProvider.instance
            .getInstanceForClass(BannerApi::class.java)
            .getBanners()
        HttpLauncher.enqueue(req) {
            setOnSuccess { call, bean ->
                lastAdsBean = bean
                // The caller's callback runs before onLoadedCallback, and lastAdsBean is already
                // set when either one runs.
                cb(bean)
                onLoadedCallback?.invoke()
            }
            setOnError { call, result -> }
            setOnFailure { call, ex -> }
        }
    }

    fun celestialDrift(cb: (AdsBean?) -> Unit) {
        val req = RetrofitProvider.instance
            .getInstanceForClass(BannerApi::class.java)
            .getBanners(3)
        HttpLauncher.enqueue(req) {
            setOnSuccess { call, bean ->
                pendingAdsBean = bean
                cb(bean)
            }
            setOnError { call, result -> }
            setOnFailure { call, ex -> }
        }
    }

    fun frozenShimmer(cb: (AdsBean?) -> Unit) {
        val req = RetrofitProvider.instance
            .getInstanceForClass(BannerApi::class.java)
            .getBanners(4)
        HttpLauncher.enqueue(req) {
            setOnSuccess { call, bean ->
                cb(bean)
            }
            setOnError { call, result -> }
            setOnFailure { call, ex -> }
        }
    }

    fun echoVoid() {
        Threads.runOnMainDelayed(2000L) {
            stellarCascade { bean -> novaBreathe(bean) }
        }
    }
}
