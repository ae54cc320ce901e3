/*
 * Decides whether the running build meets a per-package code tag set in configuration.
 * isSupportVersion just calls checkCodeTag. That check needs the switch on, a non-empty AppGlobals
 * pageTitle and a non-empty map entry for the current package name. Both tags lose a
 * package-specific prefix, dots and underscores to become numbers. A zero number fails; otherwise
 * ChannelRiskChecker.compareCodeParts on the original strings decides.
 */
package com.cydanix.feature.config.bean

import com.cydanix.ChannelRiskChecker
import com.daltavia.core.common.bean.BaseBean
import app.common3.AppGlobals
import app.config8.MarketConfig
import app.log6.LogFacade

class ABCpSpaceNative : BaseBean() {
    var is_switch_on: Boolean = false
    var app_version_suppert_map: Map<String, String>? = null


    private fun checkCodeTag(): Boolean {
        if (!is_switch_on) return false
        val appCodeTag = AppGlobals.instance.pageTitle
        // A null map or an absent package key yields null, and the check below then returns false.
        val settingCodeTag = app_version_suppert_map?.get(AppGlobals.appContext.packageName)
        if (settingCodeTag.isNullOrEmpty() || appCodeTag.isNullOrEmpty()) return false
        var codeTagPrefix = "cydanix-"
        // Any package outside the five configured ones keeps the cydanix- prefix.
        when (AppGlobals.appContext.packageName) {
            MarketConfig.instance.getPackageConfig().primaryPackage -> {
                // 保持默认前缀
            }
            MarketConfig.instance.getPackageConfig().secondaryPackage -> {
                codeTagPrefix = "tianu-"
            }

            MarketConfig.instance.getPackageConfig().thirdPackage -> {
                codeTagPrefix = "foru-"
            }

            MarketConfig.instance.getPackageConfig().fourthPackage -> {
                codeTagPrefix = "jihui-"
            }

            MarketConfig.instance.getPackageConfig().fifthPackage -> {
                codeTagPrefix = "maida-"
            }

        }
        // Example: "cydanix-1.2_3" becomes "123", so 123; unparseable text gives 0.
        val appCodeTagNum: Int = appCodeTag.replace(codeTagPrefix, "")
            .replace(".", "").replace("_", "").toIntOrNull() ?: 0
        val settingCodeTagNum: Int = settingCodeTag.replace(codeTagPrefix, "")
            .replace(".", "").replace("_", "").toIntOrNull() ?: 0
        LogFacade.info(
            tag = "ABCpSpaceNative",
            message = "appCodeTag:$appCodeTag,settingCodeTag:$settingCodeTag,codeTagPrefix:$codeTagPrefix,appCodeTagNum:$appCodeTagNum,settingCodeTagNum:$settingCodeTagNum"
        )
        // Zero means the stripped text was not an integer, overflowed Int or was literally zero.
        // These numbers only gate the result; the string comparison decides, and a result of zero
        // or more counts as supported.
        return if (appCodeTagNum == 0 || settingCodeTagNum == 0) {
            false
        } else {
            ChannelRiskChecker.compareCodeParts(appCodeTag, settingCodeTag, codeTagPrefix) >= 0
        }
    }


    fun isSupportVersion() = checkCodeTag()

}
