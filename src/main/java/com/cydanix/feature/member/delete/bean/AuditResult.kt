package com.cydanix.feature.member.delete.bean

import com.daltavia.core.common.api.ResponseBaseBean

/**
 * The reply of the account-safety endpoints: code 0 means accepted, else error says why.
 */
open class AuditResult : ResponseBaseBean<Any?>()
