/*
 * Sets up the Getui, vivo and Huawei push clients at startup, then binds or unbinds the member on
 * login and logout: vivo by alias, Huawei by token. initialize stores the context weakly and
 * bindUser/unbindUser read it later, so initialize must run first; otherwise the vivo steps are
 * skipped and the Huawei calls receive a null context. Huawei token work runs on a background
 * thread and passes new tokens to PushDispatcher. Listeners share one copy-on-write list that
 * unbindUser empties.
 */
package push

import android.content.Context
import android.util.Log
import com.huawei.hms.aaid.HmsInstanceId
import com.igexin.sdk.PushManager
import com.vivo.push.PushClient
import com.vivo.push.PushConfig
import com.daltavia.base.push.bean.PushData
import huawei.HuaweiPushInitializer
import agconnect.AiSwitchEvent
import agconnect.OptionTagType
import app.push.dispatch.PushDispatcher
import app.push.listener.PushListener
import app.task3.Threads
import push.vendor.PushVendor
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Push服务初始化和状态同步
 */
object PushHelper {
    private val TAG = this::class.java.simpleName
    /**
     * Held weakly, so the context can be collected; the getter then yields null and later vivo
     * steps do nothing.
     */
    private var contextRef: WeakReference<Context>? = null
    private val context: Context? get() = contextRef?.get()
    /**
     * The copy-on-write list allows iteration while listeners are added or cleared;
     * addMessageListener rejects duplicates, the list itself does not.
     */
    val observers = CopyOnWriteArrayList<PushListener>()

    @JvmStatic
    fun initialize(context: Context) {
        PushLogger.logger.i(TAG, "initialize()")
        // Stored before vendor setup so that later bind and unbind calls can reach a context.
        contextRef = WeakReference(context)
        initializeGetuiPush(context)
        initializeVivoPush(context)
        initializeHuaweiPush(context)
    }

    @JvmStatic
    fun initializeGetuiPush(context: Context) {
        PushLogger.logger.i(TAG, "initializeGetuiPush ::")
        // MAC collection is turned off before initialize, which receives the application context.
        PushManager.getInstance().setMacEnable(context, false)
        PushManager.getInstance().initialize(context.applicationContext)
    }

    private fun initializeHuaweiPush(context: Context) {
        PushLogger.logger.i(TAG, "initializeHuaweiPush()")
        // 从assets中读取agconnect-services.json作为华为推送的配置
        AiSwitchEvent.getAgConnectOptions(context).addInputStreamProvider(object : OptionTagType(context) {
            // Returning null on IOException means a missing asset does not throw out of Huawei
            // setup.
            override fun getInputStream(context: Context): InputStream? = try {
                PushLogger.logger.i(TAG, "initializeHuaweiPush :: set agconnect-services.json")
                context.assets.open("agconnect-services.json")
            } catch (e: IOException) {
                null
            }
        })
        HuaweiPushInitializer.initialize(context)
    }

    private fun initializeVivoPush(context: Context) {
        PushLogger.logger.i(TAG, "initializeVivoPush ::")
        // Every Throwable from vivo setup is logged and swallowed, so Huawei setup, which runs
        // next, still happens.
        try {
            // The privacy statement is marked as agreed unconditionally.
            val pushConfig = PushConfig.Builder().agreePrivacyStatement(true).build()
            PushClient.getInstance(context).initialize(pushConfig)
            PushClient.getInstance(context).turnOnPush {
                PushLogger.logger.infoReport(TAG, "initializeVivoPush :: turnOnPush : state = $it", true)
            }
        } catch (e: Throwable) {
            PushLogger.logger.e(TAG, Log.getStackTraceString(e))
        }
    }

    /**
     * 登出推送
     */
    @JvmStatic
    fun unbindUser(memberId: String?) {
        // Order: the vivo alias is unbound, Huawei token deletion is queued in the background,
        // then all listeners are dropped, including those from addObserver.
        PushLogger.logger.infoReport(TAG, "logout(memberId=$memberId)", true)
        unRegisterVivoPush(memberId)
        unRegisterHuaweiPush()
        observers.clear()
    }

    /**
     * 登录推送
     */
    @JvmStatic
    fun bindUser(memberId: String?) {
        PushLogger.logger.infoReport(TAG, "login(memberId=$memberId)", true)
        registerVivoPush(memberId)
        registerHuaweiPush()
    }

    /**
     * 注册一个只接收推送消息的观察者
     */
    fun addObserver(push: (data: PushData?) -> Unit): PushListener {
        // Each call creates a new wrapper, so registering the same lambda twice gives two
        // listeners that the duplicate check cannot match. The vendor argument is dropped.
        return PushDataObserver(push).also(::addMessageListener)
    }

