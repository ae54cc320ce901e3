/*
 * Fills an AnalyticsSdk.SdkConfig before the analytics SDK uses it. It sets a fixed code tag and
 * version, debug mode from the test flag, the channel, tracking switches, production and test
 * endpoints, the auth token as member id, and the pre host as behavior base URL.
 */
package app.init

import app.analytics3.AnalyticsSdk
import app.common3.AppGlobals
import app.common3.ChannelManager
import app.option.ClientMode
import app.session.AuthSession

object PreInitConfigurer {

    fun configure(preInitialize: AnalyticsSdk.SdkConfig) {
        preInitialize.codeTag = "foru-3.2.300"
        preInitialize.debug = AppGlobals.isTestEnabled()
        preInitialize.appVersion = "3.2.300"
        //渠道
        preInitialize.channelid = ChannelManager.getInstance().channel
        preInitialize.isPatch = false
        preInitialize.enableH5 = false
        preInitialize.enableAutoTrack = true
        preInitialize.sensorsProdUrl = "https://sensors.example/sa?project=production"
        preInitialize.sensorsTestUrl = "https://sensors.example/sa?project=default"
        preInitialize.sensorsSdkMode = ClientMode.FULL
        // The token is read once when configure runs, so a token obtained later is not picked up
        // by this assignment.
        preInitialize.memberId = AuthSession.authToken
        preInitialize.behaviorBaseUrl =
            MainApplication.getPreHostOf(MainApplication.getInstance())
    }
}
