package com.daltavia.apm.core.tools.dispatcher.collector

import android.content.Context
import org.json.JSONObject

/**
 * One source of APM report fields: collect writes its keys into collectData.
 */
interface ICollector {
    fun collect(context: Context, collectData: JSONObject)
}
