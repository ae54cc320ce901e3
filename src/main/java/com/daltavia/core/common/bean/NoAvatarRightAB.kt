/*
 * Holds strings for even and odd, defaulting to svip and vip.
 */
package com.daltavia.core.common.bean

import com.daltavia.core.common.bean.BaseBean
class NoAvatarRightAB : BaseBean() {
    var even: String = "svip"
    var odd: String = "vip"
}
