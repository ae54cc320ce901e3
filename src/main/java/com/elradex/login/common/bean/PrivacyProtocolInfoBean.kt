/*
 * Groups a privacy protocol's title, version and content segments.
 */
package com.elradex.login.common.bean

import com.daltavia.core.common.bean.BaseBean

class PrivacyProtocolInfoBean : BaseBean() {
    var title: String? = null
    /**
     * Defaults to -1 when no version is assigned.
     */
    var version: Int = -1
    var content: List<PrivacyProtocolContentBean>? = null
}
