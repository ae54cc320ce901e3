/*
 * Carries the chat_id of a match result, which is null until set.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

class EncounterMatchResultBean : BaseBean() {
    var chat_id: String? = null
}
