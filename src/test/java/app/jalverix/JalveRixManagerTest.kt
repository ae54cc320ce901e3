/*
 * Checks that JalveRixManager shows its CLAIM guide, and remembers it as shown, for a newly joined
 * member with no cached garden data once the route sets it showing. Under Robolectric with a plain
 * Application and the MMKV shadow, the test initializes globals, storage and router, saves the
 * member, clears cached garden data, and then builds an activity whose whole content is one anchor
 * view. The finally block dismisses the guide and clears the manager's references, its showing
 * flag and the saved member, because these singletons outlive the test.
 */
package app.jalverix

import android.app.Activity
import android.app.Application
import android.view.View
import app.common3.AppGlobals
import app.router.config.Router
import app.session.AuthSession
import app.storage2.StorageManager
import com.cydanix.core.common.data.member.Member
import com.cydanix.start.ShadowMMKV
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// The log service's native libraries load as nothing in an instrumented package.
@Config(application = Application::class, shadows = [ShadowMMKV::class],
    instrumentedPackages = ["com.core.log.loglib.service.xlog"])
class JalveRixManagerTest {

    @Test
    fun strongGuideShowsForANewLowGradeMemberOnceTheRouteSetsItShowing() {
        val app = RuntimeEnvironment.getApplication()
        AppGlobals.initialize(app)
        StorageManager.initialize(app)
        Router.initialize(app, null)
        // A member who joined after the guide's cut-off; with no garden info the grade is 0.
        AuthSession.store.saveMember(Member().apply { id = "jx1"; member_id = "jx1"; created_at = "1760000000" })
        GardenGameDataRepository.clearCachedData() // none kept from another test's garden
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val anchor = View(activity)
        activity.setContentView(anchor)
        try {
            // The route is opened before show is called, and the test name ties the guide's
            // showing to it.
            Router.navigate2("/garden/game/strong/guide/set/block/other/dialog")
            JalveRixManager.show(activity, anchor, JalveRixManager.GuideType.CLAIM, listener = null)
            // The guide is held through a weak reference, so it must still resolve to a showing
            // view, and the CLAIM type must be marked as shown.
            assertTrue(JalveRixManager.getGuideViewRef()?.get()?.isShowing == true)
            assertTrue(JalveRixManager.isShowRemembered(JalveRixManager.GuideType.CLAIM))
        } finally {
            JalveRixManager.getGuideViewRef()?.get()?.dismissGuide()
            JalveRixManager.clearGuideRefs()
            JalveRixManager.resetShowing()
            AuthSession.store.clearMember()
        }
    }
}
