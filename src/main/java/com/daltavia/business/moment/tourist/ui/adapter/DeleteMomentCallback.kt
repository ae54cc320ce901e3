/*
 * Finishes a delete request for one tourist moment item. It re-enables deleting and, if the
 * context is still alive, reports a hidden moment to the listener and lowers the current user's
 * saved moment count. It then posts a deleteMoment event.
 */
package com.daltavia.business.moment.tourist.ui.adapter

import com.daltavia.feature.moment.common.bean.Moment
import event.value.StringValue
import app.event.bus.EventBusProxy
import app.session.AuthSession as AppSession
import app.util7.AppUtils

/**
 * Success callback of the delete request: notifies the listener when the moment is hidden
 * and posts the "deleteMoment" event.
 */
internal class DeleteMomentCallback(
    private val momentType: TouristMomentType,
) : (Any, Moment?) -> Unit {
    override fun invoke(call: Any, beans: Moment?) {
        val type = momentType
        // This is set before the alive check, so it is restored even when the method returns
        // early.
        type.isDeletable = true

        if (!AppUtils.isAliveForAction(type.getContext())) {
            return
        }

        if (beans != null && Moment.MomentStatus.HIDE.value == beans.status) {
            // 删除成功，修改moment_count
            val currMemberMoment =
                type.data?.isCurrMemberMoment(AppSession.getUserId()) ?: false
            if (currMemberMoment) {
                AppSession.getStore().saveMember(DecrementMemberMomentCount)
            }
            type.listener?.onDeleteMoment(
                beans,
                type.bindPosition,
            )
        }
        EventBusProxy.post(StringValue("deleteMoment"))
    }
}
