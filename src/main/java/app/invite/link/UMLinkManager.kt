/*
 * Sets up the Umeng deep link SDK, collects invite codes from incoming link parameters and sends
 * them to the server for binding. preInitUmeng and initUmeng configure the SDK. handleUMLinkIntent
 * passes an intent's data to the SDK, and the SDK's onLink callback overwrites the two shared
 * invite code fields. The first time it is called, handleUMLinkIntent also requests install params
 * and replays any returned uri through the same listener. bindInviteCodes reads those fields
 * afterwards and sends one bind request per non-empty code, so it only sees codes that a link
 * callback has already stored. bindInviteCodes, handleUMLinkIntent, preInitUmeng and initUmeng
 * return at once unless the app's package name equals the configured primary package.
 */
package app.invite.link

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher as RequestExecutor
import app.common3.AppGlobals
import app.common3.ChannelManager
import app.config8.MarketConfig
import app.log6.LogFacade
import app.storage2.StorageManager
import com.cydanix.invite.bean.InviteCoreRequestBean
import com.umeng.commonsdk.UMConfigure
import com.umeng.umlink.MobclickLink
import com.umeng.umlink.UMLinkListener
import java.util.HashMap

/**
 * Umeng 深度链接生命周期管理器。
 *
 * 负责以下职责：
 *  - 初始化并预初始化 Umeng SDK；
 *  - 处理运行时接收到的 Umeng 链接 Intent；
 *  - 通过 Install Params API 获取安装参数。
 *
 * 获得的邀请码缓存于 [inviteCode] / [inviteCodeWithdraw]，并通过 [bindInviteCodes] 绑定至用户账号。
 */
object UMLinkManager {

    private const val UMENG_APP_KEY = "YOUR_UMENG_APP_KEY"

    /** 新版邀请码（参数键：`invite_code`），在收到链接后暂存，供 [bindInviteCodes] 绑定。 */
    var inviteCode: String? = null

    /** 通用邀请码（参数键：`invite_code_withdraw`），在收到链接后暂存，供 [bindInviteCodes] 绑定。 */
    var inviteCodeWithdraw: String? = null

    /** 是否已暂存可绑定的邀请码（任一即可）。 */
    fun hasValidInviteCode(context: Context): Boolean =
        !inviteCode.isNullOrEmpty() || !inviteCodeWithdraw.isNullOrEmpty()

    // ---- 邀请绑定 -----------------------------------------------------------

    /**
     * 将已获取的邀请码绑定至当前用户账号。
     */
    fun bindInviteCodes() {
        // Outside the primary package nothing is sent, even when codes are already cached.
        if (!isAllowedProcess) return
        // Each code is bound on its own, so the call may send zero, one or two requests; an empty
        // string counts as no code.
        if (!inviteCode.isNullOrEmpty()) {
            val apiBind = RetrofitProvider.instance
                .getInstanceForClass(InviteBindApi::class.java)
            val request = InviteCoreRequestBean().apply {
                invite_code = inviteCode
            }
            // The callbacks only log, and neither field is cleared on any outcome, so calling
            // bindInviteCodes again resends the same codes.
            RequestExecutor.enqueue(apiBind.bindNewInvite(request), autoHandleError = false) {
                onSuccess { _, _ ->
                    LogFacade.info("ULinkManager", "handleUMLinkURI::bindInviteCode onResponse")
                }
                onError { _, _ ->
                    LogFacade.info("ULinkManager", "handleUMLinkURI::bindInviteCode onError")
                }
                onFailure { _, _ ->
                    LogFacade.info("ULinkManager", "handleUMLinkURI::bindInviteCode onFailure")
                }
            }
        }
        // The withdraw code goes to the common bind endpoint, not the new-invite one.
        if (!inviteCodeWithdraw.isNullOrEmpty()) {
            val apiCommonBind = RetrofitProvider.instance
                .getInstanceForClass(InviteBindApi::class.java)
            val commonRequest = InviteCoreRequestBean().apply {
                invite_code = inviteCodeWithdraw
            }
            RequestExecutor.enqueue(apiCommonBind.bindCommonInvite(commonRequest), autoHandleError = false) {
                onSuccess { _, _ ->
                    LogFacade.info("ULinkManager", "handleUMLinkURI::commonInviteBind onResponse")
                }
                onError { _, _ ->
                    LogFacade.info("ULinkManager", "handleUMLinkURI::commonInviteBind onError")
                }
                onFailure { _, _ ->
                    LogFacade.info("ULinkManager", "handleUMLinkURI::commonInviteBind onFailure")
                }
            }
        }
    }

