/*
 * A picker option whose equality covers id, name and selection flag.
 */
package com.daltavia.core.common.bean

import com.contrarywind.interfaces.IPickerViewData
import com.daltavia.core.common.bean.BaseBean
data class SelectInfoBean(var id: String? = null, var name: String?, var isSeclect: Boolean = false) : BaseBean(), IPickerViewData {

    /**
     * A null name yields an empty label.
     */
    override fun getPickerViewText(): String {
        return name ?: ""
    }
}
