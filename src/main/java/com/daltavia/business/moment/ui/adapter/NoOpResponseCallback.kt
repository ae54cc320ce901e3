/*
 * Response handler that ignores any moment response, null included, for calls whose result needs
 * no handling.
 */
package com.daltavia.business.moment.ui.adapter

import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.Moment
import retrofit2.Response

object NoOpResponseCallback: Function1<Response<ResponseBaseBean<Moment>>?, Unit> {

    override fun invoke(response: Response<ResponseBaseBean<Moment>>?) {
        /* NOOP */
    }
}
