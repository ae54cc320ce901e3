/*
 * Declares no fields, so an instance carries nothing beyond its class.
 */
package com.daltavia.core.common.event

import com.daltavia.core.common.bean.BaseBean
class UnLockEven : BaseBean()
