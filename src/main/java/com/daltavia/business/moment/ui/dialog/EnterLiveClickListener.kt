/*
 * Handles the enter-live button on the step-four room card. It reports the click, shows the
 * fragment's loading view and stores the current time under last_show_recom_live_time. It then
 * opens a live page with parameters built from the room held in the shared reference.
 */
package com.daltavia.business.moment.ui.dialog

import android.view.View
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.echo.echo_api.bean.ListBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import kotlin.jvm.internal.Ref
import app.router.config.Router
import app.storage2.StorageManager
import app.tracking3.AnalyticsTracker

class EnterLiveClickListener(private val fragment: LoginGuideStepPageFragment,private val listBean:Ref.ObjectRef<ListBean?>) : NoDoubleClickListener(1000) {

    override fun onNoDoubleClick(v: View?) {
        AnalyticsTracker.reportLoginRegisterClick(title = "interact_status", elementContent = "enter_live")

        fragment.mBinding?.loadingView?.show()
        StorageManager.notClearStorage.putLong("last_show_recom_live_time", System.currentTimeMillis())
        // mode 为 100 时进入 /friend/live
        var livePath = "/live/join"
        listBean.element?.let {
            if (it.mode == 100) {
                livePath = "/friend/live"
            }
        }
        // When the reference holds null, room_id and room_type are set to null and mode keeps
        // LiveParamsBean's own value, yet routing still goes ahead.
        val param = LiveParamsBean()
        param.room_id = listBean.element?.id
        param.n_type = 1
        param.room_type = listBean.element?.room_type
        param.ensure_join = true
        listBean.element?.mode?.let { mode ->
            param.mode = mode
        }
        param.come_from = "pop_reg"
        param.enter_type = "popup"

        Router.buildRoute(livePath).addParameter("live_params", param).build()

    }
}
