/*
 * Holds process-wide permission state: one shared permission manager, a request filter, a Config
 * and a weakly held application context. initialize must run before getContext or context, which
 * otherwise throw. getPermissionConfig resolves per-permission settings from that Config.
 */
package app.permission

import android.content.Context
import app.permission2.PermissionConfig
import permission.request.LoggingPermissionFilter
import permission.request.PermissionManager
import permission.request.PermissionManagerImpl
import permission.request.PermissionRequestFilter
import java.lang.ref.WeakReference

object PermissionModule {

    private val TAG = this::class.java.simpleName

    @JvmStatic
    @get:JvmName("permissionManagerValue")
    val permissionManager: PermissionManager = PermissionManagerImpl()

    private var contextRef: WeakReference<Context>? = null
    @get:JvmName("permissionHandlerValue")
    var permissionHandler: PermissionRequestFilter = LoggingPermissionFilter()
        private set
    var config: Config = Config()
        private set

    fun getContext(): Context {
        return contextRef?.get()
            ?: throw RuntimeException("PermissionModule not initialized yet!")
    }

    fun initialize(context: Context, callback: ((Config) -> Unit)? = null) {
        logger.i(TAG, "initialize ::")
        // Only the application context is kept, and weakly, so an Activity passed in is not
        // retained; getContext throws if the reference has been cleared.
        this.contextRef = WeakReference(context.applicationContext)
        // The callback runs after the context is stored and gets the live Config, so assigning
        // permissionConfigs here changes later lookups.
        callback?.invoke(config)
    }

    fun getPermissionConfig(permission: String?): PermissionConfig? {
        // A null permission gives null; an entry in permissionConfigs wins, otherwise
        // PermissionConfig.fromPermission builds one from the name.
        return permission?.let { config.permissionConfigs[it] ?: PermissionConfig.fromPermission(it) }
    }

    data class Config(
        var permissionConfigs: Map<String, PermissionConfig> = mapOf(),
    )

    // ---- Other names the callers use: the module itself and its permission manager. ----

    @get:JvmName("instanceValue")
    val instance: PermissionModule get() = this

    @get:JvmName("contextValue")
    val context: Context get() = getContext()

    @JvmStatic
    fun get(): PermissionManager = permissionManager

    @JvmStatic
    fun getManager(): PermissionManager = permissionManager

    @JvmStatic
    fun getPermissionManager(): PermissionManager = permissionManager

    @JvmStatic
    fun getPermissionHandler(): PermissionManager = permissionManager

    @JvmStatic
    fun getLogger(): PermissionManager = permissionManager

    val i: PermissionManager get() = permissionManager
}
