/*
 * Decides whether the market risk setting for the current sales channel applies to the running
 * build. getChannelRiskSetting picks the risk config block that matches the running package and
 * looks up the entry for the lowercased channel name. It then passes that entry's code_tag and
 * AppGlobals.pageTitle to isVersionAllowed. That check strips a package-specific prefix and
 * rejects tags that are empty or do not reduce to a non-zero integer. It then uses
 * compareCodeParts, so the setting applies only when the app tag is at least the configured one,
 * and otherwise the caller gets null.
 */
package com.cydanix

import app.common3.AppGlobals
import app.common3.ChannelManager
import app.config6.ConfigManager
import app.config8.MarketConfig
import app.log6.LogFacade
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.config.bean.ChannelSetting
import com.cydanix.feature.config.bean.MarketRiskConfig

/**
 *  渠道限制规则
 *  配置中 market_risk_config 字段信息
 */
object ChannelRiskChecker {
    private val TAG = this::class.java.simpleName

    fun isVersionAllowed(appCodeTag: String?, settingCodeTag: String?): Boolean{
        if (appCodeTag.isNullOrEmpty() || settingCodeTag.isNullOrEmpty()){
            return false
        }
        // The prefix to strip depends on which configured package the app runs as. The same prefix
        // is removed from both tags.
        val packageName: String = AppGlobals.appContext.packageName
        // Packages matching none of the known ones fall back to the "cydanix-" prefix.
        var codeTag = "cydanix-"
        if (packageName == MarketConfig.packageConfig.primaryPackage) {
            codeTag = "cydanix-"
        } else if (packageName == MarketConfig.packageConfig.secondaryPackage) {
            codeTag= "tianu-"
        } else if (packageName == MarketConfig.packageConfig.thirdPackage) {
            codeTag= "foru-"
        } else if (packageName == MarketConfig.packageConfig.fourthPackage) {
            codeTag= "jihui-"
        } else if (packageName == MarketConfig.packageConfig.fifthPackage) {
            codeTag= "maida-"
        }
        // Removes the prefix, dots and underscores, then reads the rest as one integer. For
        // example, "cydanix-1.2.3" becomes 123. Text that still is not a number becomes 0.
        val buildCode = appCodeTag.replace(codeTag,"").replace(".","").replace("_", "").toIntOrNull()?:0
        val settingCode = settingCodeTag.replace(codeTag,"").replace(".","").replace("_", "").toIntOrNull()?:0
        // A zero result covers several cases. These are a tag that is only the prefix, a tag with
        // non-digit text left, digits beyond Int range, and zero digits such as "cydanix-0.0". In
        // each case the setting is rejected.
        if (buildCode == 0 || settingCode == 0) {
            return false
        }
        // Equal tags pass. "cydanix-1.2.10" against "cydanix-1.3.0" compares 2 with 3, gets -1 and
        // is rejected.
        if (compareCodeParts(appCodeTag, settingCodeTag, codeTag) < 0) {//小于版本
           return false
        }
       return true
    }

    /**
     * Compares two code tags part by part, as numbers, after dropping codeTag, so "1.2.10" is
     * below "1.3.0"; a missing or non-numeric part counts as 0.
     */
    fun compareCodeParts(app: String, setting: String, codeTag: String): Int {
        // Dots and underscores both split parts, so "1_2" equals "1.2". Missing trailing parts
        // count as 0, so "1.2" equals "1.2.0".
        val a = app.replace(codeTag, "").split('.', '_').map { it.toIntOrNull() ?: 0 }
        val b = setting.replace(codeTag, "").split('.', '_').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val diff = a.getOrElse(i) { 0 }.compareTo(b.getOrElse(i) { 0 })
            if (diff != 0) return diff
        }
        return 0
    }

    /**
     *  渠道限制配置
     */
    fun getChannelRiskSetting(): ChannelSetting ? {
        val channel = ChannelManager.getChannel().lowercase()
        // If the module config is absent, the chain below yields a null setting. isVersionAllowed
        // then rejects its null code_tag, so the method returns null.
        val appConfig: AppConfiguration? = ConfigManager.moduleConfigHolder.get() as AppConfiguration?

        val packageName: String = AppGlobals.appContext.packageName
        // The primary package and any unmatched package both read the default market_risk_config.
        val marketConfig: MarketRiskConfig? = if (packageName == MarketConfig.packageConfig.secondaryPackage) {
            appConfig?.market_risk_config_tianu
        } else if (packageName == MarketConfig.packageConfig.thirdPackage) {
            appConfig?.market_risk_config_foru
        } else if (packageName == MarketConfig.packageConfig.fourthPackage) {
            appConfig?.market_risk_config_jihui
        } else if (packageName == MarketConfig.packageConfig.fifthPackage) {
            appConfig?.market_risk_config_maida
        } else{
            appConfig?.market_risk_config
        }
        // Channel keys must be lowercase to match, because the channel name was lowercased above.
        val channelSetting: ChannelSetting? = marketConfig?.channel_settings?.get(channel)
        LogFacade.info(TAG, "getChannelRiskSetting:: channel:: $channel,codeTag::${AppGlobals.pageTitle}${" channelSetting:: $channelSetting"}")
        if(isVersionAllowed(AppGlobals.pageTitle,channelSetting?.code_tag)){
            LogFacade.info(TAG, "getChannelRiskSetting: effect")
            return channelSetting
        }
        LogFacade.info(TAG, "getChannelRiskSetting: cancel")
        return null
    }
}
