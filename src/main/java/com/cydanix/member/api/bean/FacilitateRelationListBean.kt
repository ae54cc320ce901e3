/*
 * Holds one page of relations and whether a further page exists.
 */
package com.cydanix.member.api.bean

import com.daltavia.core.common.bean.BaseBean

class FacilitateRelationListBean : BaseBean() {

    var has_more = false

    var list: ArrayList<FacilitateRelationBean>? = null

}
