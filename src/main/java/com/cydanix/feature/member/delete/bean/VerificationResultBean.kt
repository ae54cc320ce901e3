package com.cydanix.feature.member.delete.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The data of a phone verification request.
 */
class VerificationResultBean : BaseBean()
