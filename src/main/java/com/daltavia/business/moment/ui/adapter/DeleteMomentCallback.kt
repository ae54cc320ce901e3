/*
 * Handles a successful delete response: unless the context is gone, it applies a hidden moment to
 * the member count and the list, then tracks and broadcasts "deleteMoment".
 */
package com.daltavia.business.moment.ui.adapter

import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.Moment
import event.value.StringValue
import app.event.bus.EventBusProxy
import retrofit2.Call
import app.session.AuthSession as AppSession
import app.util7.AppUtils

/**
 * Handles the result of a moment deletion request.
 */
class DeleteMomentCallback(private val type: MomentType) : Function2<Call<ResponseBaseBean<Moment>>, Moment?, Unit> {

    override fun invoke(call: Call<ResponseBaseBean<Moment>>, moment: Moment?) {
        // Set before the liveness check so deletion is re-enabled even when the screen is gone.
        type.canDelete = true

        if (AppUtils.isContextAlive(type.context).not()) return

        // Only a HIDE status counts as deleted; a null body or any other status skips the count
        // and the listener.
        if (moment != null && moment.status == Moment.MomentStatus.HIDE.value) {
            // Only the current user's own moments lower the stored count.
            if (type.data.isCurrMemberMoment(AppSession.getUserId()) == true) {
                AppSession.getStore().updateMember(DecrementMomentCount)
            }

            type.listener?.onDeleteMoment(moment, type.position)
        }

        type.trackDeleteMoment()

        EventBusProxy.post(StringValue("deleteMoment"))
    }
}
