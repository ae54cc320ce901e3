/*
 * Handles an ApiResult for a comment-list request tied to one comment and one position, both fixed
 * at construction. It hides the loading view first. Then, only while mContext is non-null and
 * AppUtils.isContextAlive accepts it, it calls sortTwoLevelToList with no list.
 */
package com.daltavia.business.moment.ui.fragment

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.MomentComment
import retrofit2.Call
import app.util7.AppUtils

internal class MomentCommentFragmentResultCallback(
    private val fragment: MomentCommentFragment,
    private val comment: MomentComment,
    private val position: Int,
) : kotlin.jvm.functions.Function2<Call<ResponseBaseBean<List<MomentComment>>>, ApiResult?, kotlin.Unit> {
    override fun invoke(
        call: Call<ResponseBaseBean<List<MomentComment>>>,
        result: ApiResult?,
    ) {
        fragment.mView?.loadingView?.hide()
        fragment.mContext?.takeIf { AppUtils.isContextAlive(it) }
            ?.let {
                // A null list is passed, so sortTwoLevelToList receives no child comments for this
                // comment.
                fragment.sortTwoLevelToList(null, comment, position)
            }
    }
}
