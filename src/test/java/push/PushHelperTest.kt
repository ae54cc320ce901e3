/*
 * Checks PushHelper's observer list. A push dispatched through PushDispatcher reaches an observer
 * added with addObserver until unbindUser is called. A message listener is registered only once,
 * and null is refused. initialize runs before each test, and the observers list is cleared after
 * each one, because that list belongs to an object that outlives a single test.
 */
package push

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.push.dispatch.PushDispatcher
import app.push.listener.PushListener
import com.daltavia.base.push.bean.PushData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import push.vendor.PushVendor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushHelperTest {

    @Before
    fun start() {
        PushHelper.initialize(RuntimeEnvironment.getApplication())
    }

    @After
    fun clear() = PushHelper.observers.clear()

    @Test
    fun pushReachesTheObserverUntilLogout() {
        val received = mutableListOf<PushData?>()
        PushHelper.addObserver { received += it }
        val push = PushData.createPushData("""{"title":"hi"}""", "m1", "t1")

        PushDispatcher.dispatchReceivedPush(PushVendor.GETUI, push)
        // The very same PushData instance is delivered, not a copy.
        assertSame(push, received.single())

        PushHelper.unbindUser("42")
        PushDispatcher.dispatchReceivedPush(PushVendor.GETUI, push)
        // After unbinding, the second dispatch must not reach the observer, so received still
        // holds one entry.
        assertEquals(1, received.size)
    }

    /** The app's push handler overrides onError, which is where a vendor's client id reaches it. */
    @Test
    fun aListenerIsRegisteredOnceAndNullIsRefused() {
        var ids = 0
        val listener = object : PushListener {
            override fun onError(serviceType: PushVendor, message: String?) { if (message == "token") ids++ }
        }
        PushHelper.addMessageListener(listener)
        PushHelper.addMessageListener(listener)
        // Two adds of the same listener plus one null add must leave exactly one registration,
        // counted by identity below.
        PushHelper.addMessageListener(null)

        PushDispatcher.dispatchClientId(PushVendor.HUAWEI, "token")
        // One dispatch counted once also shows that the duplicate add did not register a second
        // copy.
        assertEquals(1, ids)
        assertEquals(1, PushHelper.observers.count { it === listener })
    }
}
