package app.init

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.analytics3.AnalyticsSdk
import app.api2.ApiConfig
import app.api4.RetrofitProvider
import app.apm.ApmSdk
import app.chat.event.ConversationOpenEvent
import app.clock.Clock
import app.common2.NetworkUtil
import app.common3.AppGlobals
import app.common3.OaidHelper
import app.config7.FeatureConfig
import app.config7.GlobalHeaders
import app.event.bus.EventBusProxy
import app.event2.TeenEventNoneC
import app.dranolor.dialog.NavigationRequest
import app.gift.download2.GiftDownloadManager
import app.httpdns.HttpDnsManager
import app.log6.LogFacade
import app.notification.NotificationHelper
import app.pay.PayModule2
import app.pay.access.AccessChecker
import app.refresh.RefreshManager
import app.session.AuthSession
import app.storage2.StorageManager
import app.time.ServerClock
import app.util.StringUtils2
import app.util7.DateUtils2
import auth.model.LogoutInfo
import cn.com.elradex.R
import cn.com.elradex.login.api.mvp.view.LoginGuideFragment
import cn.com.elradex.login.api.mvp.view.LoginGuideFragmentV2
import com.opensource.svgaplayer.trace.ISvgaTrace
import com.velneto.core.uikit.picker.PickerDelegateFragment
import com.daltavia.base.common.utils.DeviceUtil
import com.daltavia.core.pay.wx.WxPayConfigHolder
import com.daltavia.core.uikit.component.ButtonDialogApi
import domain.sdk.DomainSdk
import java.util.Date
import privacy.protocol.PrivacyProtocolManager
import wechat.api.WxApiManager
import wechat.login.WeChatLoginManager

object MainApplication {
    lateinit var application: Application

    fun getAppContext(): Context = application

    /**
     * The flag is cleared both by the confirm button and by the dismiss listener, so it resets
     * however the kick-out dialog closes.
     */
    fun setKickOutShowing(value: Boolean) {
        isKickOutShowing = value
    }

    /**
     * time is epoch milliseconds, as taken by Date(long), and is shown in the message as
     * "yyyy-MM-dd HH:mm:ss".
     */
    class ForceLogoutDialogConfig(private val time: Long) :
        Function1<ButtonDialogApi, Unit> {
        override fun invoke(hintDialog: ButtonDialogApi) {
            hintDialog.setTitle(getAppContext().getString(R.string.force_logout_title))
            hintDialog.setMessage(
                getAppContext().getString(
                    R.string.force_logout_message,
                    DateUtils2.formatDate(Date(time), "yyyy-MM-dd HH:mm:ss")
                )
            )
            hintDialog.setSingleButton(
                getAppContext().getString(R.string.force_logout_confirm),
                KickOutDialogConfirm
            )
            hintDialog.setOnDismissListener(ForceLogoutExitAction)
        }

        object ForceLogoutExitAction : Function0<Unit> {
            override fun invoke() {
                setKickOutShowing(false)
                val tag = MainApplication.getTag()
                LogFacade.info(
                    tag,
                    "showKickOutDialog :: exit"
                )
            }
        }
    }

    private val TAG: String = MainApplication::class.simpleName ?: "MainApplication"
    private var isKickOutShowing: Boolean = false

    private val uniqueStrings: MutableSet<String> = mutableSetOf()

    /**
     * The privacy config is pulled before the flag is read, so the callback gets the state after
     * the refresh, not the cached one.
     */
    private fun pullAuthState(id: Int, callback: (Boolean) -> Unit) {
        PrivacyProtocolManager.instance.pullPrivacyConfig {
            callback.invoke(isIdEnabled(id))
        }
    }

    private fun isIdEnabled(id: Int): Boolean {
        return PrivacyProtocolManager.instance.isIdEnabled(id)
    }

    private object IdStateBridge : AccessChecker {
        /**
         * This reads the cached state synchronously, while checkAccess refreshes it first and
         * answers through the callback.
         */
        override fun isAccessible(id: Int): Boolean {
            return isIdEnabled(id)
        }

        override fun checkAccess(id: Int, callback: (Boolean) -> Unit) {
            pullAuthState(id, callback)
        }
    }