    private class PushDataObserver(private val onPush: (data: PushData?) -> Unit) : PushListener {
        override fun onMessage(serviceType: PushVendor, data: PushData?) {
            onPush(data)
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    //
    //  具体推送实现
    //
    /////////////////////////////////////////////////////////////////////////////////////////

    private fun registerHuaweiPush() {
        PushLogger.logger.i(TAG, "registerHuaweiPush()")
        // getToken blocks on a network request, so it runs off the calling thread.
        Threads.runInBackground {
            try {
                val appId = AiSwitchEvent.getAgConnectOptions(context).getString("client/app_id")
                PushLogger.logger.infoReport(TAG, "registerHuaweiPush :: requesting token : appId = $appId", true)
                val token = HmsInstanceId.getInstance(context).getToken(appId, "HCM")
                PushLogger.logger.infoReport(TAG, "registerHuaweiPush :: received new token : appId = $appId, token = $token", true)
                // The new token is passed to PushDispatcher tagged HUAWEI.
                PushDispatcher.dispatchClientId(PushVendor.HUAWEI, token)
            } catch (e: Exception) {
                PushLogger.logger.errorReport(TAG, "registerHuaweiPush :: failed, exp = ${e.message}", true)
                e.printStackTrace()
            }
        }
    }

    private fun registerVivoPush(memberId: String?) {
        PushLogger.logger.infoReport(TAG, "registerVivoPush :: memberId = $memberId", true)
        // A null or empty memberId, for example "", falls to the run branch and logs an error, and
        // nothing is bound.
        memberId?.takeIf { it.isNotEmpty() }?.let {
            context?.let { ctx ->
                PushClient.getInstance(ctx).turnOnPush { state ->
                    PushLogger.logger.infoReport(TAG, "registerVivoPush :: vivo : turnOnPush : state = $state", true)
                    // The alias is bound only inside the turnOnPush callback, after push has been
                    // switched on.
                    PushClient.getInstance(context).bindAlias(it) { bindState ->
                        PushLogger.logger.infoReport(TAG, "registerVivoPush :: vivo : bindAlias : bind state = $bindState, alias = " + PushClient.getInstance(context).alias, true)
                    }
                }
            }
            // Unit keeps the let non-null, so a valid memberId with a null context ends here
            // silently instead of reaching the error branch.
            Unit
        } ?: run {
            PushLogger.logger.errorReport(TAG, "registerVivoPush :: memberId is invalid", true)
        }
    }

    private fun unRegisterHuaweiPush() {
        PushLogger.logger.i(TAG, "unRegisterHuaweiPush()")
        Threads.runInBackground {
            try {
                val appId = AiSwitchEvent.getAgConnectOptions(context).getString("client/app_id")
                PushLogger.logger.infoReport(TAG, "unRegisterHuaweiPush :: appId = $appId", true)
                // Deletes the token for the same app id and "HCM" scope that registerHuaweiPush
                // requested.
                HmsInstanceId.getInstance(context).deleteToken(appId, "HCM")
            } catch (e: Exception) {
                PushLogger.logger.errorReport(TAG, "unRegisterHuaweiPush :: failed, exp = ${e.message}", true)
                e.printStackTrace()
            }
        }
    }

    private fun unRegisterVivoPush(memberId: String?) {
        PushLogger.logger.infoReport(TAG, "unRegisterVivoPush :: memberId = $memberId", true)
        memberId?.takeIf { it.isNotEmpty() }?.let {
            context?.let { ctx ->
                PushClient.getInstance(ctx).unBindAlias(it) { state ->
                    PushLogger.logger.infoReport(TAG, "unRegisterVivoPush :: unBindAlias : state = $state, alias = ${PushClient.getInstance(context).alias}}", true)
                }
            }
            Unit
        } ?: run {
            // Runs only when memberId is null or empty; a null context stops at the Unit above
            // without logging.
            PushLogger.logger.errorReport(TAG, "unRegisterVivoPush :: error, context is null", true)
        }
    }

    @JvmStatic
    fun addMessageListener(observer: PushListener?) {
        observer?.let {
            // contains compares with equals; PushDataObserver does not override it, so the match
            // is by instance.
            if (!observers.contains(it)) {
                PushLogger.logger.infoReport(TAG, "registerObserver :: observer = $observer", true)
                observers.add(it)
            } else {
                PushLogger.logger.warnReport(TAG, "registerObserver :: observer already registered", true)
            }
        } ?: run {
            PushLogger.logger.errorReport(TAG, "registerObserver :: observer is null", true)
        }
    }
}
