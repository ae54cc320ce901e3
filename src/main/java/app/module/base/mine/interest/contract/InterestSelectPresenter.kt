/*
 * The two actions the interest picker asks of its presenter: load and save.
 */
package app.module.base.mine.interest.contract

import cn.com.elradex.mine.editInfo.bean.InterestUpdateRequestBody

interface InterestSelectPresenter {
    fun loadInterestTypes()
    fun updateInterests(body: InterestUpdateRequestBody)
}
