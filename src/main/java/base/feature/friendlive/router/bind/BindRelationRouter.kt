package base.feature.friendlive.router.bind

import app.dranolor.dialog.NavigatorHolder
import app.route2.Route
import base.core.ui.router.promise.Promise
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.dranolor.dranolor_api.dialog.ChoiceBindRelationDialog

/** Serves "/bind/relation/dialog": the live room's choose-a-relation dialog. */
object BindRelationRouter {

    /**
     * Shows the dialog for the route's target_id, cp_gift and other_gift; the promise settles with
     * what the dialog reports when it closes.
     */
    fun show(route: Route): Promise<Boolean> {
        val promise = Promise<Boolean>()
        val dialog = ChoiceBindRelationDialog.newInstance(
            route.getString(ChoiceBindRelationDialog.BUNDLE_KEY_TARGET_ID),
            route.getValue(ChoiceBindRelationDialog.BUNDLE_KEY_CP_GIFT) as? Gift,
            route.getValue(ChoiceBindRelationDialog.BUNDLE_KEY_OTHER_GIFT) as? Gift
        ) { result -> promise.resolve(result) }
        NavigatorHolder.showDialog(dialog)
        return promise
    }
}
