/*
 * Checks that the wallet page opened by router path "/member/my_wallet_old" inflates a layout
 * holding the balance text once it is attached to a Robolectric activity.
 */
package com.cydanix.feature.member.member_wallet.fragment

import android.app.Application
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.cydanix.feature.member.member_wallet.R
import com.cydanix.start.ShadowMMKV
import com.daltavia.core.router.apt.modules.PartRouteOpener.open
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class])
class MyWalletFragmentTest {

    @Test
    fun walletPageBindsItsViews() {
        val page = open("/member/my_wallet_old").page as MyWalletFragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().start().get()
        // commitNow runs the add synchronously, so the view exists before requireView is called; a
        // plain commit would leave it pending and requireView would throw.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        assertNotNull(page.requireView().findViewById<TextView>(R.id.balance_text))
    }
}
