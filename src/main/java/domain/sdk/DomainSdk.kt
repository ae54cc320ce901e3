/*
 * Holds SDK-wide settings: initialize installs a NullLocatable as domainManager and lets the
 * caller change the shared Config in place before logging it.
 */
package domain.sdk

import android.content.Context
import app.location.Locatable
import app.location.impl.LocationRepository
import app.location.impl.NullLocatable
import app.log6.LogFacade

object DomainSdk {
    private val tag = javaClass.simpleName
    private val logger = LogFacade.newModule("base:location")

    private var domainManager: Locatable? = null
    private var apiDomainManager: Locatable = LocationRepository()
    private var config: Config = Config()

    @JvmStatic
    fun initialize(context: Context, config: ((Config) -> Unit)?) {
        this.domainManager = NullLocatable()

        // The lambda mutates the existing Config, so values from an earlier initialize call stay
        // unless overwritten.
        config?.invoke(this.config) //配置,用户使用时自行调用,默认无需调用

        logger.i(tag, "initialize :: config = ${this.config}")
    }


    /**
     * As a data class, Config prints all its fields in the initialize log line.
     */
    data class Config(
        var locationLimitTime: Long = 0,
        var enableFakeLocation: Boolean = false,

    )

}
