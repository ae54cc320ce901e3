package com.cydanix.dranolor.dranolor_api.pk.bean

import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.daltavia.core.common.bean.BaseBean

class PKContributionBean: BaseBean() {
    /**
     * The single field is a DranoLorRoom and stays null until assigned.
     */
    var pk_contribution_list: DranoLorRoom? = null
}
