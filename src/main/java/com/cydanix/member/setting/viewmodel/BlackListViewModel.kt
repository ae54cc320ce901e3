/*
 * Holds the state for the block list screen. Calls to MemberRelationApi are enqueued, and their
 * results are posted to three WrapLivedata fields for observers to read. cancelBlock sends a
 * "cancel" request and posts the member id on success. loadBlockedMembers fetches one page and
 * posts its data. Error responses and exceptions are passed to ApiErrorHandler with the app
 * context.
 */
package com.cydanix.member.setting.viewmodel

import androidx.lifecycle.ViewModel
import app.api4.RetrofitProvider
import app.common.request.ApiErrorHandler
import app.common.util.isNullish
import app.common3.AppGlobals
import app.member.relation.MemberRelationApi
import com.cydanix.member.setting.bean.BlockMemberWrapper
import com.daltavia.core.common.utils.lifecycle.WrapLivedata

/**
 * 黑名单 viewmodel
 */
class BlackListViewModel : ViewModel() {

    /**
     * Each successful load posts that page's data, which may be null, in place of the previous
     * value.
     */
    val blockMembers = WrapLivedata<List<BlockMemberWrapper>?>()
    val cancelResult = WrapLivedata<String>()
    /**
     * In this class it is only ever posted as 0, after a failed page load.
     */
    val memberCount = WrapLivedata<Int>()

    /**
     * Cancel block 取消拉黑
     */
    fun cancelBlock(memberId: String?) {
        // Ids rejected by isNullish return before any request. orEmpty only satisfies the non-null
        // parameter.
        if (memberId.isNullish()) return
        RetrofitProvider.instance.getInstanceForClass(MemberRelationApi::class.java)
            .blockMember("cancel", memberId.orEmpty()).enqueue {
                onResponse { success, body ->
                    if (success) {
                        // Posting the id tells the observer which entry was unblocked.
                        cancelResult.postValue(memberId)
                    } else {
                        ApiErrorHandler.handleApiResponse(AppGlobals.appContext, body.raw)
                    }
                }
                onFailure { exception: Throwable ->
                    ApiErrorHandler.handleException(
                        AppGlobals.appContext,
                        exception
                    )
                }
            }

    }

    /**
     * Load blocked members
     */
    fun loadBlockedMembers(page: Int) {
        RetrofitProvider.instance.getInstanceForClass(MemberRelationApi::class.java)
            .fetchBlockList(page).enqueue {
                onResponse { success, body ->
                    if (success) {
                        blockMembers.postValue(body.data)
                    } else {
                        // On an error response or a failure the count drops to 0, while
                        // blockMembers keeps its last value.
                        memberCount.postValue(0)
                        ApiErrorHandler.handleApiResponse(AppGlobals.appContext, body.raw)
                    }
                }

                onFailure { exception: Throwable ->
                    memberCount.postValue(0)
                    ApiErrorHandler.handleException(AppGlobals.appContext, exception)
                }
            }
    }
}
