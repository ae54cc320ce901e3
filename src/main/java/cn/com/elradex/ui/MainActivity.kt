/*
 * Hosts the app's fragment container and chooses the first screen in onCreate: the login guide
 * without a session, the captcha last step when REGISTER_STEP is 1, otherwise the home route. It
 * registers with the event bus and the screen receiver in onCreate and releases both in onDestroy.
 * The liveCallShown flag gates the floating call view: LivePopupEvent shows it only while the flag
 * is false, and the close event clears the flag. onCreate and onNewIntent both record a push click
 * when the intent carries IntentData passing checkFrom(1).
 */
package cn.com.elradex.ui

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import cn.com.elradex.R
import cn.com.elradex.login.api.mvp.view.LoginGuideFragment
import cn.com.elradex.login.captcha.mvp.view.CaptchaFragmentLastStep
import cn.com.elradex.msg.api.view.LiveCallFloatView
import cn.com.elradex.ui.home.MainFragment

import com.elradex.live.common.receiver.ScreenBroadcastReceiver
import com.daltavia.core.common.bean.IntentData

import app.session.AuthSession as AppSession
import app.modules.shared.session.event.CallFinishEvent as LiveCallCloseEvent
import app.module.main.account.event.LivePopupEvent
import app.init.MainApplication
import app.tracking3.TrackEvent
import app.module.main.stat.push.tracker.PushTracker

import app.event.bus.EventBusProxy as EventBusHelper
import auth.model.LogoutInfo
import core.app.common.base.navigation.AnalyticsUtil
import app.log6.LogUtil
import app.storage2.StorageManager
import lib.tools.setup.ActivitySetup

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : AppCompatActivity() {

    private val logTag: String = MainActivity::class.java.simpleName

    private var mainFragment: MainFragment? = null
    private var liveCallFloatView: LiveCallFloatView? = null
    private var liveCallShown: Boolean = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveCallViewCloseEvent(event: LiveCallCloseEvent) {
        liveCallShown = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(0xFFFFFFFF.toInt()))
        setContentView(R.layout.app_activity_main)
        // Registered before the showFragment and openRoute calls below, which go through the same
        // AnalyticsUtil.
        AnalyticsUtil.setContainer(R.id.fl_container, supportFragmentManager)

        // Paired with unregister in onDestroy, so the subscribers below only receive events during
        // that span.
        EventBusHelper.register(this)

        // On a restore with a live session, no fragment is added here, because the FragmentManager
        // brings back the previous ones.
        if (savedInstanceState != null && AppSession.isLoggedIn()) {
            LogUtil.d(logTag, "onCreate :: reStore instance state")
        } else {
            // Null ids are logged as empty strings.
            val uid = AppSession.currentUid() ?: ""
            val auth_id = AppSession.currentAuthId() ?: ""
            LogUtil.d(logTag, "onCreate :: uid = $uid, auth_id = $auth_id")

            if (!AppSession.isLoggedIn()) {
                LogUtil.d(logTag, "onCreate :: go login")
                AnalyticsUtil.showFragment(LoginGuideFragment(), false)
            } else {
                // Only the stored value 1 resumes registration; a missing key reads as 0 and goes
                // home.
                if (StorageManager.getInstance().getInt("REGISTER_STEP", 0) == 1) {
                    LogUtil.d(logTag, "onCreate :: continue register")
                    AnalyticsUtil.showFragment(CaptchaFragmentLastStep(), false)
                } else {
                    ActivitySetup.setUp(this)
                    LogUtil.d(logTag, "onCreate :: go home")
                    // mainFragment is set only on this branch and stays null on every other path.
                    mainFragment = MainFragment().also {
                        AnalyticsUtil.openRoute(it, true, "/home/main")
                    }
                }
            }
        }

        // Runs on every path after setContentView, so findViewById can locate the view.
        initLiveCallView()

        // The as? cast gives null for a missing extra or a different type, which skips tracking.
        val intentData = intent?.getSerializableExtra("intent_data") as? IntentData
        LogUtil.d("PushNotifyService", "MainActivity-onCreate ::\nintentData = $intentData")
        if (intentData != null && intentData.checkFrom(1)) {
            PushTracker.track(TrackEvent().apply { setEventName("push_user_click") })
        }

        ScreenBroadcastReceiver.registerScreenReceiver(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
        ScreenBroadcastReceiver.unregisterScreenReceiver(this)
    }

    /**
     * No thread mode is given, so this runs on the posting thread; it only logs.
     */
    @Subscribe
    fun onLogoutEvent(event: LogoutInfo) {
        if (AppSession.isLoggedIn()) {
            LogUtil.d(logTag, "onLogoutEvent :: event = $event")
        } else {
            LogUtil.d(logTag, "onLogoutEvent :: kickOut = ${event.kickOut}, not login yet! skipped")
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Same push-click check as onCreate, applied to an intent delivered to the running
        // activity.
        val intentData = intent?.getSerializableExtra("intent_data") as? IntentData
        LogUtil.d("PushNotifyService", "MainActivity-onNewIntent ::\nintentData = $intentData")
        if (intentData != null && intentData.checkFrom(1)) {
            PushTracker.track(TrackEvent().apply { setEventName("push_user_click") })
        }
    }

    override fun onResume() {
        super.onResume()
        MainApplication.handleDelayedKickOut()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun popupLiveCallEvent(event: LivePopupEvent) {
        val member = event.member
        // Example: two popup events before a close event; the first shows the view and the second
        // is ignored. The flag is set even when liveCallFloatView is null.
        if (!liveCallShown) {
            liveCallShown = true
            liveCallFloatView?.show(member)
        }
    }

    private fun initLiveCallView() {
        // Null if the layout lacks this id; callers use ?. to allow that.
        liveCallFloatView = findViewById(R.id.live_call_view)
    }
}
