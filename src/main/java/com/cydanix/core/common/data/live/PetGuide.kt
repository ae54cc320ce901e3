/*
 * Holds guide text and its duration, a Long that defaults to 0.
 */
package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

class PetGuide : BaseBean() {
	var guide: String? = null
	var guide_duration: Long? = 0
}
