/*
 * Builds the account settings screen and wires each row to a web page, a fragment, a dialog or an
 * action. The binding is inflated once and kept, while `initTitleBar`, `initItems` and
 * `SettingPresenter.loadSettings` run on every `onCreateView`. Row visibility is decided at that
 * moment from remote config: lists holding the member id or package name, switches, and the
 * member's teen flag or role. `onCreate` registers with the event bus, snapshots the member and
 * starts page tracking, and `onDestroy` unregisters. `onResume` hides the soft keyboard and
 * rebuilds the mall entry, so it reflects changes made on other screens.
 */
package com.cydanix.member.setting.fragment

import app.session.AuthSession as AppSession
import com.cydanix.member.setting.fragment.R

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import com.cydanix.BatteryOptimizationHelper
import com.cydanix.ClipboardHelper
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.member.delete.view.AccountSafeFragment
import com.cydanix.member.setting.bean.UserSetting
import com.cydanix.member.setting.databinding.FragmentMemberSettingBinding
import com.cydanix.member.setting.dialog.MemberInputInviteCodeDialog
import com.cydanix.member.setting.fragment.greet.GreetSettingFragment
import com.cydanix.member.setting.fragment.teen.TeenModelSettingFragment
import com.cydanix.member.setting.test.TestDomainActivity
import cn.com.elradex.mine.setting.NotificationSettingFragment
import com.daltavia.base.network.utils.NetPageUtil
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.component.DialogFactory.hintDialog
import com.daltavia.core.uikit.component.DialogFactory.showCommonDialog
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitHrefTextView
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.config6.ConfigManager
import com.cydanix.member.setting.links.getAppLinkHolder
import auth.AuthTokenProvider
import teen.callback.TeenSettingListener
import app.display.dpToPx
import app.event.bus.EventBusProxy
import bus.PrivacyAgreedEvent
import auth.model.LogoutInfo
import result.LiveResult
import app.config8.MarketConfig
import app.dranolor.dialog.NavigatorHolder
import app.teen.mode.SettingPresenter
import router.Router
import app.action2.UpdateScene
import org.greenrobot.eventbus.Subscribe
import teen.feature.CustomerServiceLauncher
import app.ids3.AppUpdater
import web.urls.WebUrls

/**
 * Passes itself to `SettingPresenter`, so the presenter's results come back through the
 * `TeenSettingListener` overrides below.
 */
class MemberSettingFragment : BaseFragment(), TeenSettingListener {

    /**
     * Keeps repeated taps on the logout row from stacking confirmation dialogs. The confirm,
     * cancel and dismiss handlers each set it back to false, so the row works again once the
     * dialog is gone.
     */
    var isShowingExitDialog = false

    /**
     * Stays null until the first `onCreateView` and is then reused across view recreations. Before
     * that, `initItems` returns early and the safe calls in `initMallCenter` and `initTitleBar` do
     * nothing.
     */
    private var mBinding: FragmentMemberSettingBinding? = null

    /**
     * Member snapshot taken in `onCreate` and read only by the agreement-row visibility checks. A
     * role change after creation shows up only once the fragment is created again.
     */
    private var mSelf: Member? = null

    /**
     * Lazy, so the presenter is first built by the `loadSettings` call in `onCreateView`.
     */
    private val mPresenter by lazy { SettingPresenter(this) }

    override fun showSettings(setting: UserSetting?) {
    }

    override fun onToggleSettingFailed(
        sceneType: String?,
        oldSceneValue: Int?,
        code: Int,
        error: String?
    ) {
    }

    /**
     * Code 0 opens the host certification page from module config in the webview with a title bar.
     * A missing URL shows a failure toast instead. Any other code shows the server message, except
     * 10015, which shows nothing. For example, code 3 with message "x" toasts "x".
     */
    fun onEnterHostCertificationApplyPage(message: String?, code: Int) {
        if (code == 0) {
            // A null at any level of the config chain yields an empty string, which sends the
            // code-0 case into the toast branch.
            val url = ConfigManager.getModuleConfigHolder().get()?.tt_ab_switch?.setting_host_certification?.h5_url?:""
            if (!TextUtils.isEmpty(url)) {
                Router.buildRoute("/webview")
                    .addParameter("url", url)
                    .addParameter("show_title_bar", true)
                    .navigate()
            } else {
                ToastUtils.showText("跳转失败，请联系客服")
            }
        } else {
            if (code != 10015) {
                ToastUtils.showText(message)
            }
        }
    }

