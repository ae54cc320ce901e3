/*
 * Holds two display switches, both off unless set to true.
 */
package com.daltavia.core.common.bean

import com.daltavia.core.common.bean.BaseBean
class PreventCheatConfig : BaseBean() {

    var is_show_msg = false
    var is_show_mine = false
}
