/*
 * Holds a user's two ids, avatar and nickname, all as nullable strings.
 */
package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

class PetUserBaseInfo : BaseBean() {
	var id: String? = null
	var member_id: String? = null
	var avatar: String? = null
	var nick_name: String? = null
}
