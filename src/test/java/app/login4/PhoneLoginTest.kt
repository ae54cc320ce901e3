/*
 * Runs login, registration, phone-change, WeChat-unbind, one-click and cancelled-account flows
 * against an in-process ApiServer built from the app's server documents, and reads each SMS code
 * from the server's log. Some tests point HttpDnsManager's server URL at that server and reset
 * RetrofitProvider, then restore both afterwards; others use StandIn.run and signIn. The UI tests
 * share onAccountSafety, which seeds MMKV with the server's hosts and a logged-in member, starts
 * MainActivity and walks to the account-safety page. Asynchronous results are awaited with until,
 * which pumps the main looper.
 */
package app.login4

import android.app.Application
import android.os.Looper
import app.api4.RetrofitProvider
import app.httpdns.HttpDnsManager
import app.session.AuthSession
import app.storage2.StorageManager
import com.daltavia.feature.login.register.ui.RegLoadingView
import com.daltavia.feature.login.register.ui.RegisterPresenter
import com.elradex.login.common.bean.LoginBean
import app.router.config.Router
import login.callback.LoginCallback
import org.robolectric.RuntimeEnvironment
import login.model.LoginAction
import login.model.LoginChannel
import login.view.LoginStatusView
import member.api2.RegisterRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.assertThrows
import app.exception.ApiException
import member.auth.MemberApi
import app.member.captcha.AuthApi
import app.network.auth.TokenRefresher
import app.util7.Crypto
import com.cydanix.start.StandIn
import com.cydanix.start.StandIn.data
import okhttp3.OkHttpClient
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.ApiServer
import android.view.View
import android.view.ViewGroup
import com.cydanix.feature.member.delete.bindphone.ChangePhoneFragment
import com.cydanix.feature.member.delete.bindphone.ValidOldPhoneFragment
import android.widget.EditText
import android.widget.TextView
import app.dranolor.dialog.NavigatorHolder
import cn.com.elradex.login.api.mvp.view.LoginGuideFragment
import cn.com.elradex.login.api.mvp.view.LoginGuideFragmentV2
import com.cydanix.MainActivity
import com.cydanix.app.App
import com.cydanix.start.ProgramStart
import com.cydanix.start.ShadowMMKV
import com.cydanix.start.ShadowRetrofitPlatform
import com.tencent.mmkv.MMKV
import org.robolectric.Robolectric
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit
import com.cydanix.feature.member.delete.R as DeleteR
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneLoginTest {

    /**
     * One object implements the status view, the login callback and the registration loading view,
     * so it can be handed to both presenters; it keeps each onVerified's code and bean in call
     * order, plus the last loading flag.
     */
    private class Results : LoginStatusView, LoginCallback, RegLoadingView {
        val verified = mutableListOf<Pair<Int?, LoginBean?>>()
        /**
         * Starts true, so waiting for !busy only ends after the registration presenter has
         * reported loading false.
         */
        var busy = true
        override fun sendCaptchaFinish(phoneNumber: String, action: LoginAction) {}
        override fun showLoading(isLoading: Boolean) {}
        override fun loginResult(success: Boolean) {}
        override fun onVerified(success: Boolean, code: Int?, data: LoginBean?, type: LoginChannel, action: LoginAction) {
            verified += code to data
        }
        override fun onFallback(success: Boolean, action: LoginAction, type: String?) {}
        override fun setLoading(loading: Boolean) { busy = loading }
        override fun showNickname(nickname: String) {}
        override fun showServerAvatar(avatar: String) {}
    }

    /**
     * Polls done for up to ten seconds, idling the main looper between tries so that callbacks
     * posted to it run, and sleeping 20 ms so background threads can progress; after the loop it
     * asserts done one last time.
     */
    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assert(done())
    }

    /**
     * A new phone: the code the server's log shows (standing in for the SMS) logs in, a wrong one gets
     * the app's error code; the new phone registers, and its next login is a login to that member.
     */
    @Test
    fun aNewPhoneLogsInWithTheCodeFromTheServersLogAndRegisters() {
        // The documents are read through a path relative to the working directory, so the test
        // must run from the module directory.
        val server = ApiServer.start(Paths.get("src/main/assets/server/documents.json"))
        // The configured URL is saved before it is replaced, and RetrofitProvider is reset after
        // the change and again after the finally block restores it.
        val savedUrl = HttpDnsManager.config.server.serverUrl
        HttpDnsManager.config.server.serverUrl = server.baseUrl()
        RetrofitProvider.resetData()
        try {
            Router.initialize(RuntimeEnvironment.getApplication(), null) // the registration's last step opens the home
            StorageManager.initialize(RuntimeEnvironment.getApplication()) // the app's stores, where login saves the member
            val results = Results()
            // The presenter reports verification through listener and status through its view, and
            // both are the same Results.
            val presenter = CaptchaLoginPresenter(results).apply { listener = results }
            val phone = "139 0000 0009"
            // Each call sends a new code and waits until the server log grows past its earlier
            // size, then takes the digits after "code is" from the newest entry, so an older code
            // is never picked up.
            fun code(): String {
                val before = server.log().size
                presenter.sendCaptcha(phone, LoginAction.LOGIN)
                until { server.log().size > before }
                return Regex("code is (\\d+)").find(server.log().last())!!.groupValues[1]
            }
            val sent = code()
            assertEquals(4, sent.length) // as many digits as the app's code inputs take
            // The wrong code is chosen to differ from the sent one: 1111 if 0000 was sent,
            // otherwise 0000 (for example, a sent 4821 gives 0000).
            presenter.loginWithCaptcha(phone, if (sent == "0000") "1111" else "0000", LoginAction.LOGIN, "", null, null)
            until { results.verified.size == 1 }
            // The attempt with the wrong code must come back with error code 61021.
            assertEquals(61021, results.verified[0].first)

            presenter.loginWithCaptcha(phone, sent, LoginAction.LOGIN, "", null, null)
            until { results.verified.size == 2 }
            // A phone with no member yet verifies with action "register" and an auth_id, which the
            // registration presenter is built from.
            val register = results.verified[1].second!!
            assertEquals("register", register.action)

            // The registration presenter receives a nickname, a count, a date and a null hint
            // through its show methods; the test then waits until it reports loading false.
            RegisterPresenter(register.auth_id!!, results, RegisterRepository()).apply {
                showTitle("新朋友")
                showCount(1)
                showDate(2000, 1, 2)
                showHint(null)
            }
            until { !results.busy }
            // Registration must have saved a user id in AuthSession, and the token refresh and the
            // last login are checked against that id.
            val id = AuthSession.getUserId()
            assertNotNull(id)
            // the app's token refresh, with the id and token the registration saved, keeps the member logged in
            HttpDnsManager.config.server.authorizationApi = "/auth/v1/login" // as the app's start (SdkInitializer) sets it
            // requestToken gets no old token and the saved id as a string; the second element of
            // its result is the server's answer, and authorizationApi is cleared right after so
            // that later tests do not inherit it.
            val refreshed = TokenRefresher().requestToken(null, id.toString(), OkHttpClient()).second
            HttpDnsManager.config.server.authorizationApi = ""
            assertEquals(0, refreshed?.code)
            assertTrue(!refreshed?.token.isNullOrEmpty())

            presenter.loginWithCaptcha(phone, code(), LoginAction.LOGIN, "", null, null)
            until { results.verified.size == 3 }
            val login = results.verified[2].second!!
            assertEquals("login", login.action)
            // The third login, made with a newly sent code, must reach the member that
            // registration created, with the nickname given there.
            assertEquals(id, login.id)
            assertEquals("新朋友", login.nickname)
        } finally {
            // Login saved the token and id under these keys in default storage; removing them
            // keeps later tests from starting with this session.
            StorageManager.defaultStorage.remove("pre_local_user_token")
            StorageManager.defaultStorage.remove("pre_local_user_id")
            server.stop()
            HttpDnsManager.config.server.serverUrl = savedUrl
            RetrofitProvider.resetData()
        }
    }

    /**
     * Changing the phone: the old phone's code gives a bind id, the new phone's code moves the
     * member to the new phone, and the new phone then logs in to the same member.
     */
    @Test
    fun theMemberChangesItsPhoneAndLogsInWithTheNewOne() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        val results = Results()
        val presenter = CaptchaLoginPresenter(results).apply { listener = results }
        fun code(phone: String): String {
            val before = server.log().size
            presenter.sendCaptcha(phone, LoginAction.LOGIN)
            until { server.log().size > before }
            return Regex("code is (\\d+)").find(server.log().last())!!.groupValues[1]
        }
        // Phones and codes go to AuthApi encrypted with the MEMBER key; the !! fails the test if
        // encryption returns null.
        fun secret(value: String) = Crypto.encrypt(value, Crypto.CipherKey.MEMBER)!!
        val auth = StandIn.api(AuthApi::class.java)
        val oldCode = code("138 0000 0001")
        // Checking the old phone's code with action "verification" yields the bind_id that the
        // rebind call needs.
        val check = mapOf("phone" to secret("13800000001"), "captcha" to secret(oldCode), "action" to "verification")
        val bindId = auth.verifyPhone(check).data()!!.bind_id!!
        // A rebind with a code never sent to the new phone must fail: execute throws ApiException,
        // and its message carries the error code.
        val refused = assertThrows(ApiException::class.java) { auth.rebindPhone(secret("13900000077"), secret("0000"), bindId).execute() }
        assertTrue(refused.message!!.contains("61021")) // the new phone's code is checked
        // The new phone's own code, fetched through code(), moves member 1001 to the new phone.
        val changed = auth.rebindPhone(secret("13900000077"), secret(code("139 0000 0077")), bindId).execute()
        assertEquals(0, changed.body()!!.code) // an answer the app's ResponseBaseBean<Void> takes

        // The login uses the spaced form of the phone, while the rebind used the bare digits; both
        // must name the same phone for member 1001 to come back.
        presenter.loginWithCaptcha("139 0000 0077", code("139 0000 0077"), LoginAction.LOGIN, "", null, null)
        until { results.verified.size == 1 }
        assertEquals("login" to "1001", results.verified[0].second!!.action to results.verified[0].second!!.id)
    }

    /** From the logged-in start (member 1001), the mine tab's settings, then 账号安全: [job] runs on its pages (NavigatorHolder's current page). */
    private fun onAccountSafety(job: (ApiServer, () -> View) -> Unit) {
        val jvmHandler = Thread.getDefaultUncaughtExceptionHandler() // the app's start installs its own
        // The documents are found through ProgramStart.assets() here, not through a path in the
        // source tree.
        val server = ApiServer.start(ProgramStart.assets().resolve("server/documents.json"))
        try {
            // The host entries point the app's HTTP and socket clients at this server, and they
            // must be written before the activity is built.
            MMKV.mmkvWithID("daltavia_not_clear", MMKV.MULTI_PROCESS_MODE).apply {
                putString("pre_host_mi", server.baseUrl())
                putString("pre_host_mi_wss", server.socket().url())
                putBoolean("pre_show_permission_dlg", true)
            }
            // A session for member 1001 with token "token" is stored, and the tests send that same
            // token as Authorization when they query the server directly.
            MMKV.mmkvWithID("daltavia", MMKV.MULTI_PROCESS_MODE).apply {
                putString("pre_local_user_token", "token")
                putString("pre_local_user_id", "1001")
                putString("mi_api_token_1001", "token")
                putString("current_member_info", "{\"id\":\"1001\",\"rose_count\":0}") // the member as login saves it, without its phone
            }
            ProgramStart.networkUp()
            val app = RuntimeEnvironment.getApplication()
            // MainActivity is started with the launcher intent, then the main looper is idled for
            // three seconds so the start's posted work settles before any tab is clicked.
            val home = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
            // The page is looked up through NavigatorHolder on every call, because each click can
            // replace the current fragment.
            fun page() = NavigatorHolder.getCurrentFragment()!!.requireView()
            // the mine tab's settings, then 账号安全
            home.findViewById<com.daltavia.core.uikit.navigationbar.UiKitBottomNavigationBar>(com.cydanix.feature.echo.echo_api.R.id.bottom_navigation_bar).getTabAt(4)!!.performClick()
            // Each step waits until its target is shown before clicking it, because navigation
            // completes through the looper.
            until { home.findViewById<View>(com.cydanix.member.api.R.id.iv_icon_6)?.isShown == true }
            home.findViewById<View>(com.cydanix.member.api.R.id.iv_icon_6).performClick()
            until { page().findViewById<View>(com.cydanix.member.setting.R.id.itemAccountSafe)?.isShown == true }
            page().findViewById<View>(com.cydanix.member.setting.R.id.itemAccountSafe).performClick()
            until { page().findViewById<View>(DeleteR.id.SECOND_ITEM)?.isShown == true }
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // past the rows' double-tap guard
            // job receives the server, for reading SMS codes and checking results, and page, for
            // the current page's view.
            job(server, ::page)
        } finally {
            // The server is stopped and the handler restored even when navigation or the job
            // fails.
            server.stop()
            Thread.setDefaultUncaughtExceptionHandler(jvmHandler)
        }
    }

    /**
     * From the logged-in start, the bound-phone page (the mine tab's settings, 账号安全, its phone row) shows the
     * member's phone and changes it: the old phone's code, then the
     * new phone and its code; the app says 绑定成功，请重新登录 and logs out to the login guide, and
     * the stand-in's member has the new phone.
     */
    @Test
    @Config(application = App::class, shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class],
        instrumentedPackages = ["app.crash2", "com.core.log.loglib.service.xlog", "javacrash", "retrofit2", "member.auth"])
    /**
     * With lazy loading, App is created only when onAccountSafety first asks for the application,
     * which happens after the MMKV entries are written.
     */
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun theBoundPhonePageChangesThePhoneAndLogsOut() = onAccountSafety { server, page ->
        page().findViewById<View>(DeleteR.id.SECOND_ITEM).performClick()
        // Takes the code from the newest log entry, which must be the SMS to that phone; the loop
        // waits for that entry before calling this.
        fun code(phone: String) = Regex("SMS to $phone: your login code is (\\d+)").find(server.log().last())!!.groupValues[1]
        // The stored member has no phone, so the masked number on the tip can only come from the
        // member info the page loads from the server.
        until { page().findViewById<TextView>(DeleteR.id.TIP_TEXT)?.text == "138****0001" }
        page().findViewById<View>(DeleteR.id.SUBMIT_BUTTON).performClick()
        // The same steps run on two pages in order: the old phone on ValidOldPhoneFragment, then
        // the new phone on ChangePhoneFragment. On each page the test types the phone, taps
        // HINT_TEXT to send a code, types that code and confirms.
        for ((phone, step) in listOf("13800000001" to ValidOldPhoneFragment::class.java, "13900000077" to ChangePhoneFragment::class.java)) {
            until { step.isInstance(NavigatorHolder.getCurrentFragment()) }
            val view = page()
            view.findViewById<EditText>(DeleteR.id.PHONE_EDIT).setText(phone)
            view.findViewById<View>(DeleteR.id.HINT_TEXT).performClick()
            until { server.log().lastOrNull()?.contains("SMS to $phone") == true }
            view.findViewById<EditText>(DeleteR.id.CODE_EDIT).setText(code(phone))
            view.findViewById<View>(DeleteR.id.CONFIRM_BUTTON).performClick()
        }
        // Either version of the login guide counts as the logout's destination.
        until { NavigatorHolder.getCurrentFragment().let { it is LoginGuideFragmentV2 || it is LoginGuideFragment } }
        // The toast's text is gathered from every TextView in its view through texts.
        assertEquals("绑定成功，请重新登录", texts(ShadowToast.getLatestToast().view))
        // The member info is read directly from the server with the old token, so the new phone is
        // checked on the server and not only in the UI.
        val info = java.net.URL(server.baseUrl() + "members/v1/info").openConnection().apply { setRequestProperty("Authorization", "token") }
        assertTrue(info.getInputStream().reader().readText().contains("\"phone\":\"13900000077\""))
    }

    /**
     * From the logged-in start, 账号安全 shows the WeChat row with the bound account (解绑微信); the row opens the unbind page,
     * whose code, sent to the member's own phone, unbinds it: the member's WeChat list is then empty.
     */
    @Test
    @Config(application = App::class, shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class],
        instrumentedPackages = ["app.crash2", "com.core.log.loglib.service.xlog", "javacrash", "retrofit2", "member.auth"])
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun accountSafetysWeChatRowUnbindsWeChat() = onAccountSafety { server, page ->
        until { page().findViewById<View>(DeleteR.id.FIRST_ITEM).let { it.isShown && texts(it).contains("解绑微信") } }
        page().findViewById<View>(DeleteR.id.FIRST_ITEM).performClick()
        until { NavigatorHolder.getCurrentFragment() is com.cydanix.feature.member.delete.bindwx.PhoneAuthWxFragment }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // past the double-tap guard
        // tipText sends the code to the member's own phone, 13800000001, and no number is typed
        // for it.
        page().findViewById<View>(DeleteR.id.tipText).performClick()
        until { server.log().lastOrNull()?.contains("SMS to 13800000001") == true }
        // The received code goes into the field whose id is wxAccountEdit.
        page().findViewById<EditText>(DeleteR.id.wxAccountEdit).setText(Regex("your login code is (\\d+)").find(server.log().last())!!.groupValues[1])
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // sendCodeText is clicked after another second, so that it also gets past the double-tap
        // guard.
        page().findViewById<View>(DeleteR.id.sendCodeText).performClick()
        // Each call reads the member's WeChat bindings from the server again, so the wait ends
        // once the unbinding has reached it.
        fun bound() = java.net.URL(server.baseUrl() + "auth/v1/wx_auth_info").openConnection().apply { setRequestProperty("Authorization", "token") }
            .getInputStream().reader().readText()
        until { bound().contains("\"wx_auth_info\":[]") }
    }

    /**
     * Joins, depth first, the text of every TextView under v; for example, a group holding
     * TextViews "a" and "b" gives "ab". Other views add nothing, and null gives an empty string.
     */
    private fun texts(v: View?): String = when (v) {
        is TextView -> v.text.toString()
        is ViewGroup -> (0 until v.childCount).joinToString("") { texts(v.getChildAt(it)) }
        else -> ""
    }

    /** One-click login: the carrier's token for a known phone logs in to that phone's member. */
    @Test
    fun oneClickLoginGivesTheCarrierPhonesMember() {
        val server = ApiServer.start(Paths.get("src/main/assets/server/documents.json"))
        val savedUrl = HttpDnsManager.config.server.serverUrl
        HttpDnsManager.config.server.serverUrl = server.baseUrl()
        RetrofitProvider.resetData()
        try {
            // The carrier token carries the phone number of a known member, so the expected answer
            // is member 1002.
            val params = hashMapOf("loginToken" to "carrier-token-13800000002", "action" to "login")
            // The risk tokens are empty strings, not null, so they are still sent as query
            // parameters.
            val login = RetrofitProvider.getInstanceForClass(app.login.LoginApi::class.java)
                .jiguangAuth(params, "", "").execute().body()!!.data!!
            assertEquals("login" to "1002", login.action to login.id)
            assertNotNull(login.token)
        } finally {
            server.stop()
            HttpDnsManager.config.server.serverUrl = savedUrl
            RetrofitProvider.resetData()
        }
    }

    /**
     * A cancelled member's phone login asks whether to take the cancel back (as the login guide shows it):
     * 是 restores the account, which the member's info then shows.
     */
    @Test
    @Config(shadows = [ShadowMMKV::class])
    fun aCancelledMembersLoginTakesTheCancelBack() = StandIn.run { server ->
        Router.initialize(RuntimeEnvironment.getApplication(), null) // the restored login opens the home
        StandIn.signIn("1001", "token")
        val auth = StandIn.api(AuthApi::class.java)
        // To get a cancelled member, 1001 is cancelled through the API first: a logout captcha is
        // sent, the code from the log is confirmed with action "logout", and then logout is
        // called.
        auth.sendCaptcha(mapOf("action" to "logout")).execute()
        val sms = Regex("code is (\\d+)").find(server.log().last())!!.groupValues[1]
        auth.authenticatePhone(mapOf("captcha" to Crypto.encrypt(sms, Crypto.CipherKey.MEMBER)!!, "action" to "logout")).execute()
        auth.logout().execute()
        // Signing in with nulls clears the session, so the phone login that follows starts logged
        // out.
        StandIn.signIn(null, null)
        val results = Results()
        val presenter = CaptchaLoginPresenter(results).apply { listener = results }
        // The log size is taken before sending, so the wait ends only on this send's entry.
        val sent = server.log().size
        presenter.sendCaptcha("138 0000 0001", LoginAction.LOGIN)
        until { server.log().size > sent }
        presenter.loginWithCaptcha("138 0000 0001", Regex("code is (\\d+)").find(server.log().last())!!.groupValues[1], LoginAction.LOGIN, "", null, null)
        until { results.verified.isNotEmpty() }
        val cancelled = results.verified.single().second!!
        // A cancelled member's verification comes back with action "logouting" instead of "login".
        assertEquals("logouting", cancelled.action)
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        // This Navigator implements only setEntryPoint, which shows the given dialog fragment
        // under the tag "ask" so the test can find it; every other call does nothing.
        NavigatorHolder.install(object : app.dranolor.dialog.Navigator { // the app's container shows the entry point it is given
            override val fragmentManager: androidx.fragment.app.FragmentManager? get() = activity.supportFragmentManager
            override fun navigate(builder: app.dranolor.dialog.NavigationRequest) {}
            override fun popBack() {}
            override fun popBackStack(tag: String) {}
            override fun setEntryPoint(fragment: androidx.fragment.app.Fragment, addToBackStack: Boolean, tag: String) =
                (fragment as androidx.fragment.app.DialogFragment).showNow(activity.supportFragmentManager, "ask")
            override fun containsFragment(fragmentManager: androidx.fragment.app.FragmentManager?, fragment: Class<out androidx.fragment.app.Fragment>) = false
            override fun getCurrentFragment(): androidx.fragment.app.Fragment? = null
            override fun showDialog(dialog: androidx.fragment.app.DialogFragment, fragmentManager: androidx.fragment.app.FragmentManager?, showFlags: Int, interval: app.dialog2.ShowInterval?) {}
        })
        // processVerifyResult with the cancelled bean must bring up the prompt through
        // setEntryPoint; the presenter's callbacks do nothing here.
        app.login3.LoginPresenter(object : login.listener.LoginCallback { // the login guide hands its verified login to this presenter
            override fun startRegister(loginBean: LoginBean) {}
            override fun goBind(loginBean: LoginBean) {}
            override fun showWechatLoginDialog(memberId: String) {}
        }, login.remote.LogoutHelper()).processVerifyResult(true, 0, cancelled, LoginChannel.CAPTCHA)
        // The dialog's decor view is searched with find, which returns the first TextView reading
        // exactly the given text, depth first, or null.
        val ask = (activity.supportFragmentManager.findFragmentByTag("ask") as androidx.fragment.app.DialogFragment).requireDialog().window!!.decorView
        fun find(v: View, text: String): View? = if (v is TextView && v.text.toString() == text) v else
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }
        find(ask, "是")!!.performClick()
        // The wait needs both the status-update request and a toast, so the restore's answer has
        // been handled before the info is read.
        until { server.requests().any { it.path == "/auth/v1/logouts/update_logouts_status" } && ShadowToast.getLatestToast() != null }
        // The info is requested with the cancelled bean's own token, and is_logout false shows
        // that the server restored the account.
        val info = java.net.URL(server.baseUrl() + "members/v1/info").openConnection().apply { setRequestProperty("Authorization", cancelled.token) }
        assertTrue(info.getInputStream().reader().readText().contains("\"is_logout\":false"))
    }
}
