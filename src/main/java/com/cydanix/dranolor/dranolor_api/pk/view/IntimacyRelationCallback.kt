/*
 * Adapts an intimacy-relation result to a view. invoke forwards to bindIntimacyItem, which binds
 * the item into the optional view and logs the outcome under the container's tag with this slot's
 * index.
 */
package com.cydanix.dranolor.dranolor_api.pk.view

import app.log6.LogFacade
import com.cydanix.dranolor.dranolor_api.bean.PersonIntimacyRelationItem
import com.cydanix.dranolor.dranolor_api.view.PublicLiveIntimacyConnectView

/**
 * 亲密关系回调
 */
class IntimacyRelationCallback(
    val view: PublicLiveIntimacyConnectView?,
    val container: PKPublicLiveLeagueTenMicContainer,
    val index: Int
) : Function3<Boolean, Boolean, PersonIntimacyRelationItem?, Unit> {
    
    override fun invoke(success: Boolean, cached: Boolean, item: PersonIntimacyRelationItem?) {
        bindIntimacyItem(success, cached, item)
    }
    
    /**
     * 绑定亲密关系项
     * @param success 是否成功
     * @param cached 是否缓存
     * @param item 亲密关系结果
     */
    fun bindIntimacyItem(success: Boolean, cached: Boolean, item: PersonIntimacyRelationItem?) {
        // Binds whatever the outcome, so a failed or null result still reaches the view; a null
        // view skips binding but still logs.
        view?.bind(item, false)
        
        // 记录日志
        LogFacade.info(
            container.TAG,
            "bindAllRelations::flIntimacy${index} show::success:${success},cached:${cached}"
        )
    }
}