    private object FeatureInitAction : Function0<Unit> {
        override fun invoke() {
            HttpDnsManager.getConfig().configure(FeatureConfigInit)
        }

        object FeatureConfigInit : Function1<FeatureConfig, Unit> {
            override fun invoke(featureConfig: FeatureConfig) {
                featureConfig.configureGlobalHeaders(DeviceHeaderConfig)
            }

            object DeviceHeaderConfig : Function1<GlobalHeaders, Unit> {
                override fun invoke(globalHeaders: GlobalHeaders) {
                    // A null or empty OAID from DeviceUtil falls back to OaidHelper, so the header
                    // only falls back when the first source has nothing.
                    val oaid = DeviceUtil.getOaid()
                    globalHeaders.setOaid(
                        if (!oaid.isNullOrEmpty()) {
                            oaid
                        } else {
                            OaidHelper.instance.getOaid()
                        }
                    )
                }
            }
        }


    }

    /**
     * A stored "pre_host_mi" value wins, and a missing or empty one falls back to the default
     * host.
     */
    private fun checkPreHost(): String {
        var preHost = StorageManager.getNotClearStorage().getString("pre_host_mi") ?: ""
        if (StringUtils2.isEmpty(preHost)) {
            preHost = "https://api.example"
        }
        return preHost
    }

    private val lifecycleTracker = ActivityTracker()

    private class ActivityTracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityStarted(activity: Activity) {}

        // The set holds class names, so two resumed instances of one class count as one entry and
        // pausing either removes it.
        override fun onActivityResumed(activity: Activity) {
            uniqueStrings.add(activity::class.java.name)

            AppGlobals.instance.setForeground(true)
            AppGlobals.instance.setTopActivity(activity)

            NetworkUtil.setNetworkOverride(true)
            GiftDownloadManager.adjustThreadsForVisibility(true)
            GiftDownloadManager.setCpuThreadRatio()
        }

