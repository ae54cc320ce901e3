package com.cydanix.member.info.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The reply of an intimacy relation cancel (/members/v1/intimacy_relation/cancel).
 */
class RemoveRelationResult : BaseBean()
