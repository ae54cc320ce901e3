package app.route

import com.cydanix.ChannelRiskChecker
import app.log6.LogFacade
import app.privacy.store.AppContextHolder
import app.common3.ChannelInfo
import app.config6.ConfigManager
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.config.bean.ChannelSetting
import java.util.Locale

/**
 * 按当前渠道读取风控配置。
 */
object ChannelRiskSettings {
    const val TAG = "Oooo0"

    /**
     * 获取当前渠道生效的风控配置，版本未达标时返回 null。
     */
    fun getChannelRiskSetting(): ChannelSetting? {
        val channelName = ChannelInfo.getChannel()
        
        // Config keys are matched against the lower-cased channel name.
        val lowerChannel = channelName.lowercase(Locale.getDefault())
        val appConfiguration: AppConfiguration? = ConfigManager.getActiveConfigRef().get()
        
        // 安全读取对应的渠道 setting
        val channelSetting = appConfiguration?.market_risk_config_foru?.channel_settings?.get(lowerChannel)
        
        LogFacade.debug(TAG, "getChannelRiskSetting:: channel:: $lowerChannel,codeTag::${AppContextHolder.getCodeTag()} channelSetting:: $channelSetting")
        
        // 判定当前 App 打包版本（codeTag）是否大于或等于配置中的版本（code_tag）
        val isEffect = isVersionAtLeast(AppContextHolder.getCodeTag(), channelSetting?.code_tag)
        
        // A channel with no setting has a null code_tag, so it returns null here.
        if (isEffect) {
            LogFacade.debug(TAG, "getChannelRiskSetting: effect")
            return channelSetting
        }
        
        LogFacade.debug(TAG, "getChannelRiskSetting: cancel")
        return null
    }

    /**
     * 判定当前版本是否达标：去掉 "foru-" 后按 "." 和 "_" 分段逐段比较，任一为空或解析为 0 时不达标。
     */
    fun isVersionAtLeast(currentVersionStr: String?, targetVersionStr: String?): Boolean {
        if (currentVersionStr.isNullOrEmpty() || targetVersionStr.isNullOrEmpty()) {
            return false
        }

        // Separators are dropped and the digits read as one number, e.g. "foru-1.2.3" gives 123;
        // it only tells whether a tag can be read. Text that is still non-numeric becomes 0.
        val parseVersion = { version: String ->
            version.replace("foru-", "")
                .replace(".", "")
                .replace("_", "")
                .toIntOrNull() ?: 0
        }

        val currentVal = parseVersion(currentVersionStr)
        val targetVal = parseVersion(targetVersionStr)

        // 0 marks an unparseable version, so that case never passes.
        if (currentVal == 0 || targetVal == 0) {
            return false
        }

        // The parts are compared in order, so "1.2.10" is below "1.3.0"; a missing part counts as 0.
        return ChannelRiskChecker.compareCodeParts(currentVersionStr, targetVersionStr, "foru-") >= 0
    }
}
