/*
 * Reports whether free storage exceeds the configured minimum. It returns true when the config,
 * its storage check block or the switch is missing or off.
 */
package com.cydanix

import app.common3.StorageInfo
import app.config6.ConfigManager
import com.cydanix.feature.config.bean.AppConfiguration

/**
 * storage check helper
 */
object StorageCheckHelper {

    fun isStorageSufficient(): Boolean {
        val appConfig: AppConfiguration? = ConfigManager.moduleConfigHolder.get() as AppConfiguration?
        val storageCheckSwitch = appConfig?.tt_ab_switch?.storageCheckCfg ?: return true
        if (!storageCheckSwitch.check_switch) {
            return true
        }
        // The comparison is strict, so available bytes equal to downloadGiftMinStorageSize count
        // as insufficient.
        return StorageInfo.getAvailableStorageBytes() > storageCheckSwitch.downloadGiftMinStorageSize
    }
}
