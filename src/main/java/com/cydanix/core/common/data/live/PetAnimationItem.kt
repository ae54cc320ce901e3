/*
 * Pairs an animation name with a duration, which defaults to 0.
 */
package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

class PetAnimationItem:BaseBean() {
    var duration: Int? = 0
    var name: String? = null
}
