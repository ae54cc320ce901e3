/*
 * Central hub that holds a weakly referenced context, a mutable Config and a set of
 * ShareServiceProvider instances, and also acts as a provider itself. configure or initialize
 * stores the context and config, then registers CoreRouter into that set. getService2 walks the
 * registered providers and returns the first non-null service. CoreRouter itself answers only
 * requests for WebShareService, with its WeChatShareService default. Before initialize runs, the
 * set is empty and getService2 returns null.
 */
package core.share

import android.content.Context
import app.share.WeChatShareService
import app.share.WebShareService
import app.share.core.ShareService
import app.share.core.ShareServiceProvider
import java.lang.ref.WeakReference

/**
 * 作为核心站点，负责中央枢纽的工作
 */
object CoreRouter : ShareServiceProvider {

    //// 配置 ////

    /**
     * 周边信息
     */
    class Config(

        /**
         * 是否调试
         */
        var debug: Boolean = false,

        /**
         * 小程序 ID
         */
        var miniProgramId: String? = "YOUR_MINI_PROGRAM_ID",

        /**
         * 微信小程序 - 是否预览
         */
        var miniProgramPreview: Boolean = false,

        /**
         * 微信小程序 - 微信 App ID
         */
        var wxAppId: String? = null,

        /**
         * 会员 ID
         */
        var memberId: String? = null,

        /**
         * 会员邀请码
         */
        var inviteCode: String? = null,


    ) {
        override fun toString(): String {
            return "Config(debug=$debug, miniProgramId=$miniProgramId, miniProgramPreview=$miniProgramPreview, wxAppId=$wxAppId, memberId=$memberId, inviteCode=$inviteCode)"
        }
    }


    private val TAG = CoreRouter::class.java.simpleName

    /**
     * A weak reference, so the router does not keep the context alive; getAppContext returns null
     * before initialize or after the context is collected.
     */
    private var appContext: WeakReference<Context>? = null

    /**
     * Starts as a default Config, so getConfig never returns null; configure edits this same
     * instance in place.
     */
    private var config: CoreRouter.Config = CoreRouter.Config()

    private val providers = HashSet<ShareServiceProvider>()


    override fun <T : ShareService> getService(type: Class<T>): ShareService? {
        return when (type) {
            // Every other type gives null, which lets getService2 move on to the next provider.
            WebShareService::class.java -> defaultProvider
            else -> null
        }
    }


    /**
     * 配置
     */
    fun configure(context: Context, init: Config.() -> Unit) {
        // The lambda edits the current config object, and initialize then sets that same instance
        // again, so earlier edits are kept.
        getConfig().init()
        initialize(context, getConfig())
    }

    /**
     * 初始化
     */
    @JvmStatic
    fun initialize(context: Context, config: CoreRouter.Config) {
        getLogger().i(TAG, "initialize()")
        // 记录上下文
        appContext = WeakReference(context)
        // 设置配置
        setConfig(config)
        // 将自己绑定到服务
        register(CoreRouter)
    }

    /**
     * 注册服务
     */
    @JvmStatic
    fun register(router: ShareServiceProvider) {
        providers.apply {
            if (contains(router).not()) {
                add(router)
            }
        }
    }

    /**
     * 设置配置
     */
    @JvmStatic
    fun setConfig(config: CoreRouter.Config?) {
        getLogger().i(TAG, "setConfig()")
        // A null config is logged and ignored, and the previous config stays in place.
        config?.let {
            getLogger().i(TAG, "setConfig :: $it")
            this.config = it
        } ?: run {
            getLogger().e(TAG, "setConfig :: config is null, skipped")
        }
    }

    /**
     * 获取配置
     */
    fun getConfig(): CoreRouter.Config {
        return config
    }

    /**
     * 获取上下文
     */
    fun getAppContext(): Context? {
        return appContext?.get()
    }


    /**
     * 默认的分享服务
     */
    private val defaultProvider = WeChatShareService()


    /**
     * 获取服务（通过类型）
     */
    @JvmStatic
    fun <T : ShareService> getService2(service: Class<T>): T? {
        getLogger().i(TAG, "getService :: service = ${service.name}, providers = $providers")
        // A HashSet has no fixed iteration order, so if several providers answer the same type,
        // which one is returned is not fixed.
        for (provider in providers) {
            provider.getService(service)?.let {
                return it as T
            }
        }
        return null
    }

}
