/*
 * Fetches one page of recent visitors from the visitor API, starting at a caller-given offset, and
 * publishes the visitor list on success or a zero count on failure.
 */
package com.cydanix.member.visitors.viewmodel

import androidx.lifecycle.ViewModel
import app.api4.RetrofitProvider
import app.common.request.ApiErrorHandler
import app.common3.AppGlobals
import app.member.visitor.VisitorApi
import com.cydanix.member.visitors.bean.LikedMeMember
import com.cydanix.member.visitors.bean.VisitorsData
import com.daltavia.core.common.utils.lifecycle.WrapLivedata

class RecentVisitorsViewModel : ViewModel() {

    val visitors = WrapLivedata<ArrayList<LikedMeMember>?>()
    /**
     * Only written when a request fails, where it is set to 0; a successful load leaves it
     * unchanged.
     */
    val visitorCount = WrapLivedata<Int?>()

    /**
     * Returns at once; both outcomes are posted later from the enqueued callbacks.
     */
    fun loadVisitors(offset: Int) {
        RetrofitProvider.instance.getInstanceForClass(VisitorApi::class.java)
            .fetchVisitors(offset)
            .enqueue {
                onResponse { success, response ->
                    if (success) {
                        val data: VisitorsData? = response.data
                        // Only an ArrayList can be posted; any other list type posts null.
                        visitors.postValue(data?.user_list as? ArrayList<LikedMeMember>)
                    } else {
                        visitorCount.postValue(0)
                        ApiErrorHandler.handleApiResponse(
                            AppGlobals.appContext,
                            response.raw
                        )
                    }
                }
                // A call that gets no response at all also zeroes the count.
                onFailure {
                    visitorCount.postValue(0)
                    ApiErrorHandler.getExceptionMessage(AppGlobals.appContext, it)
                }
            }
    }
}
