/*
 * Acts as a configuration callback for AnalyticsSdk.SdkConfig: invoke forwards to configure, which
 * sets memberId to an empty string.
 */
package app.init

import app.analytics3.AnalyticsSdk

object EmptyConfigInitializer : Function1<AnalyticsSdk.SdkConfig, Unit> {

    override fun invoke(config: AnalyticsSdk.SdkConfig) = EmptyConfigInitializer.configure(config)

    fun configure(config: AnalyticsSdk.SdkConfig) {
        config.memberId = ""
    }
}
