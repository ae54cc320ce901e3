package com.daltavia.feature.login.register

import com.daltavia.core.common.bean.BaseBean

/**
 * The registration defaults the server offers: a default avatar and a list of suggested nicknames
 * for each gender.
 */
class RegResBean : BaseBean() {
    var def_avatar_male: String? = null
    var def_avatar_female: String? = null
    var def_nicknames_male: List<String>? = null
    var def_nicknames_female: List<String>? = null
}
