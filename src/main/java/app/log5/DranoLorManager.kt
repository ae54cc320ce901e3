/*
 * Sets up the APM SDK with fixed reporting options, then tags the session with the device ABI.
 * initApm reads the current user id, channel and market config when it is called and passes them
 * to one nested builder. After that it adds a device_abi parameter. setUserId updates the user on
 * the SDK later.
 */
package app.log5

import android.content.Context
import android.os.Build
import app.apm.ApmSdk
import app.common3.ChannelManager
import app.config8.MarketConfig
import app.log6.LogFacade
import app.session.AuthSession
import com.cydanix.MainActivity

/**
 * APM 性能监控初始化封装
 */
object DranoLorManager {

    /**
     * 初始化方法
     * 初始化APM模块并上报ABI类型
     */
    fun initApm(context: Context) {
        val tag: String = TAG
        LogFacade.info(tag, "init ::")
        // This is read only once. A null id is sent as an empty string, so any later change has to
        // go through setUserId.
        val id: String? = AuthSession.userId

        // 初始化APM模块
        ApmSdk.initialize(context) {
            // debug模式
            setDebug(false)
            // 渠道信息
            setChannel(ChannelManager.channel)
            // 代码分支
            setCodeTag("foru-3.2.300")
            // 支持的abi
            setAbi("arm64")
            // 设置用户信息
            setUserId(id ?: "")
            // 监控项
            setMonitors(emptySet())
            // 回传
            uploader {
                setTokenServerUrl(MarketConfig.stsUrl)
                setInitialDelay(3000)
                // 30 * 1000 is the Int 30000, widened to Long for the setter. The initial delay
                // stays at 3000.
                setInterval((30 * 1000).toLong())
            }
            // APM采集模块
            collect {

                // 启动配置
                startupConfig {
                    setLaunchActivity(MainActivity::class.java.name)
                    setMainActivity(MainActivity::class.java.name)
                }
                // 网络配置
                okHttpConfig {
                    setEnableUpload(false)
                    setUseIncludeRule(true)
                    // Only URLs matching this STS base plus a trailing slash are included. This
                    // base comes from sdkConfig, not from the stsUrl used for the uploader above.
                    setIncludes(setOf(MarketConfig.sdkConfig.stsUrl + "/"))
                }
                // 卡顿配置
                blockConfig {
                    setMinBlockMills(5000)
                }
                // 函数采集
                functionConfig { setMinBlockMills(100) }
                // 数据库慢查询
                dbConfig {
                    setMinTime(20)
                    setTables(setOf("msg", "conversation", "member", "sync_result"))
                }
            }
        }

        // 上报ABI类型
        val supportedAbis: Array<String> = Build.SUPPORTED_ABIS
        val abi: String?
        if (supportedAbis.contains("arm64-v8a")) {
            abi = "arm64"
        } else {
            abi = "arm32"
        }
        // This runs after initialize returns, so the parameter goes to an SDK that is already
        // initialized.
        ApmSdk.putParam("device_abi", abi)
    }

    /**
     * 设置用户ID
     */
    fun setUserId(userId: String) {
        ApmSdk.setUserId(userId)
    }

    /**
     * 获取标签
     */
    private val TAG: String = DranoLorManager::class.java.simpleName
}
