/*
 * Takes a Retrofit moment response and skips it, whether or not it succeeded, doing nothing.
 */
package com.daltavia.business.moment.ui.fragment

import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.Moment
import retrofit2.Response
object MomentResponseSkipHandler : Function1<Response<ResponseBaseBean<Moment>>, Unit> {
    override fun invoke(p1: Response<ResponseBaseBean<Moment>>) {
    }
}
