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
        // versions compare dot-separated part by part, numerically where both parts are numbers.
        return if (!minVersion.isNullOrBlank()) {
            compareVersion(currVersion!!, minVersion!!) >= 0
        } else false
    }

    private fun compareVersion(a: String, b: String): Int {
        val pa = a.split(".")
        val pb = b.split(".")
        for (i in 0 until maxOf(pa.size, pb.size)) {
            val x = pa.getOrNull(i) ?: "0"
            val y = pb.getOrNull(i) ?: "0"
            val nx = x.toLongOrNull()
            val ny = y.toLongOrNull()
            val c = if (nx != null && ny != null) nx.compareTo(ny) else x.compareTo(y)
            if (c != 0) return c
        }
        return 0
    }
}
