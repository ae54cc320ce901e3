/*
 * Checks the moment module's routes: feed, comment, praise, close-friend, game-hall and
 * login-guide paths. Each opens its fragment through PartRouteOpener.open, and parameters reach
 * the fragment's arguments under the same keys and with the same types. One test reads the
 * router's registry directly for an activity route. It then asks the package manager whether that
 * route's activity, and the topic list, are declared.
 */
package com.daltavia.core.router.apt.modules

import android.app.Application
import android.content.ComponentName
import app.pay.model.ComponentType
import app.router.config.RouterCore
import com.cydanix.start.ShadowMMKV
import com.daltavia.business.moment.tourist.ui.fragment.TouristRecommendMomentFragment
import com.daltavia.business.moment.ui.activity.CommentPraiseFragment
import com.daltavia.business.moment.ui.activity.MomentInputTextActivity
import com.daltavia.business.moment.ui.activity.MomentTopicsActivity
import com.daltavia.business.moment.ui.dialog.LoginGuideStepPageFragment
import com.daltavia.business.moment.ui.fragment.MemberRalrirelFriendFragment
import com.daltavia.business.moment.ui.fragment.MomentCommentFragment
import com.daltavia.business.moment.ui.fragment.RecommendMomentFragment
import com.daltavia.business.moment.welvelor.GameRoomFragment
import com.daltavia.core.router.apt.modules.PartRouteOpener.open
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class])
class MomentModuleTest {

    @Test
    fun recommendFeedOpensForMembersAndGuests() {
        assertTrue(open("/moment/recommend").page is RecommendMomentFragment)
        assertTrue(open("/tourist/moment/recommend").page is TouristRecommendMomentFragment)
    }

    @Test
    fun commentPageOpensWithTheCallersMoment() {
        val page = open("/moment/comment_fragment", "moment_id" to "m9").page
        assertTrue(page is MomentCommentFragment)
        assertEquals("m9", page!!.arguments!!.getString("moment_id"))
    }

    /** The comment input is an activity route, and the manifest declares it (and the topic list it opens). */
    @Test
    fun commentInputIsRegisteredAsAnActivityRoute() {
        // This is called only for its side effect. record initializes AppGlobals and the Router,
        // so the registry below is read after the same setup that open performs. The returned page
        // is discarded.
        open("/moment/recommend")
        // The !! fails the test with a NullPointerException when /moment/input is not registered
        // at all.
        val input = RouterCore.routeRegistry.getRoute("/moment/input")!!
        assertEquals(ComponentType.ACTIVITY, input.type)
        assertEquals(MomentInputTextActivity::class.java, input.componentClazz)
        val app = RuntimeEnvironment.getApplication()
        for (activity in listOf(MomentInputTextActivity::class.java, MomentTopicsActivity::class.java)) {
            // The result is unused: getActivityInfo throws NameNotFoundException for an activity
            // the manifest lacks, and that throw fails the test.
            app.packageManager.getActivityInfo(ComponentName(app, activity), 0) // throws when undeclared
        }
    }

    @Test
    fun praiseNotificationsAndCloseFriendPagesOpen() {
        assertTrue(open("/message/comment_praise_detail").page is CommentPraiseFragment)
        assertTrue(open("/moment/ralrirel_friend_fragment").page is MemberRalrirelFriendFragment)
    }

    @Test
    fun gameHallOpensOnTheRequestedGame() {
        // The values go in as an Int and a Boolean rather than strings, so they are read back with
        // getInt and getBoolean. game_ty 3 must come back as 3.
        val page = open("/game_hall/main_page", "game_ty" to 3, "auto_sit" to true).page
        assertTrue(page is GameRoomFragment)
        assertEquals(3, page!!.arguments!!.getInt("game_ty"))
        assertEquals(true, page.arguments!!.getBoolean("auto_sit"))
    }

    @Test
    fun newUserGuideStepOpensAfterLogin() {
        assertTrue(open("/login/guide/step").page is LoginGuideStepPageFragment)
    }
}
