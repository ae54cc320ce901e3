/*
 * Binds a relation result to an optional intimacy view and logs the success and cached flags under
 * the container's TAG with the slot index.
 */
package com.cydanix.dranolor.dranolor_api.view

import app.log6.LogFacade
import com.cydanix.dranolor.dranolor_api.bean.PersonIntimacyRelationItem

/**
 * 绑定亲密关系视图并打印结果日志的回调
 */
internal class IntimacyBindCallback(
    val view : PublicLiveIntimacyConnectView?,
    val container : PublicLiveThreeMicContainer,
    val index : Int
) : (Boolean, Boolean, PersonIntimacyRelationItem?) -> Unit {
    override fun invoke(success : Boolean, cached : Boolean, data : PersonIntimacyRelationItem?) {
        // A null view skips binding; data is bound even when success is false.
        view?.bind(data)
        LogFacade.info(container.TAG, "bindAllRelations::flIntimacy${index} show::" +
            "success:${success},cached:${cached}")
    }
}
