package com.daltavia.apm.core.tools.monitor

import app.apm.ApmSdk
import com.daltavia.apm.core.tools.monitor.base.BaseData
import com.daltavia.apm.core.tools.monitor.jobs.activity.inflate.InflateData
import com.daltavia.apm.core.tools.monitor.jobs.activity.render.RenderData
import com.daltavia.apm.core.tools.monitor.jobs.activity.startup2.StartupData2
import com.daltavia.apm.core.tools.monitor.jobs.useraction.ActionData

/**
 * Takes every record the monitors and trackers produce: the kinds the uploader sends on their own
 * go straight to it, every other kind goes through the SDK's dispatcher.
 */
object MonitorManager {

    @JvmStatic
    fun arrangeData(data: BaseData) {
        val uploader = ApmSdk.uploader
        when (data) {
            is StartupData2 -> uploader.uploadStartupData2(listOf(data))
            is RenderData -> uploader.uploadRenderData(listOf(data))
            is InflateData -> uploader.uploadInflateData(listOf(data))
            is ActionData -> uploader.uploadActionData(listOf(data), data.actionType ?: ActionData.ActionType.DEFAULT)
            else -> ApmSdk.dispatcher.dispatchData(data)
        }
    }
}