    // ---- 链接处理 -----------------------------------------------------------

    /**
     * 处理包含 Umeng 链接数据的 [intent]。
     */
    fun handleUMLinkIntent(context: Context, intent: Intent?, from: String?) {
        if (!isAllowedProcess) return
        // A null intent or an intent without data hands a null uri to the SDK.
        val intentData = intent?.data
        LogFacade.info("ULinkManager", "handleUMLink，data:$intentData, from:$from")

        val linkListener = object : UMLinkListener {
            override fun onError(p0: String?) {
                LogFacade.info("ULinkManager", "handleUMLinkURI::onError: p0=$p0")
            }
            override fun onInstall(p0: HashMap<String, String>?, p1: Uri?) {
                LogFacade.info("ULinkManager", "handleUMLinkURI::onInstall: p0=$p0, p1=$p1")
            }
            override fun onLink(p0: String?, p1: HashMap<String, String>?) {
                LogFacade.info("ULinkManager", "handleUMLinkURI::onLink: path=$p0, params=$p1")
                // Both fields are replaced on every link callback, so a link with only invite_code
                // sets inviteCodeWithdraw to null and erases a code stored earlier.
                inviteCode = p1?.get("invite_code")
                inviteCodeWithdraw = p1?.get("invite_code_withdraw")
            }
        }

        // The same listener is reused for the install uri below, so codes from either source land
        // in the same fields.
        MobclickLink.handleUMLinkURI(context, intentData, linkListener)

        // 若尚未获取过安装参数，则通过 Install Params API 获取。
        if (!StorageManager.notClearStorage.getBoolean("hasGetULinkInstallParams", false)) {
            // The flag is written only in onInstall, so if this call ends in onError or onLink,
            // the next handleUMLinkIntent fetches install params again.
            MobclickLink.getInstallParams(context, false, object : UMLinkListener {
                override fun onError(p0: String?) {
                    LogFacade.info("ULinkManager", "onError: p0=$p0")
                }
                override fun onInstall(installParams: HashMap<String, String>?, uri: Uri?) {
                    LogFacade.info("ULinkManager", "getInstallParams::onInstall: installParams=$installParams, uri=$uri")
                    // Replaying the install uri through linkListener makes its parameters go
                    // through the same onLink path that stores the invite codes.
                    if (uri != null && uri.toString().isNotEmpty()) {
                        MobclickLink.handleUMLinkURI(context, uri, linkListener)
                    }
                    // The flag is set even when no uri came back, so install params are not
                    // requested again.
                    StorageManager.notClearStorage.putBoolean("hasGetULinkInstallParams", true)
                }
                override fun onLink(p0: String?, p1: HashMap<String, String>?) {
                    LogFacade.info("ULinkManager", "getInstallParams::onLink: p0=$p0, p1=$p1")
                }
            })
        }
    }

    // ---- SDK 初始化 ------------------------------------------------------

    /** 仅当应用包名与 [MarketConfig] 中配置的主包名一致时可用（友盟 AppKey 属于主包）。 */
    val isAllowedProcess: Boolean
        get() = AppGlobals.appContext.packageName == MarketConfig.instance.packageConfig.primaryPackage

    /**
     * 预初始化 Umeng 深度链接 SDK。
     */
    fun preInitUmeng(context: Context) {
        // Both SDK setup calls sit behind the same package check as link handling.
        if (!isAllowedProcess) return
        UMConfigure.setLogEnabled(false)
        UMConfigure.enableAplCollection(false)
        UMConfigure.preInit(
            context,
            UMENG_APP_KEY,
            ChannelManager.instance.channel,
        )
    }

    /**
     * 完成 Umeng 深度链接 SDK 的完整初始化。
     */
    fun initUmeng(context: Context) {
        if (!isAllowedProcess) return
        UMConfigure.init(
            context,
            UMENG_APP_KEY,
            ChannelManager.instance.channel,
            UMConfigure.DEVICE_TYPE_PHONE,
            "",
        )
    }
}
