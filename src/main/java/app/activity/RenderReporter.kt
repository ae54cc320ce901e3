/*
 * Sends one render-cost report per activity class name, taken from ActivityRecord.renderCost, when
 * the render config enables that activity. Later calls for the same name are only logged.
 */
package app.activity

import app.apm.ApmSdk
import app.apm.getApm
import com.daltavia.apm.core.tools.monitor.MonitorManager
import com.daltavia.apm.core.tools.monitor.jobs.activity.render.RenderData

object RenderReporter {
    private val tag = this::class.java.simpleName
    /**
     * Names are added before the cost is read, so an activity whose first attempt yields -1 is
     * never retried.
     */
    private val reportedActivities = mutableSetOf<String>()

    fun reportRender(record: ActivityRecord) {
        if (!ApmSdk.config.collect.renderConfig.isEnableRecord(record.activityName)) {
            return
        }
        if (record.activityName !in reportedActivities) {
            reportedActivities.add(record.activityName)
            val renderCost = record.renderCost
            // Zero or negative costs, including the -1 from an unmatched state, are logged as
            // errors instead of being sent.
            if (renderCost > 0) {
                val renderData = RenderData().apply {
                    activityName = record.activityName
                    this.renderCost = renderCost
                }
                MonitorManager.arrangeData(renderData)
                getApm().i(tag, "reportDrawn :: activity = ${record.activityName}, cost = $renderCost")
            } else {
                getApm().e(tag, "reportDrawn :: activity = ${record.activityName}, error, unable to get render cost")
            }
        } else {
            getApm().v(tag, "reportDrawn :: activity = ${record.activityName}, duplicate, skipped")
        }
    }
}
