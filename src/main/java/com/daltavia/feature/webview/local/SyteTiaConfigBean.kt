package com.daltavia.feature.webview.local

import androidx.annotation.Keep
import com.daltavia.core.common.bean.BaseBean
import oo0oOOo.o000O00O_2

@Keep
class SyteTiaConfigBean(
    @o000O00O_2("file_url")
    val url: String?,
    @o000O00O_2("version")
    val version: Int
) : BaseBean() {

    /**
     * The getter lowercases the stored digest on every read; null stays null.
     */
    @o000O00O_2("file_md5")
    var md5: String? = null
        private set
        get() = field?.lowercase()
}
