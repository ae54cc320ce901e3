package com.daltavia.core.common.bean.modular

import com.google.gson.annotations.SerializedName
import app.log6.LogUtil
import com.daltavia.core.common.bean.BaseBean
open class BaseModuleConfig : BaseBean() {
    // 最小支持的客户端版本号
    @SerializedName("min_version")
    var minVersion: String? = null

    // 当前版本是否支持
    fun isEnabled(currVersion: String?): Boolean {
        LogUtil.d(
            "ModularUtil",
            "isEnabled :: minVersion = $minVersion, currVersion = $currVersion"
        )
        // A blank or null minVersion means disabled. Otherwise currVersion must be non-null, and
        // versions compare as plain strings.
        return if (!minVersion.isNullOrBlank()) {
            currVersion!! >= minVersion!!
        } else false
    }
}
