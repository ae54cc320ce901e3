/*
 * Handles the result of a two-person intimacy lookup. It binds the returned relation, which may be
 * null, to the optional connect view. It then logs isSuccess and isUpdate with the slot index
 * under the container's tag.
 */
package com.cydanix.dranolor.dranolor_api.view

import app.log6.LogFacade
import com.cydanix.dranolor.dranolor_api.bean.PersonIntimacyRelationItem

// 2人：绑定亲密度连线并记录结果
class TwoRelationsCallback(
    private val view: PublicLiveIntimacyConnectView?,
    private val container: PublicLiveKtvMicContainer,
    private val index: Int
) : (Boolean, Boolean, PersonIntimacyRelationItem?) -> Unit {
    override fun invoke(
        isSuccess: Boolean,
        isUpdate: Boolean,
        data: PersonIntimacyRelationItem?
    ) {
        view?.bind(data)
        LogFacade.info(
            container.TAG,
            "bindTwoRelations::flIntimacy${index} show::success:$isSuccess,cached:$isUpdate"
        )
    }
}
