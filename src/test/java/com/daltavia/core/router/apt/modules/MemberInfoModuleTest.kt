/*
 * Checks the profile routes. Each path must resolve to its own fragment class, and the "id" pair
 * given to open must reach that fragment's arguments bundle as the same string. Both tests also
 * show that the info_old and info paths land on different fragment classes.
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
import com.cydanix.member.info.frament.MemberInfoFragment
import com.cydanix.member.info.frament.NoClickMemberInfoFragment
import com.cydanix.member.info.frament.TtMemberInfoFragment

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class])
class MemberInfoModuleTest {

    @Test
    fun otherMembersProfileOpensWithTheirId() {
        val page = open("/member/info_old", "id" to "42").page
        assertTrue(page is MemberInfoFragment)
        // The pair is passed as the String "42", so it reads back through getString. An Int value
        // would make getString return null and fail the comparison.
        assertEquals("42", page!!.arguments!!.getString("id"))
    }

    /** The profile route that the app's callers use goes, in the app's own package, to the tt pages. */
    @Test
    fun memberInfoRoutesOpenTheTtPagesWithTheId() {
        val page = open("/member/info", "id" to "42").page
        assertTrue(page is TtMemberInfoFragment)
        assertEquals("42", page!!.arguments!!.getString("id"))
        // The noclick path is checked for its class only. Its id argument is passed but not read
        // back.
        assertTrue(open("/noclick/member/info", "id" to "42").page is NoClickMemberInfoFragment)
    }
}
