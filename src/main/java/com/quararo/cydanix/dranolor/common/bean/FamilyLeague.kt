/*
 * Holds the league's numeric id and name; both default to null.
 */
package com.quararo.cydanix.dranolor.common.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * 家族所属的联盟。
 */
class FamilyLeague : BaseBean() {
    var id: Int? = null
    var name: String? = null
}
