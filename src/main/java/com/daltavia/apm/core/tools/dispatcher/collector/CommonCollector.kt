/*
 * Copies each key of ApmSdk.extraParams, with its value, into the collected JSON as a top-level
 * entry.
 */
package com.daltavia.apm.core.tools.dispatcher.collector

import android.content.Context
import app.apm.ApmSdk
import org.json.JSONObject

class CommonCollector : ICollector {
    override fun collect(context: Context, collectData: JSONObject) {
        val extraParams = ApmSdk.extraParams
        extraParams.keys.forEach { collectData.put(it, extraParams[it]) }
    }

}
