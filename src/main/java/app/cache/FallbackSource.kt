/*
 * Serves the constant config from ConfigManager's holder, choosing the test or production set by
 * the global test flag on each get.
 */
package app.cache

import app.api4.RetrofitProvider
import app.common3.AppGlobals
import app.config5.AppConstantConfig
import app.config6.ConfigManager

internal class FallbackSource : Refreshable<AppConstantConfig> {

    /**
     * Does nothing: the callback is never invoked, so callers waiting on it get no value.
     */
    override fun refresh(clientType : RetrofitProvider.ClientType, callback: ((AppConstantConfig) -> Unit)?) {}

    // Picks the alternate constant set while the test flag is on
    override fun get(): AppConstantConfig {
        return if (AppGlobals.isTestEnabled()) {
            fetchAlternate()
        } else {
            fetchPrimary()
        }
    }

    internal fun fetchPrimary() : AppConstantConfig =
        ConfigManager.getConfigHolder().prodConfig

    internal fun fetchAlternate() : AppConstantConfig {
        return ConfigManager.getConfigHolder().testConfig
    }
}
