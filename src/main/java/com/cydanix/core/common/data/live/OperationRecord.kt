/*
 * Records one operation: its message, who performed it, when, an operation code and added face
 * value.
 */
package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

class OperationRecord : BaseBean() {
	var msg: String? = null
	var operator_avatar: String? = null
	var operator_nickname: String? = null
	/**
	 * These nullable numbers start at 0 rather than null.
	 */
	var operator_id: Int? = 0
	var created_at: Long? = 0
	var operation: Int? = 0
	var add_face_value: Int? = 0
}
