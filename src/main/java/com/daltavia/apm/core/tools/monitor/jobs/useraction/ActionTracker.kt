/*
 * Turns user actions into ActionData records and hands each one to MonitorManager.arrangeData.
 * Every public overload ends in the three-argument form, which fills the record. The two-argument
 * forms supply ActionData.ActionType.DEFAULT as the type.
 */
package com.daltavia.apm.core.tools.monitor.jobs.useraction

import com.daltavia.apm.core.tools.monitor.MonitorManager
import org.json.JSONObject

/**
 *
 * @ClassName:      ActionTracker
 */
object ActionTracker {

    private fun track(actionData: ActionData) {
        MonitorManager.arrangeData(actionData)
    }

    fun track(actionName: String, actionValue: JSONObject) {
        track(actionName = actionName, actionType = ActionData.ActionType.DEFAULT, actionValue = actionValue)
    }

    fun track(actionName: String, actionType: String, actionValue: JSONObject) {
        val actionData = ActionData()
        actionData.actionType = actionType
        actionData.actionName = actionName
        actionData.actionValue = actionValue
        this.track(actionData)
    }

    /** The action's values as a map the block fills, e.g. track("/family/rp") { this["scene"] = "report" }. */
    fun track(actionName: String, block: HashMap<String, String>.() -> Unit) {
        // The block runs against a fresh empty map, so the payload contains only the keys the
        // block sets, each with a string value.
        val values = HashMap<String, String>().apply(block)
        track(actionName, JSONObject(values as Map<*, *>))
    }

}
