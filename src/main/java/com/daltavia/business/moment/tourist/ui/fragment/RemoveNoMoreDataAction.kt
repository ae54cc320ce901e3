package com.daltavia.business.moment.tourist.ui.fragment

import com.daltavia.business.moment.bean.NoMoreDataBean
import oOOOOoO0.o0OO00O_2

class RemoveNoMoreDataAction(private val fragment: TouristMomentCommentFragment) : () -> Unit {

    override fun invoke() {
        // The item is removed only if o0OO00O_2.o00o0O returns a NoMoreDataBean; any other item
        // leaves the list unchanged.
        if (fragment.mUiPage?.getDataList()?.isNotEmpty() == true) {
            val it = fragment.mUiPage?.getDataList()?.let { o0OO00O_2.o00o0O(it) }

            if (it is NoMoreDataBean) {
                fragment.mUiPage?.getDataList()?.remove(it)
            }
        }
    }
}
