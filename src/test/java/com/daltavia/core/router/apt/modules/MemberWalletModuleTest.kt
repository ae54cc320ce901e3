/*
 * Checks that the wallet and points-mall routes each open as a page of their own fragment class.
 * Every open installs a fresh recording navigator, so the two tests share no captured page.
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
import com.cydanix.feature.member.member_wallet.brasano.MelnoVikFragment
import com.cydanix.feature.member.member_wallet.fragment.MyWallet2Fragment

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class])
class MemberWalletModuleTest {

    @Test
    fun walletOpensTheNewWalletPage() {
        assertTrue(open("/member/my_wallet").page is MyWallet2Fragment)
    }

    @Test
    fun pointsMallOpens() {
        // The route table, not the path's wording, decides the class: /member/brasano yields
        // MelnoVikFragment.
        assertTrue(open("/member/brasano").page is MelnoVikFragment)
    }
}
