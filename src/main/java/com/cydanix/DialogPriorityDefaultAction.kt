/*
 * Reads the module configuration and copies its enableDialogPriority flag into the navigator
 * config's animationsEnabled. When the config or its tt_enable_list is absent, the value defaults
 * to true.
 */
package com.cydanix

import app.config6.ConfigManager
import app.dranolor.dialog.NavigatorHolder
import com.cydanix.feature.config.bean.AppConfiguration

object DialogPriorityDefaultAction : (NavigatorHolder.NavigatorConfig) -> Unit {

    override fun invoke(config: NavigatorHolder.NavigatorConfig) {
        val appConfig = ConfigManager.moduleConfigHolder.get()
        val enableDialogPriority = appConfig?.tt_enable_list?.enableDialogPriority ?: true
        config.animationsEnabled = enableDialogPriority
    }
}
