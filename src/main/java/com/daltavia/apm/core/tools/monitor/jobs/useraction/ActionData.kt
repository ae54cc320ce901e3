/*
 * Carries one user action for the monitor: a type tag, a name and a JSON payload holding its
 * values.
 */
package com.daltavia.apm.core.tools.monitor.jobs.useraction

import com.daltavia.apm.core.tools.monitor.base.BaseData
import org.json.JSONObject

/**
 *
 * @ClassName:      ActionData
 */
class ActionData : BaseData() {

    var actionType: String? = null
    var actionName: String? = null
    var actionValue: JSONObject? = null

    object ActionType {

        var DEFAULT = "\$default"
    }
}
