package app.config6

import app.api4.RetrofitProvider
import app.storage2.StorageManager
import app.util7.JsonUtils

/**
 * After login, loads the full configuration and keeps it in the account's default storage under
 * "v3configuration", where GiftConfiguration.load and MomentConfigLoader.loadConfig read it.
 */
object ConfigLoader {

    private const val PREF_KEY_V3CONFIGURATION = "v3configuration"

    @JvmStatic
    fun load() {
        ConfigManager.configurationHolder.refresh(RetrofitProvider.ClientType.FULL) { config ->
            if (config != null) {
                StorageManager.defaultStorage
                    .putString(PREF_KEY_V3CONFIGURATION, JsonUtils.toJson(config))
            }
        }
    }
}
