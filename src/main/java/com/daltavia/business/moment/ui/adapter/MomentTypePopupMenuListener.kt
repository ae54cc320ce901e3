/*
 * Dispatches popup menu choices by item id. Id 1 opens the report center for this moment's poster,
 * and id 2 posts an ignore for the moment with an UnlikeRequest built from the same MomentType.
 * Any other id, or a null entry, does nothing.
 */
package com.daltavia.business.moment.ui.adapter

import app.router.config.Router
import cn.com.elradex.msg.common.bean.PopupMenuModel as PopupMenuEntry

class MomentTypePopupMenuListener(private val momentType: MomentType) : PopupMenuListAdapter.OnMenuItemClickListener {

    override fun onMenuItemClick(position: Int, entry: PopupMenuEntry?) {
        when {
            // The moment id is sent as both report source id and report meta id. Member id,
            // matchmaker flag and moment id are null when the moment data or member is missing.
            entry?.itemId == 1 -> {
                Router.buildRoute("/feedback/report_center")
                    .addParameter("member_id", momentType.data?.member?.id)
                    .addParameter("report_source", "1")
                    .addParameter("is_cupid", momentType.data?.member?.is_matchmaker)
                    .addParameter("report_source_id", momentType.data?.moment_id)
                    .addParameter("report_content_category", "moment")
                    .addParameter("report_meta_id", momentType.data?.moment_id)
                    .build()
            }

            entry?.itemId == 2 -> {
                // The moment id is null when the moment has no data.
                momentType.postMomentIgnore(
                    true, momentType.data
                        ?.moment_id, UnlikeRequest(momentType)
                )
            }
        }
    }
}
