/*
 * Checks the two member-edit routes through PartRouteOpener.open, which records whether the router
 * asked the navigator to navigate to a fragment or to show a dialog. Profile edit must come back
 * as a page, and avatar edit as a dialog only.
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
import com.cydanix.member.edit.dialog.MineAvatarEditDialog
import com.cydanix.member.edit.fragment.MemberEditFragment

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class])
class MemberEditModuleTest {

    @Test
    fun profileEditOpensAsAPageAndAvatarEditAsADialog() {
        assertTrue(open("/member/edit").page is MemberEditFragment)
        val avatar = open("/member/avatar/edit")
        assertTrue(avatar.dialog is MineAvatarEditDialog)
        // open fills page only from the navigator's navigate call, so null here means the avatar
        // route showed its dialog and pushed no page beside it.
        assertEquals(null, avatar.page)
    }
}
