/*
 * Attaches the member mine tab and the profile editor to Robolectric activities and checks how
 * they are wired. The first test saves a member with a family, points the HTTP client at a local
 * ApiServer, and installs a proxy Navigator that collects every fragment requested through
 * navigate. Each click on a bound view must then end with the expected destination fragment. The
 * second test only checks that the editor's title and name box are shown.
 */
package com.cydanix.member.api.fragment

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.api4.RetrofitProvider
import app.common3.AppGlobals
import app.httpdns.HttpDnsManager
import app.dranolor.dialog.NavigationRequest
import app.dranolor.dialog.Navigator
import app.dranolor.dialog.NavigatorHolder
import app.router.config.Router
import app.session.AuthSession
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyInfoFragment
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.feature.member.member_wallet.brasano.MelnoVikFragment
import com.cydanix.member.api.databinding.FragmentMemberMineBinding
import com.cydanix.pay.api.ui.piggy.PiggyTransactionTabFragment
import com.cydanix.start.ShadowMMKV
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.ApiServer
import java.lang.reflect.Proxy
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
// the log behind ImageLoader loads a native library: instrumenting its package makes that load a no-op
@Config(application = Application::class, shadows = [ShadowMMKV::class], instrumentedPackages = ["com.core.log.loglib.service.xlog"])
class MemberMineFragmentTest {

    /** The mine tab's points-mall entry, piggy count and family block open their pages through the router. */
    @Test
    fun mallEntryAndFamilyBlockOpenTheirPages() {
        val app = RuntimeEnvironment.getApplication()
        AppGlobals.initialize(app)
        val member = Member().apply {
            id = "7"; nickname = "Ann"
            family = DranoLorRoom().apply { id = "12" }
        }
        // The family with id 12 gives notifyFamilyInfo below a family to bind, so the family block
        // has a target to open.
        AuthSession.store.saveMember(member)
        val server = ApiServer.start(Paths.get("src/main/assets/server/documents.json"))
        // Points requests at the local server, then resets Retrofit so clients built afterwards
        // use the new base URL.
        HttpDnsManager.config.server.serverUrl = server.baseUrl()
        RetrofitProvider.resetData()
        Router.initialize(app, null)
        val opened = mutableListOf<Fragment>()
        // A dynamic proxy implements Navigator: navigate calls record their request's fragment,
        // methods with a primitive boolean result answer false, because returning null there would
        // throw, and all other methods return null.
        NavigatorHolder.install(Proxy.newProxyInstance(Navigator::class.java.classLoader, arrayOf(Navigator::class.java)) { _, m, a ->
            if (m.name == "navigate") (a[0] as NavigationRequest).fragment?.let { opened += it }
            if (m.returnType == Boolean::class.javaPrimitiveType) false else null
        } as Navigator)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = MemberMineFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        try {
            // mBinding is private, so it is read by reflection; renaming the field breaks this
            // test only at run time.
            val binding = MemberMineFragment::class.java.getDeclaredField("mBinding")
                .apply { isAccessible = true }.get(page) as FragmentMemberMineBinding
            binding.stateLayout.performClick()
            // opened.joinToString() is the failure message, so a failure lists every fragment
            // requested so far.
            assertTrue(opened.joinToString(), opened.last() is MelnoVikFragment)
            binding.tvTitle4.performClick()
            assertTrue(opened.joinToString(), opened.last() is PiggyTransactionTabFragment)
            // The member observer binds the family block; called directly, as the moments pages it
            // also builds are not needed here.
            MemberMineFragment::class.java.getDeclaredMethod("notifyFamilyInfo", Member::class.java)
                .apply { isAccessible = true }.invoke(page, member)
            binding.constraintTop.performClick()
            assertTrue(opened.joinToString(), opened.last() is FamilyInfoFragment)
        } finally {
            // runCatching keeps an error while removing the page from hiding the test's own
            // failure, and the server is stopped either way.
            runCatching { activity.supportFragmentManager.beginTransaction().remove(page).commitNow() }
            server.stop()
        }
    }

    /** The introduction editor that the mine tab's introduction opens shows its text box and save button. */
    @Test
    fun introductionEditorShowsItsTextAndSave() {
        AppGlobals.initialize(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = com.cydanix.member.edit.fragment.EditProfileFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val save = page.requireView().findViewById<android.widget.TextView>(com.cydanix.member.edit.R.id.title_text)
        // The save control is the title_text view; the check needs it both shown and with
        // non-empty text.
        assertTrue(save.isShown && save.text.isNotEmpty())
        assertTrue(page.requireView().findViewById<android.view.View>(com.cydanix.member.edit.R.id.name_edit).isShown)
    }
}
