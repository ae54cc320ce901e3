/*
 * Android settings for a mini game: bundles, a URL, two download flags and an unzip timeout.
 */
package com.cydanix.dranolor.dranolor_api.ttgame.bean

import com.daltavia.core.common.bean.BaseBean

data class Android(
    val bundles: List<Bundle>?,
    val url: String?,
    val need_app_download: Boolean? = false,
    val need_app_download2: Boolean? = false,
    val unzip_timout: Long? = 10 * 1000L,
): BaseBean()
