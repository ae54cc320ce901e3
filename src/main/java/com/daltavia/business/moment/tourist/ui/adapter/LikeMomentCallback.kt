package com.daltavia.business.moment.tourist.ui.adapter

import com.daltavia.feature.moment.common.bean.Moment

/**
 * Success callback of the like request: tracks the action and refreshes the like state.
 */
internal class LikeMomentCallback(
    private val momentType: TouristMomentType,
) : (Any, Moment?) -> Unit {
    override fun invoke(call: Any, beans: Moment?) {
        // A null response does nothing, leaving the like state unchanged.
        beans?.also {
            // The action comes from the returned is_like, so tracking follows the server's result
            // rather than the tap.
            val action = if (it.is_like) "like" else "unlike"
            val type = momentType
            type.trackClick(action)
            type.trackLike(it.is_like)
            type.updateLikeState(true)
        }
    }
}
