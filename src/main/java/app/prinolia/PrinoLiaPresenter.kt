/*
 * Loads and saves gift-wall settings and fetches the gift list, pushing each result to optional
 * callback views. Every request goes through HttpLauncher.enqueue, and results reach the views
 * only from the onSuccess, onFailure and onError blocks. settingBean caches the settings from the
 * last successful load or save. onStateChanged, from PrinoLiaStateCallback, triggers a list load.
 */
package app.prinolia

import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.prinolia.callback.PrinoLiaConfigCallback
import app.prinolia.callback.PrinoLiaListCallback
import app.prinolia.callback.PrinoLiaStateCallback
import com.daltavia.business.gift.api.prinolia.bean.PrinoLiaSettingBean
import gift.api.GiftApi

class PrinoLiaPresenter : PrinoLiaStateCallback {
    /**
     * Reset to 1 on refresh and advanced after each non-empty successful list response.
     */
    private var page = 1

    var settingBean: PrinoLiaSettingBean? = null
        private set

    var settingView: PrinoLiaConfigCallback? = null
        private set

    var view: PrinoLiaListCallback? = null
        private set

    constructor(view: PrinoLiaListCallback? = null, settingView: PrinoLiaConfigCallback? = null){
        this.view = view
        this.settingView = settingView
    }

    /**
     * 加载礼物墙配置
     */
    fun loadSettings() {
        val call = RetrofitProvider.instance.getInstanceForClass(GiftApi::class.java).getCustomConfig()
        // Failure and error are ignored, so settingBean keeps its old value and settingView is not
        // told.
        HttpLauncher.enqueue(call) {
            onSuccess { _, response ->
                settingBean = response
                settingView?.onLoadConfig(response)
            }
            onFailure { _, _ -> }
            onError { _, _ -> }
        }
    }

    override fun onStateChanged(key: String?, state: Boolean) {
        // True marks a refresh, which resets page before the request.
        val refresh = state
        if (refresh) {
            page = 1 // 重置页面
        }
        // A null target id is sent as an empty one.
        val call = RetrofitProvider.instance.getInstanceForClass(GiftApi::class.java).getPrinoLia(key.orEmpty(), 0)
        HttpLauncher.enqueue(call) {
            onSuccess { _, response ->
                view?.showGiftList(response, refresh, true)
                // A null or empty response leaves page unchanged; three items on page 1 move it to
                // 2.
                if ((response?.size ?: 0) > 0) {
                    page++
                }
            }
            onFailure { _, _ ->
                view?.showGiftList(null, refresh, false)
            }
            onError { _, _ ->
                view?.showGiftList(null, refresh, false)
            }
        }
    }

    /**
     * 保存礼物墙设置天数
     */
    fun saveShowPrinoLiaDays(days: Int) {
        val call = RetrofitProvider.instance.getInstanceForClass(GiftApi::class.java)
                .postCustomConfig(mutableListOf(1), days)
        HttpLauncher.enqueue(call) {
            onSuccess { _, _ ->
                if (settingBean == null) {
                    settingBean = PrinoLiaSettingBean()
                }
                settingBean?.show_gift_wall_days = days
                settingView?.onSaveConfigSuccess()
            }
            onFailure { _, _ -> }
            onError { _, _ -> }
        }
    }
}
