/*
 * Stores ApmSdk.commonParams under custom_data as one JSON-encoded string, not as a nested object.
 */
package com.daltavia.apm.core.tools.dispatcher.collector

import android.content.Context
import app.apm.ApmSdk
import org.json.JSONObject

class CustomCollector : ICollector {
    override fun collect(context: Context, collectData: JSONObject) {
        val customData = ApmSdk.commonParams
        collectData.put("custom_data", JSONObject(customData).toString())
    }

}
