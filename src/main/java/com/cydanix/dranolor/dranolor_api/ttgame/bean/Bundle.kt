/*
 * Names one bundle and its version, as listed in Android.bundles.
 */
package com.cydanix.dranolor.dranolor_api.ttgame.bean

import com.daltavia.core.common.bean.BaseBean

data class Bundle(
    val name: String?,
    val version: String?
): BaseBean()
