package app.update

import com.daltavia.feature.update.bean.AppVersions

/**
 * cb gets the success flag, error text and version data; after a network failure both are null.
 */
interface UpdateChecker {

    /**
     * 拉取更新
     * @param version 版本号
     * @param apiKey 应用API_KEY
     * @param channel 渠道key
     * @param isUserActive 是否为真实用户
     * @param supportAbi 支持的abi类型
     * @param cb 回调
     */
    fun checkUpdate(
        version: String,
        apiKey: String,
        channel: String,
        isUserActive: Boolean,
        supportAbi: String,
        cb: (Boolean, String?, AppVersions?) -> Unit
    )
}
