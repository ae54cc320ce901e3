/*
 * Handles clicks in a moment preview's popup menu. When the chosen entry's itemId is 1, it builds
 * a route to "/feedback/report_center" carrying the member id, matchmaker flag and moment id taken
 * from the fragment's current moment. It also passes a fixed report_source of "1" and a fixed
 * category of "moment".
 */
package com.daltavia.business.moment.ui.fragment

import cn.com.elradex.msg.common.bean.PopupMenuModel as PopupMenuEntry
import com.daltavia.business.moment.ui.adapter.PopupMenuListAdapter
import app.router.config.Router
class ReportMenuListener(
    val fragment: MomentPreviewFragment
) : PopupMenuListAdapter.OnMenuItemClickListener {
    override fun onMenuItemClick(position: Int, menuEntry: PopupMenuEntry?) {
        // A null menuEntry, or any itemId other than 1, matches no branch, and the click does
        // nothing.
        when (menuEntry?.itemId) {
            // report item
            1 -> {
                // If fragment.moment or its member is null, the safe calls pass null for those
                // parameters; the moment id is sent as both report_source_id and report_meta_id.
                Router.buildRoute("/feedback/report_center")
                    .addParameter("member_id", fragment.moment?.member?.id)
                    .addParameter(
                        "report_source",
                        "1"
                    )
                    .addParameter("is_cupid", fragment.moment?.member?.is_matchmaker)
                    .addParameter("report_source_id", fragment.moment?.moment_id)
                    .addParameter(
                        "report_content_category",
                        "moment"
                    )
                    .addParameter("report_meta_id", fragment.moment?.moment_id)
                    .build()
            }
        }
    }
}
