/*
 * Merges one freshly fetched moment into an existing feed list and pushes the merged list into the
 * fragment's adapter. On a successful response it copies the old list in order and places the new
 * moment at the top. It marks the new moment as first and drops old Moments that have the same
 * moment_id. Whatever the response, topMomentId is cleared afterwards.
 */
package com.daltavia.business.moment.ui.fragment

import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.Moment
import retrofit2.Response
class MomentListMerger(
    private val list: List<Any>?,
    private val fragment: BaseMomentFragment,
    private val result: ArrayList<Any>
) : Function1<Response<ResponseBaseBean<Moment>>, Unit> {

    override fun invoke(response: Response<ResponseBaseBean<Moment>>) {
        when {
            response.isSuccessful() -> {
                // 将获取到的数据插入到列表顶部，并去掉与之重复的动态
                val responseDataBean = response.body()
                val responseData = responseDataBean?.data

                // Example: old list [A(id 5), B(id 7)] with new N(id 7) gives [N, A].
                // N.isFirstMoment becomes true and A's becomes false.
                list?.forEachIndexed { index, any ->
                    if (index == 0) {
                        if (any is Moment) {
                            if (responseData != null) {
                                responseData.let {
                                    it.isFirstMoment = true
                                    any.isFirstMoment = false
                                }

                                result.add(responseData)
                            }

                            if (any.moment_id != responseData?.moment_id) {
                                result.add(any)
                            }
                        } else {
                            // A head item that is not a Moment stays on top, and the new moment
                            // goes directly after it.
                            result.add(any)
                            if (responseData != null) {
                                result.add(responseData)
                            }
                        }
                    } else {
                        if (any is Moment) {
                            if (any.moment_id != responseData?.moment_id) {
                                result.add(any)
                            }
                        } else {
                            result.add(any)
                        }
                    }
                }
                // With an empty old list, the new moment is the only item added. A null list adds
                // nothing, so result stays as it was passed in.
                if (list?.isEmpty() == true && responseData != null) {
                    responseData.isFirstMoment = true
                    result.add(responseData)
                }
                // The adapter ends up holding exactly result, including anything result held
                // before invoke.
                fragment.page?.adapter?.dataItems?.clear()
                fragment.page?.adapter?.dataItems?.addAll(result)
                fragment.page?.adapter?.notifyDataSetChanged()
            }
        }
        // This runs even when the response was not successful.
        fragment.topMomentId = null
    }
}
