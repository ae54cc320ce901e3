package com.cydanix.dranolor.dranolor_api

import app.common.request.ResponseCallbacks
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.MemberPlaymateRelation
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import com.cydanix.dranolor.dranolor_api.bean.MatchResultBean
import com.cydanix.dranolor.dranolor_api.bean.MatchResultWrapper
import o0O0oOo.o0000O0O_2

object DranoLorModule {

    // 匹配接口返回来的参数
    private var comeFrom: String? = ""

    // 匹配请求回调：无房间且 next_try 为 true 时以 attempt + 1 重试
    class MatchRequestBlock(
            private val type: Int,
            private val attempt: Int,
            private val onResult: Function1<MatchResultBean?, Unit>
    ) :
        Function1<ResponseCallbacks<MatchResultWrapper>, Unit> {
        override fun invoke(requestCallback: ResponseCallbacks<MatchResultWrapper>) {
            requestCallback.setOnSuccess { _, result ->
                comeFrom = result?.come_from
                var item: MatchResultBean? = null
                if (result?.rooms.isNullOrEmpty()) {
                    if (result?.next_try == true) {
                        // Retries keep going while the server returns no rooms with next_try true.
                        // Only the final attempt in the chain calls onResult, so the caller gets
                        // exactly one result.
                        fetchMatchResultFrom(type, attempt + 1, onResult)
                    } else {
                        val matchResultBean = MatchResultBean()
                        matchResultBean.come_from = comeFrom
                        onResult.invoke(matchResultBean)
                    }
                    // Returning here keeps onResult from being called a second time below.
                    return@setOnSuccess
                }
                // Only the first room is used, and it takes come_from from this response.
                result?.rooms?.firstOrNull()?.let {
                    it.come_from = result.come_from
                    item = it
                }
                // item is never null here, because a null result or empty rooms list returned
                // above.
                onResult.invoke(item)
            }
            requestCallback.setOnError { _, _ ->
                val matchResultBean = MatchResultBean()
                // Errors and failures still deliver an empty, non-null bean carrying the come_from
                // of the latest successful response, so the caller handles them like "no room".
                matchResultBean.come_from = comeFrom
                onResult.invoke(matchResultBean)
            }
            requestCallback.setOnFailure { _, _ ->
                val matchResultBean = MatchResultBean()
                matchResultBean.come_from = comeFrom
                onResult.invoke(matchResultBean)
            }
        }
    }

    private fun fetchMatchResultFrom(
            type: Int,
            attempt: Int,
            onResult: Function1<MatchResultBean?, Unit>
    ) {
        DranoLorAPICenter.getMatchResultFrom(type, attempt)
            .request(MatchRequestBlock(type, attempt, onResult))
    }


    class StringListTypeToken : o0000O0O_2<ArrayList<String>>()


    class PlaymateRelationRequestBlock(private val onResult: Function2<Boolean, MemberPlaymateRelation?, Unit>?) :
        Function1<ResponseCallbacks<MemberPlaymateRelation>, Unit> {
        override fun invoke(requestCallback: ResponseCallbacks<MemberPlaymateRelation>) {
            // The Boolean marks success, and a success can still pass a null relation.
            requestCallback.setOnSuccess { _, result ->
                onResult?.invoke(true, result)
            }
            requestCallback.setOnError { _, _ ->
                onResult?.invoke(false, null)
            }
            requestCallback.setOnFailure { _, _ ->
                onResult?.invoke(false, null)
            }
        }
    }


    class GiftRequestBlock(private val onResult: Function1<Gift?, Unit>) :
        Function1<ResponseCallbacks<Gift>, Unit> {
        override fun invoke(requestCallback: ResponseCallbacks<Gift>) {
            // Null means error or failure, but a successful response with a null gift looks the
            // same.
            requestCallback.setOnSuccess { _, gift -> onResult.invoke(gift) }
            requestCallback.setOnError { _, _ ->
                onResult.invoke(null)
            }
            requestCallback.setOnFailure { _, _ ->
                onResult.invoke(null)
            }
        }
    }

    object NoOpAction : Function0<Unit> {
        override fun invoke(): Unit {}
    }


    // 按麦位号排序
    class MicNumComparator : Comparator<PublicLiveMicStateInfo> {
        override fun compare(o1: PublicLiveMicStateInfo, o2: PublicLiveMicStateInfo): Int {
            // compareValues sorts mic_num in ascending order, and a null sorts first.
            return compareValues(o1.mic_num, o2.mic_num)
        }
    }

    // 按麦位号排序
    class MicNumSortComparator : Comparator<PublicLiveMicStateInfo> {
        override fun compare(o1: PublicLiveMicStateInfo, o2: PublicLiveMicStateInfo): Int {
            return compareValues(o1.mic_num, o2.mic_num)
        }
    }

}
