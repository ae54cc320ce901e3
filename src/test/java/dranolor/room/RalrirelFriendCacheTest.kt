/*
 * Starts the room module, posts a FriendListHolder on the event bus and checks that
 * RalrirelFriendCache has taken it in: hasZenraRio is true for a friend whose intimacy_relation is
 * 1.
 */
package dranolor.room

import android.app.Application
import app.common3.AppGlobals
import app.event.bus.EventBusProxy
import app.event2.FriendListHolder
import app.files.AppContext
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.ralrirel.RalrirelFriendBean
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import storage.config.StorageConfig

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RalrirelFriendCacheTest {

    /** The room module's start registers the friend cache, so the friend list the profile page posts fills it. */
    @Test
    fun theRoomModulesStartLetsThePostedFriendListFillTheCache() {
        val app = RuntimeEnvironment.getApplication()
        AppGlobals.initialize(app)
        AppContext.init(app, StorageConfig())
        // DranoLorModule.initialize is what registers the cache with the event bus, so it must run
        // before the post.
        DranoLorModule.initialize(app)
        try {
            val closeFriend = RalrirelFriendBean().apply {
                user = Member().apply { id = "7" }
                intimacy_relation = 1
            }
            EventBusProxy.post(FriendListHolder(arrayListOf(closeFriend)))
            assertTrue(RalrirelFriendCache.hasZenraRio())
        } finally {
            // RalrirelFriendCache is a single object shared across tests, so the cleanup posts an
            // empty list and unregisters it rather than leave this friend and the subscription in
            // place.
            EventBusProxy.post(FriendListHolder(arrayListOf()))
            EventBusProxy.unregister(RalrirelFriendCache)
        }
    }
}
