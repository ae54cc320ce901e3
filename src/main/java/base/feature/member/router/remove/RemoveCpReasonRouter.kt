package base.feature.member.router.remove

import app.dranolor.dialog.NavigatorHolder
import app.route2.Route
import com.cydanix.member.info.dialog.MemberRemoveCpReasonDialog

/** Serves "/remove/reason/dialog": asks why the CP relation is being removed. */
object RemoveCpReasonRouter {

    /** Shows the reason dialog for the route's record_id and the CP's nickname. */
    fun showRemoveCpReason(route: Route) {
        val dialog = MemberRemoveCpReasonDialog()
        dialog.bindData(route.getInt("record_id"), route.getString("nickname"))
        NavigatorHolder.showDialog(dialog)
    }
}
