package cn.com.elradex.mine.commom.bean

import com.contrarywind.interfaces.IPickerViewData

import com.daltavia.core.common.bean.BaseBean as b

/**
 * The single name field is also what getPickerViewText returns.
 */
data class SingleWheelBean(var name: String) : b(), IPickerViewData {
    override fun getPickerViewText(): String {
        return name
    }
}
