/*
 * Wraps a user's base info; Pet uses it for its two parent users.
 */
package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

class PetUser : BaseBean() {
	var base: PetUserBaseInfo? = null
}
