/*
 * Passes back an invite code, and the whole popup response for the second-recommendation dialog.
 */
package callback

import com.cydanix.feature.common.bean.event.RecommendPopData
import com.daltavia.core.common.api.ResponseBaseBean

interface InviteCodeCallback {
    fun notifyInviteCode(code: String?)
    fun notifySecondRecommendDialog(response: ResponseBaseBean<RecommendPopData>)
}
