/*
 * Checks that the account-security routes for changing the phone and binding WeChat each open
 * their own fragment through PartRouteOpener.open, with no parameters passed.
 */
package com.daltavia.core.router.apt.modules

import android.app.Application
import com.cydanix.feature.member.delete.bindphone.ChangePhoneFragment
import com.cydanix.feature.member.delete.bindwx.PhoneAuthWxFragment
import com.cydanix.start.ShadowMMKV
import com.daltavia.core.router.apt.modules.PartRouteOpener.open
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class])
class MemberDeleteModuleTest {

    @Test
    fun accountSecurityOpensPhoneChangeAndWeChatBinding() {
        // Each open call is checked only by the page's type; neither route is given arguments.
        assertTrue(open("/account/phone/change").page is ChangePhoneFragment)
        assertTrue(open("/account/wx/bind_auth").page is PhoneAuthWxFragment)
    }
}
