package com.daltavia.business.moment.ui.fragment

import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.MomentComment
import oOoOoo0.o0OO0O0_2
import app.util7.AppUtils

internal class MomentCommentFragmentErrorCallback(private val fragment: MomentCommentFragment) :
    kotlin.jvm.functions.Function2<o0OO0O0_2<ResponseBaseBean<List<MomentComment>>>, Throwable?, kotlin.Unit> {
    override fun invoke(
        call: o0OO0O0_2<ResponseBaseBean<List<MomentComment>>>,
        throwable: Throwable?,
    ) {
        // Hides the loading view. No list update follows an error, whatever the context state.
        fragment.mView?.loadingView?.hide()
        fragment.mContext?.let { AppUtils.isContextAlive(it) }
    }
}
