package com.daltavia.core.common.event

import framework.app.core.base.bean.BaseBean

/**
 * It has no fields and carries no data beyond its type.
 */
class UnLockEven : BaseBean()
