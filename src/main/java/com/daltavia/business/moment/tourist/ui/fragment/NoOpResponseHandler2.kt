/*
 * Another stateless Response<ResponseBaseBean<Moment>> callback with an empty body; passing it
 * means the response is dropped unread.
 */
package com.daltavia.business.moment.tourist.ui.fragment

import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.Moment
import retrofit2.Response
object NoOpResponseHandler2 : (Response<ResponseBaseBean<Moment>>) -> Unit {
    override fun invoke(result: Response<ResponseBaseBean<com.daltavia.feature.moment.common.bean.Moment>>) {
    }
}
