package com.daltavia.business.moment.tourist.ui.fragment

import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.Moment
import retrofit2.Response
/**
 * Rebuilds the feed after a refresh, placing the response's moment next to the first item and dropping
 * moments whose id matches the response's data id.
 */
class MomentRefreshResponseHandler(
    private val list: List<Any>?,
    private val fragment: TouristBaseMomentFragment,
    private val pageStructureList: ArrayList<Any>
) : (Response<ResponseBaseBean<Moment>>) -> Unit {

    override fun invoke(result: Response<ResponseBaseBean<Moment>>) {
        // When isSuccessful() is false the list stays as it is, but topMomentId is still cleared below.
        if (result.isSuccessful()) {
            val body = result.body()
            list?.forEachIndexed { index, any ->
                if (index == 0) {
                    if (any is Moment) {
                        if (body != null) {
                            // The first-moment flags move only when the response's data is a Moment
                            val item: Any? = body.data
                            if (item is Moment) {
                                item.isFirstMoment = true
                                any.isFirstMoment = false
                            }
                            item?.let { pageStructureList.add(it) }
                        }
                        // When body is null this compares against null, so a first moment with a
                        // non-null id is kept.
                        if (any.moment_id != body?.data?.moment_id) {
                            pageStructureList.add(any)
                        }
                    } else {
                        // A non-Moment first item stays ahead of the response's moment.
                        pageStructureList.add(any)
                        body?.data?.let { pageStructureList.add(it) }
                    }
                } else if (any is Moment) {
                    if (any.moment_id != body?.data?.moment_id) {
                        pageStructureList.add(any)
                    }
                } else {
                    pageStructureList.add(any)
                }
            }
            // The adapter's items are replaced by the whole of pageStructureList.
            fragment.page?.adapter?.getDataItems()?.clear()
            fragment.page?.adapter?.getDataItems()?.addAll(pageStructureList)
            fragment.page?.adapter?.notifyDataSetChanged()
        }
        // Runs whatever the outcome.
        fragment.topMomentId = null
    }
}
