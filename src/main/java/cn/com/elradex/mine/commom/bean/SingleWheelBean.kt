/*
 * Wraps one name as a picker item, and getPickerViewText returns it unchanged.
 */
package cn.com.elradex.mine.commom.bean

import com.contrarywind.interfaces.IPickerViewData

import com.daltavia.core.common.bean.BaseBean

data class SingleWheelBean(var name: String) : BaseBean(), IPickerViewData {
    override fun getPickerViewText(): String {
        return name
    }
}
