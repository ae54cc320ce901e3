/*
 * Caches friend states in memory, refills them from one of two friend-list endpoints with results
 * delivered on the main thread, and looks entries up by uid; a fetch may pass the matching entry
 * to a callback.
 */
package app.game.seat

import api.MomentApi
import app.api4.RetrofitProvider
import app.config6.ConfigManager
import app.session.AuthSession
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.feature.moment.common.bean.FriendState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

object FriendStateRepository {
    @JvmField
    var subscription: Disposable? = null
    @JvmField
    var friendStates = ArrayList<FriendState>()

    fun fetchFriendState(memberId: String? = null, callback: ((FriendState) -> Unit)? = null) {
        // 未登录不用执行
        if (!AuthSession.isLoggedIn()) {
            return
        }

        val appConfig =
            ConfigManager.getModuleConfigHolder().get() as AppConfiguration?
        val isSwitchOn = appConfig?.tt_ab_switch?.ab_emoji_interact?.is_switch_on ?: false

        // The emoji-interaction switch decides which friend list endpoint is queried
        val api = if (isSwitchOn) {
            RetrofitProvider.ApiHolder.getInstanceForClass(MomentApi::class.java)
                .getClosedFriendList()
                .subscribeOn(Schedulers.io())
        } else {
            RetrofitProvider.ApiHolder.getInstanceForClass(MomentApi::class.java)
                .getLatestFriendStates()
                .subscribeOn(Schedulers.io())
        }

        // Only the latest request is held here for cancelFetch; the empty error handler leaves the
        // cache and callback untouched on failure.
        subscription = api.observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
            response.body()?.data?.let { replaceFriendStates(it) }
            // The callback runs only when a memberId was given and the refreshed cache holds that
            // uid.
            if (!memberId.isNullOrEmpty()) {
                findFriendState(memberId)?.let {
                    callback?.invoke(it)
                }
            }
        }, { })
    }

    fun findFriendState(memberId: String): FriendState? {
        // The first match wins; null when no entry has that uid.
        return friendStates.find { it.uid == memberId }
    }

    fun cancelFetch() {
        subscription?.dispose()
    }

    fun replaceFriendStates(states: List<FriendState>) {
        // Clearing first replaces rather than merges, so an empty list empties the cache.
        friendStates.clear()
        friendStates.addAll(states)
    }
}