        // Remove first, then read the set, so foreground and the network override stay true only
        // while another tracked activity remains resumed.
        override fun onActivityPaused(activity: Activity) {
            uniqueStrings.remove(activity::class.java.name)
            AppGlobals.instance.setForeground(!uniqueStrings.isEmpty())
            NetworkUtil.setNetworkOverride(!uniqueStrings.isEmpty())
            // Top activity, download threads and download limits are reset only when the last
            // tracked activity pauses, not on every switch between screens.
            if (uniqueStrings.isEmpty()) {
                AppGlobals.instance.setTopActivity(null)
                GiftDownloadManager.adjustThreadsForVisibility(false)
                GiftDownloadManager.resetDownloadLimits()
            }
        }

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }

    /**
     * The clicked view is cast to TextView, so this throws ClassCastException if the button is any
     * other view type.
     */
    private object KickOutDialogConfirm : kotlin.jvm.functions.Function2<Dialog, View, Unit> {
        override fun invoke(dialog: Dialog, clicked: View) {

            setKickOutShowing(false)
            AuthSession.click(clicked as TextView, dialog)
        }
    }

    /**
     * Time comes from ServerClock instead of the device clock, so it follows the server even when
     * the local clock is set wrong.
     */
    private class ServerTimeProvider : Clock {
        override fun currentTimeMillis(): Long {
            return ServerClock.currentTimeMillis()
        }
    }


    private fun getTag(): String {
        return TAG
    }

    /**
     * This returns the live set used for foreground tracking, so anything a caller adds or removes
     * changes what onActivityPaused sees.
     */
    fun getUniqueStrings(): MutableSet<String> {
        return uniqueStrings
    }

    private object WxInitConfig :
        Function1<WeChatLoginManager.Config, Unit> {
        override fun invoke(initialize: WeChatLoginManager.Config) {
            // 初始化微信登录SDK
            initialize.configureWx(WxAppIdConfig)
        }


        object WxAppIdConfig : Function1<WxApiManager.Config, Unit> {
            override fun invoke(wxConfig: WxApiManager.Config) {
                wxConfig.setAppId("YOUR_WX_APP_ID")
            }
        }
    }

    private object LoadingSvgaConfig :
        Function1<RefreshManager.RefreshConfig, Unit> {
        override fun invoke(initialize: RefreshManager.RefreshConfig) {
            initialize.setLoadingSvgResource("uikit_loading_res.svga")
            initialize.setEnableConfigUi(false)
        }
    }

    private object WxPayInit :
        Function1<PayModule2.Config, Unit> {
        override fun invoke(initialize: PayModule2.Config) {
            initialize.configureWx(WxPayConfig)
        }

        object WxPayConfig : Function1<WxPayConfigHolder.Config, Unit> {
            override fun invoke(wxConfig: WxPayConfigHolder.Config) {
                wxConfig.setAppId("YOUR_WX_APP_ID")
            }
        }
    }

    private object ApiHostConfig :
        Function1<ApiConfig, Unit> {
        override fun invoke(initialize: ApiConfig) {
            initialize.setClient(RetrofitProvider.instance.getClient())
            // This applies the same rule as checkPreHost, so the base URL set on the next lines
            // resolves to the same host.
            val preHost = StorageManager.getNotClearStorage().getString("pre_host_mi") ?: ""
            initialize.setBaseUrl(if (StringUtils2.isEmpty(preHost)) "https://api.example" else preHost)
            initialize.setBaseUrl(checkPreHost())
        }
    }

    private object SvgaTraceBridge :
        ISvgaTrace {
        override fun track(
            eventName: String,
            callback: (HashMap<String, String>) -> Unit,
        ) {
            ApmSdk.getStorage().track(eventName, callback)
        }
    }

    private object MemberPickerInit : Function1<String, Unit> {
        /**
         * The picker opens for the member in the session store, not for the memberId passed in,
         * and both events are posted before it is shown.
         */
        override fun invoke(memberId: String) {
            // 发送事件
            EventBusProxy.post(TeenEventNoneC())
            EventBusProxy.post(ConversationOpenEvent())
            // 获取Member
            val member = AuthSession.getStore().getMember()
            // 处理成员选择
            PickerDelegateFragment.show(member.member_id)
        }
    }

    private class MemberConfig(private val memberId: String) :
        Function1<AnalyticsSdk.Config, Unit> {
        override fun invoke(config: AnalyticsSdk.Config) {
            // memberId comes from the constructor, while the behaviour id and sex are read from
            // the session at call time, so the two ids can differ.
            config.setMemberId(memberId)
            config.setBehaviorMemberId(AuthSession.getStore().getMember().member_id)
            config.setBehaviorMemberSex(
                AuthSession.getStore().getMember().sex
            )
        }
    }

    private object TimeoutConfig : Function1<DomainSdk.Config,
            Unit> {
        override fun invoke(initialize: DomainSdk.Config) {
            // 位置有效期，单位毫秒
            initialize.setLocationLimitTime(3000000L)
        }
    }

    private object LauncherIconConfig :
        Function1<NotificationHelper.NotifyConfig, Unit> {
        override fun invoke(initialize: NotificationHelper.NotifyConfig) {
            initialize.setNotifyIcon(R.mipmap.ic_launcher)

        }
    }

    private object OaidCallback : Function6<String?, Int, Int, String?, String, String, Unit> {
        override fun invoke(
            oaid: String?,
            status: Int,
            code: Int,
            msg: String?,
            cert: String,
            scene: String,
        ) {
            LogFacade.info(
                getTag(),
                "onCreate :: oaid = ${oaid}, status = ${status}, msg = ${msg}"
            )
        }
    }

    class LoginGuideNavigator(private val logoutInfo: LogoutInfo) : Function1<NavigationRequest, Unit> {

        override fun invoke(navigate: NavigationRequest) {
            navigate.setFragment(
                if (WeChatLoginManager.instance.isLimitV2Enabled())
                    LoginGuideFragmentV2.newInstance(logoutInfo.isAudit, logoutInfo.logoutDays)
                else
                    LoginGuideFragment.newInstance(
                        logoutInfo.isAudit,
                        logoutInfo.logoutDays
                    )
            )
            // The stack is cleared and the guide is kept off the back stack, so Back cannot return
            // to a screen from the logged-out session.
            navigate.setClearStack(true)
            navigate.setAddToBackStack(false)
        }

    }
}
