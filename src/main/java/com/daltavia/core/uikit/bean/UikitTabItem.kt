/*
 * Tab model holding a label, optional badge text and a selection flag.
 */
package com.daltavia.core.uikit.bean

import com.daltavia.core.common.bean.BaseBean

class UikitTabItem : BaseBean() {

    var dot_text: String? = null

    var name: String? = null

    var tab_selected: Boolean = false

}
