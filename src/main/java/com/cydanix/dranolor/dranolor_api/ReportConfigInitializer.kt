/*
 * Applied as a configuration lambda, it copies the captured recording, voice-activity, interval
 * and keep-time settings onto a report config and derives minVolume from volume.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.utils.DranoLorReportUtil

class ReportConfigInitializer(
    private val switchRecord: Boolean,
    private val enableVad: Boolean,
    private val reportInterval: Long,
    private val speakersKeepTime: Long,
    private val volume: Int
) : Function1<DranoLorReportUtil.Config, Unit> {
    /**
     * The volume is not clamped, so 40 gives a minVolume of about 102 and 120 gives about 306.
     */
    override fun invoke(config: DranoLorReportUtil.Config) {
        config.switchRecord = this.switchRecord
        config.enableVad = this.enableVad
        config.reportInterval = this.reportInterval
        config.speakersKeepTime = this.speakersKeepTime
        // scales the 0..100 volume to 0..255
        config.minVolume = this.volume * 2.55f
    }
}
