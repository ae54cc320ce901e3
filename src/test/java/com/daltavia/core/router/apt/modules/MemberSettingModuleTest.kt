/*
 * Checks that the member settings, greeting settings and guest settings routes each open as a page
 * of their own fragment class. No parameters are passed, so each page is built from the bare path
 * alone.
 */
package com.daltavia.core.router.apt.modules

import android.app.Application
import com.cydanix.start.ShadowMMKV
import com.daltavia.core.router.apt.modules.PartRouteOpener.open
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.cydanix.member.setting.fragment.MemberSettingFragment
import com.cydanix.member.setting.fragment.greet.GreetSettingFragment
import com.cydanix.member.setting.tourist.TouristMemberSettingFragment

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class])
class MemberSettingModuleTest {

    @Test
    fun settingsAndGreetingsOpenForMembersAndSettingsForGuests() {
        assertTrue(open("/member/setting").page is MemberSettingFragment)
        assertTrue(open("/member/greet_setting").page is GreetSettingFragment)
        // The /tourist-prefixed path resolves to a different fragment class than /member/setting,
        // although both end in member/setting.
        assertTrue(open("/tourist/member/setting").page is TouristMemberSettingFragment)
    }
}
