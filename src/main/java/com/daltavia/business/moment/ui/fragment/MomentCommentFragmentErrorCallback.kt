/*
 * Handles a failed comment-list request by hiding the fragment's loading view. The Call and the
 * Throwable are not used.
 */
package com.daltavia.business.moment.ui.fragment

import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.MomentComment
import retrofit2.Call
import app.util7.AppUtils

internal class MomentCommentFragmentErrorCallback(private val fragment: MomentCommentFragment) :
    kotlin.jvm.functions.Function2<Call<ResponseBaseBean<List<MomentComment>>>, Throwable?, kotlin.Unit> {
    override fun invoke(
        call: Call<ResponseBaseBean<List<MomentComment>>>,
        throwable: Throwable?,
    ) {
        // The safe calls make this a no-op when mView or its loadingView is null.
        fragment.mView?.loadingView?.hide()
        fragment.mContext?.let { AppUtils.isContextAlive(it) }
    }
}
