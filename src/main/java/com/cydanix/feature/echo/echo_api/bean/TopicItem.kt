/*
 * Serializable topic entry with a nullable id and content, plus a selected flag that starts false.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

import java.io.Serializable

 class TopicItem : BaseBean(), Serializable {
    var id: Int? = null
    var content: String? = null
    var selected: Boolean = false
}
