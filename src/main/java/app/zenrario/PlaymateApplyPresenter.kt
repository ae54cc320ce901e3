/*
 * Pages through paid-relation applies with a 1-based page counter and requests a triadic tryst,
 * using the HttpLauncher callback DSL. A refresh resets the counter before the request, and each
 * successful load moves it forward by one.
 */
package app.zenrario

import android.content.Context
import api2.ApiService
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.config6.ConfigManager
import callback.DranoLorCallback
import com.cydanix.feature.config.bean.AppConfiguration

class PlaymateApplyPresenter(var context: Context?, var view: DranoLorCallback?) {

    private var page = 1

    fun loadPlaymateList(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        }
        val playmateApi = RetrofitProvider
            .getInstanceForClass(ApiService::class.java)
            .getPaidRelationApplies(0, page)

        HttpLauncher.enqueue(playmateApi) {
            onSuccess { call, wrapper ->
                view?.notifyApplyList(true, isRefresh, wrapper?.list)
                // Advances even when the list is null or empty; after a refresh the first success
                // leaves page at 2.
                page ++
            }
            onFailure { call, t ->
                view?.notifyApplyList(false, isRefresh, null)
            }
            onError { call, result ->
                view?.notifyApplyList(false, isRefresh, null)
            }
        }
    }

    fun requestTriadicTryst(targetId: String, isFriend: Boolean) {
        // Falls back to 947 when the configuration, its tryst section or the gift field is null.
        val giftId = (ConfigManager.configurationHolder.get() as AppConfiguration?)
            ?.audio_tryst_triadic_config
            ?.request_friends_gift_id ?: 947
        val relation = if (isFriend) 100 else 200
        val source = "AudioTrystTriadic"
        val api = RetrofitProvider
            .getInstanceForClass(ApiService::class.java)
            .createPaidRelation(targetId, relation, 0, source, giftId)

        HttpLauncher.enqueue(api) {
            // Only success is handled; the view receives the targetId and isFriend values that
            // were passed in.
            onSuccess { call, result ->
                view?.notifyFriendStatusChanged(targetId, isFriend)
            }
        }
    }
}
