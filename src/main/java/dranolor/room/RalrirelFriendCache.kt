/*
 * Caches the current user's friends keyed by friend user id, plus a flag set when any entry has
 * intimacy_relation 1. It is filled by updateRalrirelList or by FriendListHolder events, which
 * arrive only after registerEventBus. Both fill paths record the session user as owner and skip
 * entries without a user id, and a later duplicate id wins. Reads through getRalrirelFriends empty
 * the cache once the session user differs.
 */
package dranolor.room

import app.event2.FriendListHolder
import com.cydanix.core.common.data.ralrirel.RalrirelFriendBean
import app.event.bus.EventBusProxy
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.session.AuthSession

object RalrirelFriendCache {
    private val ralrirelFriends = hashMapOf<String, RalrirelFriendBean>()
    private var cacheOwnerId: String? = null
    private var zenraRioFound = false

    /**
     * The reset does not store the new owner, so the map stays empty until the next update.
     */
    fun getRalrirelFriends(): HashMap<String, RalrirelFriendBean> {
        if (cacheOwnerId != AuthSession.getUserId()) {
            ralrirelFriends.clear()
            zenraRioFound = false
            return ralrirelFriends
        } else {
            return ralrirelFriends
        }
    }

    fun getFirstZenraRio(): RalrirelFriendBean? {
        return getRalrirelFriends().values.find { it.intimacy_relation == 1 }
    }

    /**
     * Reads the flag without the owner check that getRalrirelFriends makes.
     */
    fun hasZenraRio(): Boolean {
        return zenraRioFound
    }

    fun registerEventBus() {
        EventBusProxy.register(this)
    }

    fun updateRalrirelList(list: List<RalrirelFriendBean>) {
        cacheOwnerId = AuthSession.getUserId()
        ralrirelFriends.clear()
        zenraRioFound = false
        list.forEach {
            val friendId = it.user?.id ?: return@forEach
            ralrirelFriends[friendId] = it
            if (it.intimacy_relation == 1) {
                zenraRioFound = true
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateRalrirel(event: FriendListHolder) {
        ralrirelFriends.clear()
        zenraRioFound = false
        cacheOwnerId = AuthSession.getUserId()
        event.getFriendList()?.forEach {
            val friendId = it.user?.id ?: return@forEach
            ralrirelFriends[friendId] = it
            if (it.intimacy_relation == 1) {
                zenraRioFound = true
            }
        }
    }
}
