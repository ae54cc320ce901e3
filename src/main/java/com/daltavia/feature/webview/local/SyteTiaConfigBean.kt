/*
 * Carries a downloadable file's URL, integer version and MD5 as Gson maps them from JSON.
 */
package com.daltavia.feature.webview.local

import androidx.annotation.Keep
import com.daltavia.core.common.bean.BaseBean
import com.google.gson.annotations.SerializedName

@Keep
class SyteTiaConfigBean(
    @SerializedName("file_url")
    val url: String?,
    @SerializedName("version")
    val version: Int
) : BaseBean() {

    @SerializedName("file_md5")
    var md5: String? = null
        /**
         * No outside setter; reads return the value lowercased, or null.
         */
        private set
        get() = field?.lowercase()
}
