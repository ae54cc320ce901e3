/*
 * Handles a loaded comment list: hides the loading view, then, if the context is alive, passes the
 * list with the stored comment and index to sortTwoLevelToList.
 */
package com.daltavia.business.moment.tourist.ui.fragment

import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.MomentComment
import retrofit2.Call
import app.util7.AppUtils

class LoadCommentsSuccessHandler(
    private val fragment: TouristMomentCommentFragment,
    private val comment: MomentComment,
    private val index: Int
) : (Call<ResponseBaseBean<List<MomentComment?>>>, List<MomentComment?>?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<List<MomentComment?>>>, list: List<MomentComment?>?) {
        // Hiding comes before the context check, so it happens even when the update is skipped.
        fragment.mView?.loadingView?.hide()
        val context = fragment.mContext
        if (context == null || !AppUtils.isContextAlive(context)) {
            return
        }
        // list may be null and is passed on as is; null entries are dropped.
        fragment.sortTwoLevelToList(list?.filterNotNull(), comment, index)
    }
}
