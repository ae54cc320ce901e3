package com.daltavia.business.moment.ui.fragment

import com.daltavia.business.moment.bean.NoMoreDataBean
// Takes the NoMoreDataBean placeholder out of a non-empty page list
internal class MomentCommentFragmentRemoveNoMoreData(private val fragment: MomentCommentFragment) :
    kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        // The emptiness check runs first.
        fragment.mUiPage?.dataList?.takeIf { it.isNotEmpty() }?.let {
            // Only the last element is removed, and only if it is a NoMoreDataBean. All
            // other elements stay in the list.
            fragment.mUiPage?.dataList?.lastOrNull()?.takeIf { it is NoMoreDataBean }
                ?.let { noMoreData ->
                    fragment.mUiPage?.dataList?.remove(noMoreData)
                }
        }
    }
}
