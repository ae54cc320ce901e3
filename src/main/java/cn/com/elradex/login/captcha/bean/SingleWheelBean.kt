/*
 * Single-wheel picker item: its one name field is also the text shown.
 */
package cn.com.elradex.login.captcha.bean

import com.contrarywind.interfaces.IPickerViewData

import com.daltavia.core.common.bean.BaseBean

/**
 * 单独滚轮
 */
data class SingleWheelBean(var name: String) : BaseBean(), IPickerViewData {
    override fun getPickerViewText(): String {
        return name
    }
}
