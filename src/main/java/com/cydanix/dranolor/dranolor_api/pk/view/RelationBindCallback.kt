/*
 * Binds a relation result to the given view and logs the outcome with the container's tag and
 * index.
 */
package com.cydanix.dranolor.dranolor_api.pk.view

import com.cydanix.dranolor.dranolor_api.bean.PersonIntimacyRelationItem
import com.cydanix.dranolor.dranolor_api.view.PublicLiveIntimacyConnectView
import app.log6.LogFacade

class RelationBindCallback(
    private val view: PublicLiveIntimacyConnectView?,
    private val container: PKPublicLiveFamilyNineMicContainer,
    private val index: Int
) : (Boolean, Boolean, PersonIntimacyRelationItem?) -> Unit {
    override fun invoke(success: Boolean, param: Boolean, res: PersonIntimacyRelationItem?) {
        // Runs whether or not success is true, so res may be null; a null view skips only the
        // bind.
        view?.bind(res, false)
        LogFacade.info(container.TAG, "bindAllRelations::flIntimacy$index show::success:$success,cached:$param")
    }
}
