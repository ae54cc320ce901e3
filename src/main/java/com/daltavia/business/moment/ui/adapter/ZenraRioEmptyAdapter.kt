/*
 * Shows the empty state of the friends moment feed as one full-width recycler item and wires its
 * invite action to the caller's callback. Binding reports an exposure event, and each click runs
 * the callback and then tries to report a click event. Two flags limit the reports, so rebinding
 * or clicking again sends nothing more from the same adapter.
 */
package com.daltavia.business.moment.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker as AnalyticsService
import com.daltavia.business.moment.view.ZenraRioMomentEmptyView
import com.daltavia.feature.moment.common.bean.FriendEmptyBean
import analytics.event2.PopupClickEvent
import analytics.event2.PopupExposeEvent
import app.recycler.base.RecyclerItem
import app.tracking3.AnalyticsRegistry as ServiceManager
class ZenraRioEmptyAdapter(
    private var context: Context,
    private var emptyData: FriendEmptyBean?,
    val inviteCallback: () -> Unit
) :
    RecyclerItem<FriendEmptyBean?, RecyclerView.ViewHolder>(emptyData) {
    // Each popup event is reported only once per adapter
    private var addFriendsPopupShown = false
    private var nomomentPopupShown = false
    /**
     * The view is built in code with match-parent width and wrap-content height, so no layout
     * resource is used.
     */
    override fun onCreateView(parent: ViewGroup): View {
        return ZenraRioMomentEmptyView(parent.context).also {
            it.layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
        }
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as? ZenraRioMomentEmptyView)?.bindData(true){
            inviteCallback()
            trackPopupClick("add_nomoment", "add_friends")
        }
        // Runs on every bind, but the flag check inside trackPopupShown stops every report after
        // the first.
        trackPopupShown("add_nomoment")
    }

    private fun trackPopupClick(
        type : String,
        buttonContent : String
    ) {
        // The flag is set before the service lookup, so if no analytics service is found, the
        // click is never reported later.
        if (addFriendsPopupShown) return
        addFriendsPopupShown = true
        val analyticsService = ServiceManager.getService(AnalyticsService::class.java)
        if (analyticsService != null) {
            val event = PopupClickEvent()
            // The dollar sign is escaped, so the key is the literal text $title rather than a
            // string template.
            event.put("\$title", "friends_moment")
            event.put("common_popup_type", type)
            event.put("common_popup_button_content", buttonContent)
            analyticsService.track(event)
        }
    }
    private fun trackPopupShown(
        type : String
    ) {
        if (nomomentPopupShown) return
        nomomentPopupShown = true
        val analyticsService = ServiceManager.getService(AnalyticsService::class.java)
        if (analyticsService != null) {
            val event = PopupExposeEvent()
            event.put("\$title", "friends_moment")
            event.put("common_popup_type", type)
            analyticsService.track(event)
        }
    }
}
