/*
 * One button's settings as strings, found by key; ConfigureButton reads content, color and
 * bgcolor.
 */
package com.daltavia.core.uikit.view.configure_ui.bean

import com.daltavia.core.common.bean.BaseBean

class ConfigureButtonInfo : BaseBean() {
    var key: String? = null
    var content: String? = null
    var color: String? = null
    var bgcolor:String? = null
}
