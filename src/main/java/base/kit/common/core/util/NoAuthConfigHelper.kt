package base.kit.common.core.util

import com.daltavia.core.common.bean.NoAuthConfig

/**
 * Holds the member-rights configuration (NoAuthConfig) the swipe-card, chat and profile pages
 * read. One instance serves the whole process; it starts from NoAuthConfig's defaults and its
 * bundled authConfig.json.
 */
object NoAuthConfigHelper {
    @Volatile
    private var config: NoAuthConfig? = null

    @JvmStatic
    fun getConfig(): NoAuthConfig? {
        return config ?: synchronized(this) {
            config ?: NoAuthConfig().also { config = it }
        }
    }

    @JvmStatic
    fun getAuthConfig(): NoAuthConfig? = getConfig()

    @JvmStatic
    fun getNoAuthConfig(): NoAuthConfig? = getConfig()
}
