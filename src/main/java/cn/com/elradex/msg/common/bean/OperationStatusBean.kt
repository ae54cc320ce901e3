/*
 * Data class pairing a required event type with an optional target member uid.
 */
package cn.com.elradex.msg.common.bean

import com.daltavia.core.common.bean.BaseBean
data class OperationStatusBean(var event_type: String, var target_member_uid: String?) : BaseBean()
