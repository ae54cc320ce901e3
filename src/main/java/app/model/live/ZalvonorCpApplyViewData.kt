/*
 * Pairs a non-null bean with a flag for updating only the small heart.
 */
package app.model.live

import com.cydanix.core.common.data.zalvonor.ZalvonorSendCpBean

data class ZalvonorCpApplyViewData(val bean: ZalvonorSendCpBean, val onlyUpdateSmallHeart: Boolean)
