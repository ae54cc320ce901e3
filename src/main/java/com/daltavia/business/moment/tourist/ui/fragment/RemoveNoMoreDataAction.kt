package com.daltavia.business.moment.tourist.ui.fragment

import com.daltavia.business.moment.bean.NoMoreDataBean
import kotlin.collections.CollectionsKt
class RemoveNoMoreDataAction(private val fragment: TouristMomentCommentFragment) : () -> Unit {

    override fun invoke() {
        // The item is removed only if CollectionsKt.o00o0O returns a NoMoreDataBean; any other item
        // leaves the list unchanged.
        if (fragment.mUiPage?.getDataList()?.isNotEmpty() == true) {
            val it = fragment.mUiPage?.getDataList()?.let { CollectionsKt.o00o0O(it) }

            if (it is NoMoreDataBean) {
                fragment.mUiPage?.getDataList()?.remove(it)
            }
        }
    }
}
