/*
 * On a like toggle response, tracks and reports the new state from the returned moment and
 * refreshes the like UI.
 */
package com.daltavia.business.moment.ui.adapter

import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.Moment
import retrofit2.Call

/**
 * 点赞成功
 */
class LikeResponseCallback(private val type: MomentType) : Function2<Call<ResponseBaseBean<Moment>>, Moment?, Unit> {

    override fun invoke(call: Call<ResponseBaseBean<Moment>>, moment: Moment?) {
        if (moment == null) {
            return
        }
        
        // The server's is_like picks the tracked action: true gives "like", false gives "unlike".
        type.trackClick(if (moment.is_like) "like" else "unlike")
        type.reportMomentEvent(moment.is_like)
        type.updateLikeState(true)
    }
}
