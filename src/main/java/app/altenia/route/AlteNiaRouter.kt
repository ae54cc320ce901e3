/*
 * Opens the interest card editor for a route only when its tag_id is in a fixed list of supported
 * ids, and otherwise shows a toast.
 */
package app.altenia.route

import app.common3.ToastUtils
import app.dranolor.dialog.NavigatorHolder
import app.route2.Route
import com.cydanix.member.icard.fragment.ICreateAlteNiaFragment

object AlteNiaRouter {

    fun handleRoute(requireRoute: Route) {
        val tag_id = requireRoute.getInt("tag_id")
        val room_id = requireRoute.getInt("room_id")
        // For example, tag_id 547 opens the editor with the route's room_id, while 600 only shows
        // the toast.
        val versionRoomData = tag_id in (listOf(547, 548, 549, 550, 551, 585, 586))
        if (!versionRoomData) {
            ToastUtils.showText(" 当前版本不支持此类型兴趣卡编辑")
        }
        if (tag_id != 0 && versionRoomData) {
            NavigatorHolder.instance.navigateTo(ICreateAlteNiaFragment.newInstance(tag_id,room_id))
        }
    }
}
