/*
 * Holds the profile fields of one user on either side of a relation.
 */
package com.cydanix.member.api.bean

import com.daltavia.core.common.bean.BaseBean

class FacilitateRelationUser : BaseBean() {

    var age = 0

    var avatar_url = ""

    var id = ""

    var member_id = 0

    var nickname = ""

    var sex = 0

}
