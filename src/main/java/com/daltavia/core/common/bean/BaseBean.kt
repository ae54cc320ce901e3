/*
 * Serializable base whose toString gives JSON, or prints the stack trace and returns an empty
 * string if conversion throws.
 */
package com.daltavia.core.common.bean

import app.util7.JsonUtils
import java.io.Serializable

open class BaseBean : Serializable {

    override fun toString(): String {
        var json = ""
        try {
            json = JsonUtils.toJson(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return json
    }
}
