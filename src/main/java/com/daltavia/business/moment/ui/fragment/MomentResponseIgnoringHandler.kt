/*
 * Ignores a Retrofit moment response entirely, whether or not it succeeded, and returns without
 * side effects.
 */
package com.daltavia.business.moment.ui.fragment

import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.Moment
import retrofit2.Response
object MomentResponseIgnoringHandler : Function1<Response<ResponseBaseBean<Moment>>, Unit> {

    override fun invoke(p1: Response<ResponseBaseBean<Moment>>) {

    }
}
