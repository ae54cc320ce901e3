/*
 * Chooses the test URL when debug is set, otherwise the production URL.
 */
package app.analytics3

import app.log6.Logger

val sdkLogger: Logger = AnalyticsSdk.logger

fun AnalyticsSdk.SdkConfig.currentSensorsUrl(): String? {
    return if (debug) {
        sensorsTestUrl
    } else {
        sensorsProdUrl
    }
}
