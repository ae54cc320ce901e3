/*
 * Receives the MomentComment list from a comment request and passes it to sortTwoLevelToList,
 * together with the comment and position captured at construction. The loading view is always
 * hidden first. The list step is skipped when mContext is null or AppUtils.isContextAlive rejects
 * it.
 */
package com.daltavia.business.moment.ui.fragment

import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.MomentComment
import retrofit2.Call
import app.util7.AppUtils

internal class MomentCommentFragmentSuccessCallback(
    private val fragment: MomentCommentFragment,
    private val comment: MomentComment,
    private val position: Int,
) : kotlin.jvm.functions.Function2<Call<ResponseBaseBean<List<MomentComment>>>, List<MomentComment>?, kotlin.Unit> {
    override fun invoke(
        call: Call<com.daltavia.core.common.api.ResponseBaseBean<kotlin.collections.List<com.daltavia.feature.moment.common.bean.MomentComment>>>,
        body: kotlin.collections.List<com.daltavia.feature.moment.common.bean.MomentComment>?,
    ) {
        fragment.mView?.loadingView?.hide()
        fragment.mContext?.takeIf { AppUtils.isContextAlive(it) }
            ?.let {
                // The body may be null and is passed on unchanged.
                fragment.sortTwoLevelToList(body, comment, position)
            }
    }
}
