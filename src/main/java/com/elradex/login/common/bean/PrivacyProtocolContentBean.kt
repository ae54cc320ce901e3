/*
 * Holds one text segment of a privacy protocol, with nullable text, color and action URL.
 */
package com.elradex.login.common.bean

import com.daltavia.core.common.bean.BaseBean

class PrivacyProtocolContentBean : BaseBean() {
    var text: String? = null
    var color: String? = null
    var action_url: String? = null
}
