package com.daltavia.business.moment.ui.fragment

import com.daltavia.business.moment.bean.NoMoreDataBean
import kotlin.collections.CollectionsKt
// Takes the NoMoreDataBean placeholder out of a non-empty page list
internal class MomentCommentFragmentRemoveNoMoreData(private val fragment: MomentCommentFragment) :
    kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        // The emptiness check runs first, so o00o0O is never handed an empty list.
        fragment.mUiPage?.dataList?.takeIf { it.isNotEmpty() }?.let {
            // Only the element o00o0O returns is removed, and only if it is a NoMoreDataBean. All
            // other elements stay in the list.
            fragment.mUiPage?.dataList?.let { list -> CollectionsKt.o00o0O(list) }?.takeIf { it is NoMoreDataBean }
                ?.let { noMoreData ->
                    fragment.mUiPage?.dataList?.remove(noMoreData)
                }
        }
    }
}
