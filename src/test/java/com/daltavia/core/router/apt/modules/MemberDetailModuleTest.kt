package com.daltavia.core.router.apt.modules

import android.app.Application
import app.router.config.Router
import cn.com.elradex.member_detail.DetailFragment
import com.cydanix.start.ShadowMMKV
import com.daltavia.core.router.apt.modules.PartRouteOpener.open
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class])
class MemberDetailModuleTest {

    /** The chat's member card opens the member's detail page with the member's id, as MemberDetailClickListener does. */
    @Test
    fun chatOpensMemberDetail() {
        val page = open("/detail/member_detail", "id" to "1024", "conversation" to true).page as DetailFragment
        Router.inject(page)
        assertEquals("1024", page.memberId)
        assertEquals(true, page.needSendEvent)
    }
}
