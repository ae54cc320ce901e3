/*
 * Message status type that adds no fields to BaseBean.
 */
package com.daltavia.core.common.msg.bean

import com.daltavia.core.common.bean.BaseBean
class MsgStatus : BaseBean()
