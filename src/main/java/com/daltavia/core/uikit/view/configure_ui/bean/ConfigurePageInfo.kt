/*
 * Groups one named page's button, image and text settings into three nullable lists of the
 * matching info types.
 */
package com.daltavia.core.uikit.view.configure_ui.bean

import com.daltavia.core.common.bean.BaseBean

class ConfigurePageInfo : BaseBean() {
    var page_name: String? = null
    var buttons: List<ConfigureButtonInfo>? = null
    var images: List<ConfigureImageInfo>? = null
    var texts: List<ConfigureTextInfo>? = null
}
