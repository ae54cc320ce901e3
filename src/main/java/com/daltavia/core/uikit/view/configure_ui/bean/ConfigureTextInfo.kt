/*
 * One text's settings as strings; bold is the only non-null field and starts as "0", the rest
 * start null.
 */
package com.daltavia.core.uikit.view.configure_ui.bean

import com.daltavia.core.common.bean.BaseBean

class ConfigureTextInfo : BaseBean() {
    var key: String? = null
    var bold: String = "0"
    var content: String? = null
    var color: String? = null
    var fontSize: String? = null
    var bgcolor:String? = null
}
