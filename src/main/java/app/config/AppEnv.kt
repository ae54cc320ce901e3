/*
 * Supplies the API host for production or test, the analytics appId, and whether the test
 * environment is enabled.
 */
package app.config

import app.common3.AppGlobals

/**
 * 运行环境：正式/测试环境的接口域名与统计 appId。
 */
object AppEnv {

    class HostConfig(
        private val prodHost: String,
        private val testHost: String,
    ) {
        /**
         * Only the flag decides: true gives the test host, false gives production.
         */
        fun getHost(test: Boolean): String = if (test) testHost else prodHost
    }

    private val hostConfig = HostConfig("https://api.example", "https://api-test.example")

    @JvmStatic
    fun getHostConfig(): HostConfig = hostConfig

    @JvmStatic
    fun getAppLogId(): String = "YOUR_APPLOG_ID"

    @JvmStatic
    fun isTestEnv(): Boolean = AppGlobals.isTestEnabled()
}
