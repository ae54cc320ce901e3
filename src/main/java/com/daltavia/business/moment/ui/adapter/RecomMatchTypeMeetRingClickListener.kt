/*
 * Handles taps on the meet-ring entry, behind the NoDoubleClickListener repeat-tap guard. It logs
 * an app_click event tagged public_tab/meet_ring. It then opens /encounter/match, or shows a toast
 * saying today's uses are spent, depending on a remaining count read from the holder's views.
 */
package com.daltavia.business.moment.ui.adapter

import app.router.config.Router
import app.analytics3.AnalyticsSdk as TrackModule
import app.tracking3.TrackEvent
import app.tracking3.AnalyticsTrackerHolder as Tracker
import app.tracking3.AnalyticsTrackerHolder as SensorsTracker
import app.common3.ToastUtils as ToastUtil
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.business.moment.R
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.stateview.StateTextView

class RecomMatchTypeMeetRingClickListener(val holder: RecyclerView.ViewHolder) :
    NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View?) {
        // track
        val event = TrackEvent("app_click").put("\$title", "public_tab")
            .put("\$element_content", "meet_ring")
        // The event is tracked before the count is checked, so blocked taps are logged as well.
        val tracker: Tracker? = TrackModule.getService(SensorsTracker::class.java)
        tracker?.track(event)

        // jump page
        val remainCount =
            holder.itemView.findViewById<StateTextView>(R.id.tv_remain_count_1)?.tag as? Int ?: 0
        // The count comes from an Int tag on tv_remain_count_1, which the binder must set. A
        // missing view, a missing tag or a non-Int tag all become 0. For example, tag 3 navigates,
        // while tag 0 or no tag shows the toast.
        when {
            remainCount <= 0 -> {
                ToastUtil.show("今日次数使用完毕，请明日再来")
            }

            else -> {
                Router.navigate("/encounter/match")
            }
        }
    }
}
