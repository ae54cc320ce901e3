/*
 * Pairs a certification type with whether it is held, and the data class compares instances by
 * both.
 */
package cn.com.elradex.mine.editInfo.bean

import shared.core.common.member.enums.CertificationType
import com.daltavia.core.common.bean.BaseBean

data class MineCertificationBean(var type: CertificationType, var isHasCertification: Boolean) : BaseBean()