    override fun notifySettingToggled(sceneType: String?, sceneValue: Int?) {
    }

    private fun initItems() {
        val member = AppSession.getStore().getMember()
        // No view yet means nothing is wired. This matters only if the method is called before
        // `onCreateView`.
        val binding = mBinding ?: return
        with(binding) {
            // The test browser row appears only when the configured list contains this member id.
            // A missing config at any level counts as not listed.
            val inTestBrowserList = ConfigManager.getConfigurationHolder().get()?.h5_common_cfg?.test_browser_user_list?.contains(member.member_id) ?: false
            if (inTestBrowserList) {
                itemTestBrowser.visibility = View.VISIBLE
                itemTestBrowser.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View?) {
                        Router.buildRoute("/dev/browser").navigate()
                    }
                })
            } else {
                itemTestBrowser.visibility = View.GONE
            }

            // `!= true` makes a null list hide the row, the same as a non-matching one. The click
            // listener is attached whether or not the row is visible.
            itemGiftEffectTest.visibility = if (ConfigManager.getConfigurationHolder().get()?.tt_gift_config?.effect_test_white_list?.contains(AppSession.getStore().getMember().member_id) != true) View.GONE else View.VISIBLE
            itemGiftEffectTest.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    Router.buildRoute("/gift/test_gift_effect").navigate()
                }
            })
            // Same membership rule as above, here against the domain backup test list. The row
            // opens `TestDomainActivity` directly instead of going through the router.
            itemTestDomain.visibility = if (ConfigManager.getConfigurationHolder().get()?.app_domain_backup?.test_enter_show_list?.contains(member.member_id) == true) View.VISIBLE else View.GONE
            itemTestDomain.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    val intent = Intent(context, TestDomainActivity::class.java)
                    activity?.startActivity(intent)
                }
            })
            val memberId = AppSession.getStore().getMember().member_id
            // Uses the module config, not the general configuration, for the show list, and reads
            // the member id from the store again.
            itemOperationsData.visibility = if (ConfigManager.getModuleConfigHolder().get()?.yunying_list_config?.show_list?.contains(memberId) == true) View.VISIBLE else View.GONE
            itemOperationsData.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    val config = ConfigManager.getModuleConfigHolder().get()?.h5_common_cfg
                    val host = config?.operations_watch_data_url
                    // Built at click time, so it uses the current token and user id. It goes into
                    // the dialog label, and the copy action is wired to the dialog's negative
                    // listener.
                    val url =
                        "${host}?authentication=${AuthTokenProvider.getToken()}&member_id=${AppSession.getUserId()}"
                    showCommonDialog {
                        setTitle("请复制链接使用电脑浏览器查看")
                        setLabel("数据地址:\n${url}")
                        setButtonText("复制链接")
                        setOnNegativeListener {
                            // The qualified `this` is needed because inside the dialog builder
                            // lambda `this` is the builder. With no attached context, nothing is
                            // copied.
                            this@MemberSettingFragment.context?.let {
                                ClipboardHelper.copyToClipboard(it, url, "数据查询地址")
                            }
                        }
                    }
                }
            })
            // A null member or null `is_young` counts as off. The captured value is what the click
            // passes to `TeenModelSettingFragment`, refreshed only when `initItems` runs again.
            val isTeenMode = member?.is_young ?: false
            itemTeenMode?.setBadge(if (isTeenMode) "已开启" else "未开启")
            itemTeenMode?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    NavigatorHolder.navigateTo(TeenModelSettingFragment.newInstance(isTeenMode))
                }
            })
            itemGreetSetting?.setOnClickListener {
                NavigatorHolder.navigateTo(GreetSettingFragment())
            }
            // A missing switch defaults to false and hides the invite-app row.
            val inviteAppSwitch = ConfigManager.getConfigurationHolder().get()?.tt_ab_switch?.invite_app_ulink_switch?:false
            if (inviteAppSwitch) {
                itemInviteApp.visibility = View.VISIBLE
            } else {
                itemInviteApp.visibility = View.GONE
            }
            itemInviteApp.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    // `AppGlobals.isTestEnabled()` picks the test host or the production host for
                    // the same page path.
                    val url =
                        if (AppGlobals.isTestEnabled()) "https://h5-test.app.example/webview/page/social/view/invitation/app/index.html" else "https://h5.app.example/webview/page/social/view/invitation/app/index.html"

                    // The current millis are appended as a `time` query value, so each click opens
                    // a different URL string. The title bar is turned off.
                    Router.navigateWithParams("/webview", "url" to "${url}?time=${System.currentTimeMillis()}", "show_title_bar" to false)
                }
            })
            // This switch also drives the invite-code row further down, so the two rows always
            // appear or hide together.
            val invite_friend_outside_switch = ConfigManager.getConfigurationHolder().get()?.tt_ab_switch?.invite_friend_out_cydanix_switch?:false
            if (invite_friend_outside_switch) {
                itemInviteFriend.visibility = View.VISIBLE
            } else {
                itemInviteFriend.visibility = View.GONE
            }
            itemInviteFriend.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    val url =
                        if (AppGlobals.isTestEnabled()) "https://h5-test.app.example/webview/page/social/view/invitation/index.html" else "https://h5.app.example/webview/page/social/view/invitation/index.html"

                    Router.navigateWithParams("/webview", "url" to "${url}?time=${System.currentTimeMillis()}", "show_title_bar" to false)
                }
            })
            // 联盟邀请开关明确关闭时隐藏
            val invite_league_switch = ConfigManager.getConfigurationHolder().get()?.tt_ab_switch?.invite_league_switch?:true
            if (invite_league_switch) {
                itemLeagueInvite.visibility = View.VISIBLE
            } else {
                itemLeagueInvite.visibility = View.GONE
            }
            itemLeagueInvite.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    val url = ConfigManager.getConfigurationHolder().get()?.h5_common_cfg?.league_invite_url
                    // A null or empty league URL makes the click do nothing.
                    if (TextUtils.isEmpty(url)) return
                    val h5_domin = "${url}?time=${System.currentTimeMillis()}"
                    Router.buildRoute("/webview").addParameter("url", h5_domin)
                        .navigate()
                }
            })
            // Reads the same switch as the invite-friend row above.
            val invite_friend = ConfigManager.getConfigurationHolder().get()?.tt_ab_switch?.invite_friend_out_cydanix_switch?:false
            if (invite_friend) {
                itemInviteCode.visibility = View.VISIBLE
            } else {
                itemInviteCode.visibility = View.GONE
            }
            itemInviteCode.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    NavigatorHolder.showDialog(MemberInputInviteCodeDialog())
                }
            })

            itemMsgSetting.setOnClickListener(View.OnClickListener {
                NavigatorHolder.navigateTo(NotificationSettingFragment.newInstance())
            })
            itemAccountSafe.setOnClickListener(View.OnClickListener {
                NavigatorHolder.navigateTo(AccountSafeFragment())
            })
            itemBlacklist.setOnClickListener(View.OnClickListener {
                NavigatorHolder.navigateTo(BlackListFragment.create())
            })
            itemCustomerService.setOnClickListener(View.OnClickListener {
                context?.let {
                    CustomerServiceLauncher.openCustomerServiceWebView(it, source = "setting")
                }
            })
            // Built with 5000L, unlike the no-argument listeners used by the other rows.
            itemUploadLog.setOnClickListener(object : NoDoubleClickListener(5000L) {
                override fun onNoDoubleClick(view: View?) {
                    // The loading view is shown before the route call and hidden only inside the
                    // observer below.
                    loadingView?.setLoadingTextColor(Color.parseColor("#303030"))
                    loadingView?.show("上传中...")

                    // The route result is observed only when it is a LiveResult<Int>.
                    val file = Router.navigate2("/upload/rtc/error_log")

                    val asyncRequest = file as? LiveResult<Int>
                    // 0 means success. Any other value is shown in the failure toast, so 7 gives a
                    // toast ending in "7".
                    asyncRequest?.observe {
                        loadingView?.hide()
                        if (it == 0) {
                            ToastUtils.showText("上传成功")
                        } else {
                            ToastUtils.showText("上传失败，错误码$it")
                        }
                    }
                }
            })
            // Hidden once battery optimization is already ignored for the app. The click checks
            // again, because the setting can change after this runs.
            itemBackgroundProtection.setVisibility(if (BatteryOptimizationHelper.isBatteryOptimizationIgnored(context)) View.GONE else View.VISIBLE)
            itemBackgroundProtection.setItemHeight(dpToPx(64))
            itemBackgroundProtection.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    if (BatteryOptimizationHelper.isBatteryOptimizationIgnored(context)) {
                        ToastUtils.showText("已开启")
                    } else {
                        showBackgroundProtectionDialog()
                    }
                }
            })
            itemPrivacySetting.setOnClickListener(View.OnClickListener {
                NavigatorHolder.navigateTo(MemberPrivacySettingFragment.newInstance())
            })

            // Visible for a league leader or `family_role` 4, using the `mSelf` snapshot. A null
            // `mSelf` hides the row.
            itemPlatformAgreement.visibility = when {
                mSelf?.is_league_leader() == true -> View.VISIBLE
                mSelf?.family_role == 4 -> View.VISIBLE
                else -> View.GONE
            }
            itemPlatformAgreement.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    val h5_domin = if (AppGlobals.isTestEnabled()) "https://h5-test.app.example/webview/page/social/view/user_platform_agreement/index.html" else "https://h5.app.example/webview/page/social/view/user_platform_agreement/index.html"
                    Router.buildRoute("/webview")
                        .addParameter("url", h5_domin)
                        .navigate()
                }
            })
            // Same rule as the platform agreement, with `family_role` 5 also allowed.
            itemAnchorAgreement.visibility = when {
                mSelf?.is_league_leader() == true -> View.VISIBLE
                mSelf?.family_role == 4 -> View.VISIBLE
                mSelf?.family_role == 5 -> View.VISIBLE
                else -> View.GONE
            }
            itemAnchorAgreement.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    val h5_domin = if (AppGlobals.isTestEnabled()) "https://h5-test.app.example/webview/page/social/view/user_anchor_agreement/index.html" else "https://h5.app.example/webview/page/social/view/user_anchor_agreement/index.html"
                    Router.buildRoute("/webview")
                        .addParameter("url", h5_domin)
                        .navigate()
                }
            })
            // Shown only when the module config list contains this app's package name. With no
            // context, "" is looked up instead.
            if (ConfigManager.getModuleConfigHolder().get()?.tt_ab_switch?.ab_ai_enable_list?.contains(context?.packageName ?: "") != true) {
                itemAiAgreement.setVisibility(View.GONE)
            } else {
                itemAiAgreement.setVisibility(View.VISIBLE)
            }
            itemAiAgreement.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    val h5_domin = if (AppGlobals.isTestEnabled()) "https://h5-test.app.example/webview/page/social/view/artificial_intelligence_agreement/index.html" else "https://h5.app.example/webview/page/social/view/artificial_intelligence_agreement/index.html"
                    Router.buildRoute("/webview")
                        .addParameter("url", h5_domin)
                        .navigate()
                }
            })
            itemCertification.setOnClickListener(View.OnClickListener {
                val url = if (AppGlobals.isTestEnabled()) "https://h5-test.app.example/webview/page/social/view/just_img/certification/index.html" else "https://h5.app.example/webview/page/social/view/just_img/certification/index.html"
                Router.navigateWithParams(
                    "/webview",
                    "url" to "${url}?time=${System.currentTimeMillis()}"
                )
            })
            itemUserSdk.setOnClickListener(View.OnClickListener {
                Router.navigateWithParams(
                    "/webview",
                    "url" to "${WebUrls.userSdkUrl}${System.currentTimeMillis()}"
                )
            })
            itemCollectionData.setOnClickListener(View.OnClickListener {
                Router.navigateWithParams(
                    "/webview",
                    "url" to "${WebUrls.collectionDataUrl}${System.currentTimeMillis()}"
                )
            })
            // The version badge is filled only while a context is attached.
            context?.let { ctx ->
                itemVersion.setBadge("版本号: ${getVersionName(ctx)}")
                itemVersion.setBadgeTextColor("#303030")
                itemVersion.setBadgeTextSize(14f)
            }
            itemVersion.setOnClickListener(View.OnClickListener {
                // Always passes `UpdateScene.MANUAL`, because the user started this check.
                AppUpdater.checkUpdate(context, UpdateScene.MANUAL, true)
            })
            itemLogout.setOnClickListener(View.OnClickListener {
                if (!isShowingExitDialog) {
                    isShowingExitDialog = true
                    // Only the positive button posts `LogoutInfo`. All three exits clear the
                    // guard, so a dismiss by back press or outside touch still re-enables the row.
                    val dialog: DialogFragment = hintDialog {
                        setTitle("是否退出当前账号？")
                        setPositiveButton("确定") {
                            EventBusProxy.post(LogoutInfo())
                            isShowingExitDialog = false
                        }
                        setNegativeButton("取消") {
                            isShowingExitDialog = false
                        }
                        setOnDismissListener {
                            isShowingExitDialog = false
                        }
                    }
                    NavigatorHolder.showDialog(dialog)
                }
            })
            // The two `{}` markers are filled in order by the two links, taken from the app link
            // holder at this moment.
            tvAgreement.setTemplate(
                "{}和{}",
                UiKitHrefTextView.Href("《用户服务协议》", ConfigManager.getAppLinkHolder().getLinks().userAgreementUrl),
                UiKitHrefTextView.Href("《用户隐私政策》", ConfigManager.getAppLinkHolder().getLinks().privacyPolicyUrl)
            )
            // Each link opens in the webview using the URL stored on the tapped `Href`.
            tvAgreement.setOnHrefClickListener({
                Router.navigateWithParams(
                    "/webview",
                    "url" to it.link
                )
            })
            itemCodeOfConduct.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    // Falls back to a built-in page when config has no value. A `time` parameter
                    // is appended before routing.
                    var url = ConfigManager.getConfigurationHolder().get()?.h5_common_cfg?.user_code_of_conduct?:"https://h5.app.example/webview/page/social/view/user_behavioral/index.html"
                    Router.navigateWithParams(
                        "/webview",
                        "url" to "${url}?time=${System.currentTimeMillis()}"
                    )
                }
            })
        }
    }

    /**
     * 按包名配置商城入口
     */
    private fun initMallCenter() {
        // `when` chooses the config field matching this build's package name. `MarketConfig`
        // supplies five package names, each mapped to its own URL field.
        val abAppStoreConfig =
            ConfigManager.getConfigurationHolder().get()?.tt_ab_switch?.ab_app_store_config
        val packageName = AppGlobals.appContext.packageName
        // An unlisted package name falls back to cydanix_url.
        val url = when (packageName) {
            MarketConfig.packageConfig.primaryPackage -> abAppStoreConfig?.cydanix_url
            MarketConfig.packageConfig.secondaryPackage -> abAppStoreConfig?.tianu_url
            MarketConfig.packageConfig.thirdPackage -> abAppStoreConfig?.foru_url
            MarketConfig.packageConfig.fourthPackage -> abAppStoreConfig?.jihui_url
            MarketConfig.packageConfig.fifthPackage -> abAppStoreConfig?.maida_url
            else -> abAppStoreConfig?.cydanix_url
        }
        // 没有商城地址或处于青少年模式时隐藏入口
        val isTeenMode = AppSession.getStore().getMember().is_young?:false
        // The listener is set even when the row is hidden, and it captures the URL chosen in this
        // call.
        mBinding?.itemMallCenter?.setVisibility(if (TextUtils.isEmpty(url) || isTeenMode) View.GONE else View.VISIBLE)
        mBinding?.itemMallCenter?.setOnClickListener {
            Router.buildRoute("/webview")
                .addParameter("url", url)
                .addParameter("show_title_bar", false)
                .navigate()
        }
    }

    private fun initTitleBar() {
        // The left image pops the navigator stack instead of finishing the activity.
        mBinding?.titleBar?.middleTitle?.text = "更多"
        mBinding?.titleBar?.leftImage?.setImageResource(R.drawable.back_icon)
        mBinding?.titleBar?.leftImage?.setOnClickListener(View.OnClickListener {
            NavigatorHolder.popBack()
        })
    }

    /**
     * Returns the installed `versionName`, or an empty string after logging when the package
     * lookup fails.
     */
    fun getVersionName(context: Context): String {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * The member snapshot is taken after the bus registration, so the visibility rules in
     * `initItems` see the member as it stood at creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusProxy.register(this)
        NetPageUtil.observePage(this, "member_info_set_page")
        mSelf=AppSession.getStore().getMember()

    }

    /**
     * The binding is inflated only once, but every call rewires all rows and reloads settings. A
     * recreated view therefore gets fresh visibility and listeners.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = FragmentMemberSettingBinding.inflate(inflater, container, false)
        }
        initTitleBar()
        initItems()
        mPresenter.loadSettings()

        return mBinding?.root
    }


    /**
     * Unregisters in `onDestroy` to match the register in `onCreate`, so events still arrive while
     * only the view is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusProxy.unregister(this)
    }

    /**
     * 隐私政策同意回调，更新成员信息
     */
    @Subscribe
    fun onPrivacyAgreedEvent(event: PrivacyAgreedEvent) {
        // Sets `real_status` to 1 on the stored member. It does not touch `mSelf` or redraw any
        // row.
        AppSession.getStore().updateMember { real_status = 1 }
    }

    /**
     * Hides any open keyboard using the window's decor token, then rebuilds the mall entry on
     * every resume so teen mode or config changes are picked up.
     */
    override fun onResume() {
        super.onResume()
        activity?.run {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                window.decorView.windowToken,
                0
            )
        }
        // 刷新商城入口
        initMallCenter()
    }


    /**
     * 后台保护说明弹窗，点击“去设置”申请忽略电池优化
     */
    private fun showBackgroundProtectionDialog() {
        // The message repeats `AppGlobals.getAppName()` in three places. "去设置" asks the system to
        // ignore battery optimization, and any exception from that request is caught and dropped
        // without feedback.
        NavigatorHolder.showDialog(hintDialog {
            setTitle("教程详情")
                setMessage(
                    "您在${AppGlobals.getAppName()}房间开麦且切换应用时，如果您的手机系统内存过满，可能导致" + "${AppGlobals.getAppName()}被系统后台限制，出现卡麦、掉麦、闪退等问题，允许${AppGlobals.getAppName()}省电策略的无限制,避免该原因导致的异常问题。操作步骤：应用信息页面找到省电策略，点击”省电策略”-选择”无限制”\n\n小提示：有些手机可能没有省电策略设置，可以关闭下应用的省电模式。")
            setNegativeButton("取消")
            setPositiveButton("去设置") {
                try {
                    context?.let { BatteryOptimizationHelper.requestIgnoreBatteryOptimizations(it) }
                } catch (e: java.lang.Exception) {
                }
            }
        })
    }

    /**
     * Takes no arguments, so the fragment reads everything it shows from the session store and
     * config when it runs.
     */
    companion object {
        fun newInstance(): MemberSettingFragment {
            return MemberSettingFragment()
        }
    }

}
