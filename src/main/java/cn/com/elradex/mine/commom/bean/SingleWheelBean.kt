package cn.com.elradex.mine.commom.bean

import g.e.b.a
import com.daltavia.core.common.bean.BaseBean as b

/**
 * The single name field is also what getPickerViewText returns.
 */
data class SingleWheelBean(var name: String) : b(), a {
    override fun getPickerViewText(): String {
        return name
    }
}
