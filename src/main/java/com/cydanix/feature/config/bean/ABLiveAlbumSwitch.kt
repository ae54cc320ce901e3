/*
 * Holds one nullable flag named is_switch, which defaults to true rather than null.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

class ABLiveAlbumSwitch : BaseBean() {
    var is_switch: Boolean? = true
}
