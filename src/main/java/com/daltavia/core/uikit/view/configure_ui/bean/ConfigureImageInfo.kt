/*
 * One image's settings by key: normal and active image strings, with width and height also kept as
 * strings.
 */
package com.daltavia.core.uikit.view.configure_ui.bean

import com.daltavia.core.common.bean.BaseBean

class ConfigureImageInfo : BaseBean() {
    var key: String? = null
    var normalImage: String? = null
    var activeImage: String? = null
    var width: String? = null
    var height: String? = null
}
