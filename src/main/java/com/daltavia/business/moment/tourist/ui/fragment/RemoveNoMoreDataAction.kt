package com.daltavia.business.moment.tourist.ui.fragment

import com.daltavia.business.moment.bean.NoMoreDataBean
class RemoveNoMoreDataAction(private val fragment: TouristMomentCommentFragment) : () -> Unit {

    override fun invoke() {
        // The item is removed only if the last item is a NoMoreDataBean; any other item
        // leaves the list unchanged.
        if (fragment.mUiPage?.dataList?.isNotEmpty() == true) {
            val it = fragment.mUiPage?.dataList?.lastOrNull()

            if (it is NoMoreDataBean) {
                fragment.mUiPage?.dataList?.remove(it)
            }
        }
    }
}
