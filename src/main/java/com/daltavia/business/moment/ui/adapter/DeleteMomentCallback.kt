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
        // Re-enable deletion before the alive check, so the flag resets even when the screen is
        // gone.
        MomentType.setCanDelete(type, true)

        if (AppUtils.isAlive(type.context).not()) return

        // Only a reply whose status is HIDE counts as deleted; the count and listener change only
        // then.
        if (moment != null && moment.status == Moment.MomentState2.HIDE.value) {
            if (type.moment?.isCurrMemberMoment(AppSession.getUserId()) == true) {
                AppSession.getStore().updateMember(DecrementMomentCount)
            }

            MomentType.getListener(type)?.onDeleteMoment(moment, MomentType.getPosition(type))
        }

        // Tracking and the event post run whatever the reply held.
        MomentType.triggerTrackDeleteMoment(type)

        EventBusProxy.post(StringValue("deleteMoment"))
    }
}
