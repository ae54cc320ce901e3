/*
 * Wraps a nullable list of page settings in one result field.
 */
package com.daltavia.core.uikit.view.configure_ui.bean

import com.daltavia.core.common.bean.BaseBean

class ConfigureWrapper : BaseBean() {
    var result: List<ConfigurePageInfo>? = null
}
