/*
 * Function object that stamps the given provider's value onto a string map.
 */
package com.daltavia.core.rtc.service

import app.rtc.types.RtcProvider
import java.util.HashMap

internal class ServiceTypeTrackParams(private val serviceClientRTMPostEvent: RtcProvider) : (HashMap<String, String>) -> Unit {
    override fun invoke(it: HashMap<String, String>) {
        // Overwrites any existing "type" entry, mutating the caller's map in place.
        it["type"] = serviceClientRTMPostEvent.value
    }
}
