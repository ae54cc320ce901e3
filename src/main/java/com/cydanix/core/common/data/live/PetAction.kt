/*
 * Holds one pet action: a duration, text content and an animation string.
 */
package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

class PetAction : BaseBean() {
	var duration: Int? = 0
	var content: String? = null
	var animation: String? = null
}
