/*
 * Tests TeenModeManager's usage timer and per-member state, with the signed-in member set through
 * AuthSession's stored member JSON. Each addUseTime adds 5 seconds, and the forty-minute limit of
 * 2400 seconds counts as reached once use time gets there. So 2390 becomes 2395, still under, and
 * then 2400, which is over.
 */
package app.event2

import android.app.Application
import app.files.AppContext
import app.session.AuthSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import storage.config.StorageConfig

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TeenModeManagerTest {

    @Before
    fun setUp() {
        AppContext.init(RuntimeEnvironment.getApplication(), StorageConfig())
        // Member m1 is marked young, which the tests below rely on for young mode and the usage
        // limit.
        AuthSession.getStore().saveMemberJson("""{"id":"m1","is_young":true}""")
    }

    @Test
    fun useTimeGrowsFiveSecondsATickUntilTheFortyMinuteLimit() {
        TeenModeManager.setAppUseTime(2390)
        TeenModeManager.addUseTime()
        assertEquals(2395L, TeenModeManager.getAppUseTime())
        assertFalse(TeenModeManager.isOverUseLimit())
        TeenModeManager.addUseTime()
        assertTrue(TeenModeManager.isOverUseLimit())
    }

    @Test
    fun useTimeAndCurfewNoticeAreKeptPerMember() {
        TeenModeManager.setAppUseTime(600)
        TeenModeManager.setCurfewLimitShown(true)
        assertTrue(TeenModeManager.isYoungMode())

        // Switching to member m2 shows zero use time, no curfew notice and young mode off, because
        // these values are kept per member and m2's is_young is false.
        AuthSession.getStore().saveMemberJson("""{"id":"m2","is_young":false}""")
        assertEquals(0L, TeenModeManager.getAppUseTime())
        assertFalse(TeenModeManager.getCurfewLimitShown())
        assertFalse(TeenModeManager.isYoungMode())
    }
}
