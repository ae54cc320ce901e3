/*
 * Holds one titled profile row with a value string, a star flag and optional refusal text.
 */
package cn.com.elradex.mine.editInfo.bean

import com.contrarywind.interfaces.IPickerViewData

import com.daltavia.core.common.bean.BaseBean

class MineBaseInfoBean(var baseInfoTitle: String, var isShowStar: Boolean = false, var infoValue: String = "", var refuseDes: String? = null) : BaseBean(), IPickerViewData {

    /**
     * Picker views show the title as each option's label, not infoValue.
     */
    override fun getPickerViewText(): String {
        return baseInfoTitle
    }
}
