/*
 * Carries an event name and a map of string parameters for a game sensor report.
 */
package com.cydanix.dranolor.dranolor_api.ttgame

import com.daltavia.core.common.bean.BaseBean

class GameSensorBean : BaseBean() {
    var event: String? = null
    var params: Map<String, String>? = null
}
