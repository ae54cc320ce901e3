/*
 * Holds two nullable token strings, each starting empty rather than null.
 */
package com.daltavia.feature.webview.bean

import com.daltavia.core.common.bean.BaseBean

class WebToken : BaseBean() {
    var webUmidToken: String? = ""
    var uaToken: String? = ""
}
