/*
 * Click handler that accepts a received relation request. It stops with a toast when the bean or
 * its member id is missing, or when apply_id is negative. Otherwise it hands the member id, the
 * requested relation and the apply id to the fragment's view model.
 */
package com.cydanix.zalvonor

import android.view.View
import com.cydanix.core.common.data.zalvonor.ReceiveRelationResultBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.common3.ToastUtils

class ReceiveRelationAcceptListener(
    val bean: ReceiveRelationResultBean?,
    val fragment: ZalvonorFragment
) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        val targetId = bean?.data?.member?.id
        if (bean == null || targetId == null) {
            ToastUtils.showToast("targetId id is empty")
            return
        }
        // Only negative apply ids are rejected; zero passes on to the request.
        if (bean.apply_id < 0) {
            ToastUtils.showToast("apply id is empty")
            return
        }
        val applyId = bean.apply_id
        val intimacyRelationReq = bean.intimacy_relation_req
        // Nothing is sent if zalvonorViewModel is null.
        fragment.zalvonorViewModel?.acceptCpApply(targetId, intimacyRelationReq, applyId)
    }
}
