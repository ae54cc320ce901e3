package com.daltavia.business.moment.tourist.ui.fragment

import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.Moment
import oOoOoo0.oO000OOo_2

/**
 * Accepts any response and leaves all UI state unchanged.
 */
object NoOpResponseHandler : (oO000OOo_2<ResponseBaseBean<Moment>>) -> Unit {
    override fun invoke(item: oO000OOo_2<ResponseBaseBean<com.daltavia.feature.moment.common.bean.Moment>>) {
    }
}
